/*
 * Reuses the inherited group list unchanged and answers only two hooks: the request path prefix
 * and the activity to open for a chosen group.
 */
package com.telnonor.spider.channel_i_jewel.group;

import android.app.Activity;

import com.telnonor.spider.channel_i_jewel.JewelGroupDetailActivity;

/**
 * The jewellery groups around the "bdLocation" extra (/i1/i1B/groupList): the food channel's
 * group list on the jewellery channel's call, a group opening {@link JewelGroupDetailActivity}.
 */
public class GroupListActivity extends com.telnonor.spider.channel_e_food.group.GroupListActivity {

    @Override
    protected String api(String path) {
        // The prefix is joined with no separator, so a path "B/groupList" becomes
        // "/i1/i1B/groupList".
        return "/i1/i1" + path;
    }

    @Override
    protected Class<? extends Activity> groupDetail() {
        return JewelGroupDetailActivity.class;
    }
}
