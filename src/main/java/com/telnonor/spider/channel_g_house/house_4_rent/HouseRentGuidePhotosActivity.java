/*
 * api() swaps /e1/E1A/ for /g4/G4A/ anywhere in each path the parent builds; paths without that
 * segment are sent unchanged.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

import com.telnonor.spider.channel_e_food.FoodGuidePhotosActivity;

/**
 * The rentals' guide's photos and head picture: the food guide's photo screen on the /g4/G4A calls.
 */
public class HouseRentGuidePhotosActivity extends FoodGuidePhotosActivity {

    @Override
    protected String api(String path) {
        return path.replace("/e1/E1A/", "/g4/G4A/");
    }
}
