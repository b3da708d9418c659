/*
 * Food channel guide page with this channel's request prefix and booking screen.
 */
package com.telnonor.spider.channel_f_recreation.guide;

import android.app.Activity;

/**
 * A recreation guide's page (/f1/F1A/getGiudeInfo): the food channel's guide page on the
 * recreation channel's call, booking in this channel's {@link CarGuideSubscribeActivity}.
 */
public class CarGuidePreview extends com.telnonor.spider.channel_e_food.guide.CarGuidePreview {

    /**
     * For example, "A/getGiudeInfo" becomes "/f1/F1A/getGiudeInfo".
     */
    @Override
    protected String api(String path) {
        return "/f1/F1" + path;
    }

    /**
     * Always this package's CarGuideSubscribeActivity class, never null.
     */
    @Override
    protected Class<? extends Activity> subscribeScreen() {
        return CarGuideSubscribeActivity.class;
    }
}
