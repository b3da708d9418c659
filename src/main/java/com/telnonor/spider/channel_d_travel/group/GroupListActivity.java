/*
 * Runs the food channel's group list against the travel channel's server paths and opens a tapped
 * group in the travel group detail screen.
 */
package com.telnonor.spider.channel_d_travel.group;

import android.app.Activity;

import com.telnonor.spider.channel_d_travel.TravelGroupDetailActivity;

/**
 * The travel groups around the "bdLocation" extra (/d1/D1B/groupList): the food channel's
 * group list on the travel channel's call, a group opening {@link TravelGroupDetailActivity}.
 */
public class GroupListActivity extends com.telnonor.spider.channel_e_food.group.GroupListActivity {

    @Override
    protected String api(String path) {
        // The path keeps its leading letter, so "B/groupList" becomes "/d1/D1B/groupList".
        return "/d1/D1" + path;
    }

    @Override
    protected Class<? extends Activity> groupDetail() {
        return TravelGroupDetailActivity.class;
    }
}
