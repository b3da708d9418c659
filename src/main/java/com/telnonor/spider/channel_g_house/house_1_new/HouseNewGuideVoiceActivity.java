/*
 * Keeps the guide voice screen's behaviour and moves its requests to another prefix through api.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import com.telnonor.spider.channel_g_house.house_2_end.HouseEndGuideVoiceActivity;

/**
 * The new homes' guide's voice: the guide voice screen on the /g1/G1A calls.
 */
public class HouseNewGuideVoiceActivity extends HouseEndGuideVoiceActivity {

    @Override
    protected String api(String path) {
        // For example /g3/G3A/x becomes /g1/G1A/x; other paths pass unchanged.
        return path.replace("/g3/G3A/", "/g1/G1A/");
    }
}
