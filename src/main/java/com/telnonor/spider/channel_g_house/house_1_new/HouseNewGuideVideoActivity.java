/*
 * Keeps the guide video screen's behaviour and moves its requests to another prefix through api.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondGuideVideoActivity;

/**
 * The new homes' guide's videos: the guide video screen on the /g1/G1A calls.
 */
public class HouseNewGuideVideoActivity extends HouseSecondGuideVideoActivity {

    @Override
    protected String api(String path) {
        // For example /g3/G3A/x becomes /g1/G1A/x; other paths pass unchanged.
        return path.replace("/g3/G3A/", "/g1/G1A/");
    }
}
