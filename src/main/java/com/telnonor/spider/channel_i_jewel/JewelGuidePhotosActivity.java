/*
 * api() rewrites /e1/E1A/ to /i1/I1A/ in each path the parent builds; any other path is sent as
 * given.
 */
package com.telnonor.spider.channel_i_jewel;

import com.telnonor.spider.channel_e_food.FoodGuidePhotosActivity;

/**
 * A jewellery guide's photos and head picture: the food guide's photo screen on the /i1/I1A calls.
 */
public class JewelGuidePhotosActivity extends FoodGuidePhotosActivity {

    @Override
    protected String api(String path) {
        return path.replace("/e1/E1A/", "/i1/I1A/");
    }
}
