/*
 * Static entry points only. Both methods return the common RxPlayConfig builder unchanged, so
 * callers finish the configuration on that builder.
 */
package com.telnonor.spider.audio;

import java.io.File;

/**
 * What {@link RxAudioPlayer} plays: a file or an address, built as
 * {@link com.telnonor.spider.common.audio.RxPlayConfig} builds it.
 */
public class RxPlayConfig {

    /**
     * Starts a configuration that plays a local file.
     */
    public static com.telnonor.spider.common.audio.RxPlayConfig.Builder file(File file) {
        return com.telnonor.spider.common.audio.RxPlayConfig.file(file);
    }

    /**
     * Starts a configuration that plays from a remote address.
     */
    public static com.telnonor.spider.common.audio.RxPlayConfig.Builder url(String url) {
        return com.telnonor.spider.common.audio.RxPlayConfig.url(url);
    }
}
