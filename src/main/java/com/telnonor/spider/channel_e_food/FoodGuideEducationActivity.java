/*
 * Points the inherited schooling screen at the food channel: each call path gets the /e1/E1A/
 * prefix, so getEducation becomes /e1/E1A/getEducation.
 */
package com.telnonor.spider.channel_e_food;

import com.telnonor.spider.channel_b_car.b5.ShopGuideEducationActivity;

/**
 * A food guide's schooling (/e1/E1A/getEducation, addEducation, editEducation, delEducation): the
 * car shop guide's screen on the food channel's calls.
 */
public class FoodGuideEducationActivity extends ShopGuideEducationActivity {

    @Override
    protected String api(String path) {
        return "/e1/E1A/" + path;
    }
}
