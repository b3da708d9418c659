/*
 * Reuses CanteenVideoActivity whole and overrides only api(), so every request the parent builds
 * is sent to a path under /f1/F1A.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import com.telnonor.spider.channel_f_recreation.CanteenVideoActivity;

/**
 * A recreation guide's videos (/f1/F1A/getVideo, addVideo, delVideo): the venue's video screen
 * on the recreation guides' calls.
 */
public class RecreationGuideVideoActivity extends CanteenVideoActivity {

    /**
     * Drops the first character of the parent's path and puts /f1/F1A before the rest; an empty
     * path throws StringIndexOutOfBoundsException.
     */
    @Override
    protected String api(String path) {
        return "/f1/F1A" + path.substring(1);
    }
}
