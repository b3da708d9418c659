/*
 * Prefixes a bare call name with the hospital guide path, so api("getEducation") returns
 * "/c1/C1A/getEducation". A name with a leading slash would produce a double slash.
 */
package com.telnonor.spider.channel_c_hospital;

import com.telnonor.spider.channel_b_car.b5.ShopGuideEducationActivity;

/**
 * A hospital guide's schooling (/c1/C1A/getEducation, addEducation, editEducation, delEducation): the car shop guide's
 * screen on the hospital channel's calls.
 */
public class DoctorGuideEducationActivity extends ShopGuideEducationActivity {

    @Override
    protected String api(String path) {
        return "/c1/C1A/" + path;
    }
}
