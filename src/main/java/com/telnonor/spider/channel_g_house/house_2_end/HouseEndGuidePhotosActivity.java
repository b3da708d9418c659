package com.telnonor.spider.channel_g_house.house_2_end;

import com.telnonor.spider.channel_e_food.FoodGuidePhotosActivity;

/**
 * The tail units' guide's photos and head picture: that guide is the second-hand guide (/g3/G3A),
 * as HouseEndGuideVoiceActivity shows; the food guide's photo screen on those calls.
 */
public class HouseEndGuidePhotosActivity extends FoodGuidePhotosActivity {

    @Override
    protected String api(String path) {
        return path.replace("/e1/E1A/", "/g3/G3A/");
    }
}
