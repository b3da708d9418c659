/*
 * Redirects the food group screen's calls. api() swaps each "/e1/E1B/" for "/c1/C1B/", so
 * "/e1/E1B/detail" becomes "/c1/C1B/detail", and other paths pass through unchanged.
 */
package com.telnonor.spider.channel_c_hospital;

import com.telnonor.spider.channel_e_food.FoodGroupDetailActivity;

/**
 * A doctor group's page, given the group as its "id" extra (/c1/C1B/detail, joinGroup): the food
 * group page on the hospital channel's calls.
 */
public class DoctorGroupDetailActivity extends FoodGroupDetailActivity {

    @Override
    protected String api(String path) {
        return path.replace("/e1/E1B/", "/c1/C1B/");
    }
}
