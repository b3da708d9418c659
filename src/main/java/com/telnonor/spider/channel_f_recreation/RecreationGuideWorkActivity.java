/*
 * Reuses the car channel's guide job screen and changes only the request path prefix.
 */
package com.telnonor.spider.channel_f_recreation;

import com.telnonor.spider.channel_b_car.b5.ShopGuideWorkActivity;

/**
 * A recreation guide's jobs (/f1/F1A/getWork, addWork, editWork, delWork): the car shop guide's
 * screen on the recreation channel's calls.
 */
public class RecreationGuideWorkActivity extends ShopGuideWorkActivity {

    /**
     * For example, "addWork" becomes "/f1/F1A/addWork".
     */
    @Override
    protected String api(String path) {
        return "/f1/F1A/" + path;
    }
}
