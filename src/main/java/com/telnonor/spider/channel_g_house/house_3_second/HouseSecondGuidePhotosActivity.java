package com.telnonor.spider.channel_g_house.house_3_second;

import com.telnonor.spider.channel_e_food.FoodGuidePhotosActivity;

/**
 * The second-hand houses' guide's photos and head picture: the food guide's photo screen on the /g3/G3A calls.
 */
public class HouseSecondGuidePhotosActivity extends FoodGuidePhotosActivity {

    @Override
    protected String api(String path) {
        return path.replace("/e1/E1A/", "/g3/G3A/");
    }
}
