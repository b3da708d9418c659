/*
 * Reuses the car channel's shop guide work screen and rewrites only each call path, so
 * api("getWork") yields "/d1/D1A/getWork".
 */
package com.telnonor.spider.channel_d_travel;

import com.telnonor.spider.channel_b_car.b5.ShopGuideWorkActivity;

/**
 * A travel guide's jobs (/d1/D1A/getWork, addWork, editWork, delWork): the car shop guide's
 * screen on the travel channel's calls.
 */
public class TravelGuideWorkActivity extends ShopGuideWorkActivity {

    @Override
    protected String api(String path) {
        return "/d1/D1A/" + path;
    }
}
