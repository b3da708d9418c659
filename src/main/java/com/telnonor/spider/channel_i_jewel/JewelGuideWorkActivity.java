/*
 * api() puts /i1/I1A/ before a bare call name, so editWork becomes /i1/I1A/editWork; the parent
 * must pass names without a leading slash.
 */
package com.telnonor.spider.channel_i_jewel;

import com.telnonor.spider.channel_b_car.b5.ShopGuideWorkActivity;

/**
 * A jewellery guide's jobs (/i1/I1A/getWork, addWork, editWork, delWork): the car shop guide's
 * screen on the jewellery channel's calls.
 */
public class JewelGuideWorkActivity extends ShopGuideWorkActivity {

    @Override
    protected String api(String path) {
        return "/i1/I1A/" + path;
    }
}
