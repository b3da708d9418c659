/*
 * Reuses the food guide's voice screen for travel guides by rewriting each call path it builds.
 */
package com.telnonor.spider.channel_d_travel;

import com.telnonor.spider.channel_e_food.FoodGuideVoiceActivity;

/**
 * A travel guide's voice introduction: the food guide's voice screen on the /d1/D1A calls.
 */
public class TravelGuideVoiceActivity extends FoodGuideVoiceActivity {

    @Override
    protected String api(String path) {
        // Every occurrence is replaced, so "/e1/E1A/x" becomes "/d1/D1A/x"; other paths pass
        // unchanged.
        return path.replace("/e1/E1A/", "/d1/D1A/");
    }
}
