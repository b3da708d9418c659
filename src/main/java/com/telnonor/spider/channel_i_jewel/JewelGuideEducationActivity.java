/*
 * api() puts /i1/I1A/ in front of a bare call name, so getEducation becomes /i1/I1A/getEducation;
 * a path that already starts with a slash would get a double slash.
 */
package com.telnonor.spider.channel_i_jewel;

import com.telnonor.spider.channel_b_car.b5.ShopGuideEducationActivity;

/**
 * A jewellery guide's schooling (/i1/I1A/getEducation, addEducation, editEducation, delEducation):
 * the car shop guide's screen on the jewellery channel's calls.
 */
public class JewelGuideEducationActivity extends ShopGuideEducationActivity {

    @Override
    protected String api(String path) {
        return "/i1/I1A/" + path;
    }
}
