/*
 * Reuses the car channel's guide schooling screen and changes only the request path prefix.
 */
package com.telnonor.spider.channel_f_recreation;

import com.telnonor.spider.channel_b_car.b5.ShopGuideEducationActivity;

/**
 * A recreation guide's schooling (/f1/F1A/getEducation, addEducation, editEducation,
 * delEducation): the car shop guide's screen on the recreation channel's calls.
 */
public class RecreationGuideEducationActivity extends ShopGuideEducationActivity {

    /**
     * Prepends the prefix, so "getEducation" becomes "/f1/F1A/getEducation".
     */
    @Override
    protected String api(String path) {
        return "/f1/F1A/" + path;
    }
}
