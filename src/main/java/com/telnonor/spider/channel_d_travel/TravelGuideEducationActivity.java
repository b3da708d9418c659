/*
 * Points the car shop guide's education screen at the travel channel by building each call path
 * here.
 */
package com.telnonor.spider.channel_d_travel;

import com.telnonor.spider.channel_b_car.b5.ShopGuideEducationActivity;

/**
 * A travel guide's schooling (/d1/D1A/getEducation, addEducation, editEducation, delEducation): the car shop guide's
 * screen on the travel channel's calls.
 */
public class TravelGuideEducationActivity extends ShopGuideEducationActivity {

    @Override
    protected String api(String path) {
        // The path is appended after the prefix as given, so "getEducation" becomes
        // "/d1/D1A/getEducation".
        return "/d1/D1A/" + path;
    }
}
