/*
 * Reuses the venue video screen; the first character of the parent's path is dropped before the
 * rest is appended to /e1/E1A.
 */
package com.telnonor.spider.channel_e_food;

/**
 * A food guide's videos (/e1/E1A/getVideo, addVideo, delVideo): the recreation venue's video
 * screen on the food guides' calls.
 */
public class FoodGuideVideoActivity extends com.telnonor.spider.channel_f_recreation.CanteenVideoActivity {

    @Override
    protected String api(String path) {
        return "/e1/E1A" + path.substring(1);
    }
}
