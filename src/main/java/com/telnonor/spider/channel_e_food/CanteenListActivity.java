/*
 * Runs the recreation channel's restaurant list on food-channel paths and opens a tapped
 * restaurant in EWebViewActivity.
 */
package com.telnonor.spider.channel_e_food;

import android.app.Activity;

/**
 * The restaurants around the "bdLocation" extra as a list (/e1/E1D/getSellerList, allSellerList,
 * types /e1/E1C/getType): the recreation channel's list screen on the food channel's calls, a
 * restaurant opening its page in {@link EWebViewActivity}.
 */
public class CanteenListActivity extends com.telnonor.spider.channel_f_recreation.CanteenListActivity {

    @Override
    protected String api(String path) {
        // The letter stays with the path: "D/getSellerList" gives "/e1/E1D/getSellerList" and
        // "C/getType" gives "/e1/E1C/getType".
        return "/e1/E1" + path;
    }

    @Override
    protected Class<? extends Activity> shopPage() {
        return EWebViewActivity.class;
    }
}
