/*
 * Reuses the car guide's job screen with every call path prefixed by /e1/E1A/, so getWork becomes
 * /e1/E1A/getWork.
 */
package com.telnonor.spider.channel_e_food;

import com.telnonor.spider.channel_b_car.b5.ShopGuideWorkActivity;

/**
 * A food guide's jobs (/e1/E1A/getWork, addWork, editWork, delWork): the car shop guide's screen
 * on the food channel's calls.
 */
public class FoodGuideWorkActivity extends ShopGuideWorkActivity {

    @Override
    protected String api(String path) {
        return "/e1/E1A/" + path;
    }
}
