/*
 * Points the inherited guide list at this channel: api rewrites each request path from the food
 * channel's segment to the hospital one, and the four screen hooks choose which activities the
 * list opens for preview, map, registration and management.
 */
package com.telnonor.spider.channel_c_hospital.guide;

import android.app.Activity;

import com.telnonor.spider.channel_c_hospital.DoctorGuideMapListActivity;

/**
 * The hospital guides around the "bdLocation" extra (/c1/C1A/guideList): the food channel's guide
 * list on the hospital channel's calls, with this channel's guide page, map, registration and
 * management.
 */
public class CarGuideListActivity extends com.telnonor.spider.channel_e_food.guide.CarGuideListActivity {

    @Override
    protected String api(String path) {
        // For example "/e1/E1A/guideList" becomes "/c1/C1A/guideList"; every occurrence is
        // replaced, and paths without that segment pass through unchanged.
        return path.replace("/e1/E1A/", "/c1/C1A/");
    }

    @Override
    protected Class<? extends Activity> previewScreen() {
        return CarGuidePreview.class;
    }

    @Override
    protected Class<? extends Activity> mapScreen() {
        return DoctorGuideMapListActivity.class;
    }

    @Override
    protected Class<? extends Activity> registerScreen() {
        return CarGuideRegister.class;
    }

    @Override
    protected Class<? extends Activity> manageScreen() {
        return CarGuideManage.class;
    }
}
