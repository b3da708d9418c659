/*
 * Reuses the recreation venue's video screen for travel guides by rebuilding each call path under
 * the travel prefix.
 */
package com.telnonor.spider.channel_d_travel;

/**
 * A travel guide's videos (/d1/D1A/getVideo, addVideo, delVideo): the recreation venue's video
 * screen on the travel guides' calls.
 */
public class TravelGuideVideoActivity extends com.telnonor.spider.channel_f_recreation.CanteenVideoActivity {

    @Override
    protected String api(String path) {
        // substring(1) drops the path's first character and appends the rest, so "x/getVideo"
        // becomes "/d1/D1A/getVideo".
        return "/d1/D1A" + path.substring(1);
    }
}
