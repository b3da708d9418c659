/*
 * Food channel group list with this channel's request prefix and detail screen.
 */
package com.telnonor.spider.channel_f_recreation.group;

import android.app.Activity;

import com.telnonor.spider.channel_f_recreation.RecreationGroupDetailActivity;

/**
 * The recreation groups around the "bdLocation" extra (/f1/F1B/groupList): the food channel's
 * group list on the recreation channel's call, a group opening {@link RecreationGroupDetailActivity}.
 */
public class GroupListActivity extends com.telnonor.spider.channel_e_food.group.GroupListActivity {

    /**
     * Adds only "/f1/F1", so "B/groupList" becomes "/f1/F1B/groupList".
     */
    @Override
    protected String api(String path) {
        return "/f1/F1" + path;
    }

    /**
     * Always the recreation detail screen class, never null.
     */
    @Override
    protected Class<? extends Activity> groupDetail() {
        return RecreationGroupDetailActivity.class;
    }
}
