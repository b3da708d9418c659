/*
 * Overrides only two hooks of the inherited guide page; everything else runs as in the parent.
 */
package com.telnonor.spider.channel_c_hospital.guide;

import android.app.Activity;

/**
 * A hospital guide's page (/c1/C1A/getGiudeInfo): the food channel's guide page on the
 * hospital channel's call, booking in this channel's {@link CarGuideSubscribeActivity}.
 */
public class CarGuidePreview extends com.telnonor.spider.channel_e_food.guide.CarGuidePreview {

    @Override
    protected String api(String path) {
        // No slash is inserted, so "A/getGiudeInfo" becomes "/c1/C1A/getGiudeInfo"; the path must
        // carry its own segment letter.
        return "/c1/C1" + path;
    }

    @Override
    protected Class<? extends Activity> subscribeScreen() {
        return CarGuideSubscribeActivity.class;
    }
}
