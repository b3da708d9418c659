/*
 * Shows the food channel's guide page on travel-channel paths and hands booking to this package's
 * CarGuideSubscribeActivity.
 */
package com.telnonor.spider.channel_d_travel.guide;

import android.app.Activity;

/**
 * A travel guide's page (/d1/D1A/getGiudeInfo): the food channel's guide page on the
 * travel channel's call, booking in this channel's {@link CarGuideSubscribeActivity}.
 */
public class CarGuidePreview extends com.telnonor.spider.channel_e_food.guide.CarGuidePreview {

    @Override
    protected String api(String path) {
        // For example, "A/getGiudeInfo" yields "/d1/D1A/getGiudeInfo".
        return "/d1/D1" + path;
    }

    @Override
    protected Class<? extends Activity> subscribeScreen() {
        return CarGuideSubscribeActivity.class;
    }
}
