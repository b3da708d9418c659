/*
 * Reuses the food channel's group list, only switching its request path to the hospital channel
 * and its detail screen to the doctor group screen.
 */
package com.telnonor.spider.channel_c_hospital.group;

import android.app.Activity;

import com.telnonor.spider.channel_c_hospital.DoctorGroupDetailActivity;

/**
 * The doctor groups around the "bdLocation" extra (/c1/C1B/groupList): the food channel's
 * group list on the hospital channel's call, a group opening {@link DoctorGroupDetailActivity}.
 */
public class GroupListActivity extends com.telnonor.spider.channel_e_food.group.GroupListActivity {

    @Override
    protected String api(String path) {
        // For example, "B/groupList" becomes "/c1/C1B/groupList".
        return "/c1/C1" + path;
    }

    @Override
    protected Class<? extends Activity> groupDetail() {
        return DoctorGroupDetailActivity.class;
    }
}
