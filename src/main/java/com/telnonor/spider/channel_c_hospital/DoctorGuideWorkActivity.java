/*
 * api() puts "/c1/C1A/" in front of a bare call name, so "addWork" becomes "/c1/C1A/addWork".
 * Nothing is trimmed or inserted between the two parts.
 */
package com.telnonor.spider.channel_c_hospital;

import com.telnonor.spider.channel_b_car.b5.ShopGuideWorkActivity;

/**
 * A hospital guide's jobs (/c1/C1A/getWork, addWork, editWork, delWork): the car shop guide's
 * screen on the hospital channel's calls.
 */
public class DoctorGuideWorkActivity extends ShopGuideWorkActivity {

    @Override
    protected String api(String path) {
        return "/c1/C1A/" + path;
    }
}
