/*
 * Reuses the food guide's photo screen, changing only the endpoint prefix its request paths carry.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import com.telnonor.spider.channel_e_food.FoodGuidePhotosActivity;

/**
 * The new homes' guide's photos and head picture: the food guide's photo screen on the /g1/G1A calls.
 */
public class HouseNewGuidePhotosActivity extends FoodGuidePhotosActivity {

    @Override
    protected String api(String path) {
        // Replaces every occurrence; paths without that prefix pass unchanged.
        return path.replace("/e1/E1A/", "/g1/G1A/");
    }
}
