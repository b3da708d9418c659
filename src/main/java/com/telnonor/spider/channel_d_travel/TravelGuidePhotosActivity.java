/*
 * Reuses the food guide's photo screen for travel guides by rewriting each call path it builds.
 */
package com.telnonor.spider.channel_d_travel;

import com.telnonor.spider.channel_e_food.FoodGuidePhotosActivity;

/**
 * A travel guide's photos and head picture: the food guide's photo screen on the /d1/D1A calls.
 */
public class TravelGuidePhotosActivity extends FoodGuidePhotosActivity {

    @Override
    protected String api(String path) {
        // Every occurrence is replaced, so "/e1/E1A/x" becomes "/d1/D1A/x"; a path without that
        // segment passes unchanged.
        return path.replace("/e1/E1A/", "/d1/D1A/");
    }
}
