package com.telnonor.spider.channel_e_food;

/**
 * A restaurant's videos (/e1/E1C/getVideo, addVideo, delVideo): the recreation channel's video
 * screen on the food channel's calls.
 */
public class CanteenVideoActivity extends com.telnonor.spider.channel_f_recreation.CanteenVideoActivity {

    @Override
    protected String api(String path) {
        return "/e1/E1" + path;
    }
}
