/*
 * Holds either a file or an address. The static file or url factory picks which one and returns a
 * Builder with the other left null, and build copies both into an immutable config that
 * RxAudioPlayer reads in the same package.
 */
package com.telnonor.spider.common.audio;

import java.io.File;

/**
 * What RxAudioPlayer plays: a local file or an address.
 */
public class RxPlayConfig {
    final File file;
    final String url;

    private RxPlayConfig(File file, String url) {
        this.file = file;
        this.url = url;
    }

    public static Builder file(File file) {
        return new Builder(file, null);
    }

    public static Builder url(String url) {
        return new Builder(null, url);
    }

    public static class Builder {
        private final File file;
        private final String url;

        Builder(File file, String url) {
            this.file = file;
            this.url = url;
        }

        public RxPlayConfig build() {
            return new RxPlayConfig(file, url);
        }
    }
}
