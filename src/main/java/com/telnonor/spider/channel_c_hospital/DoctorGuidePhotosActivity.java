/*
 * Retargets the food guide's calls. api() swaps every "/e1/E1A/" for "/c1/C1A/", so "/e1/E1A/x"
 * becomes "/c1/C1A/x", and other paths pass through unchanged.
 */
package com.telnonor.spider.channel_c_hospital;

import com.telnonor.spider.channel_e_food.FoodGuidePhotosActivity;

/**
 * A hospital guide's photos and head picture: the food guide's photo screen on the /c1/C1A calls.
 */
public class DoctorGuidePhotosActivity extends FoodGuidePhotosActivity {

    @Override
    protected String api(String path) {
        return path.replace("/e1/E1A/", "/c1/C1A/");
    }
}
