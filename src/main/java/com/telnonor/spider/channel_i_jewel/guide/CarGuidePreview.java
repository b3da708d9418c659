/*
 * Keeps the inherited guide page and changes only where it sends requests and which screen handles
 * booking.
 */
package com.telnonor.spider.channel_i_jewel.guide;

import android.app.Activity;

/**
 * A jewellery guide's page (/i1/I1A/getGiudeInfo): the food channel's guide page on the
 * jewellery channel's call, booking in this channel's {@link CarGuideSubscribeActivity}.
 */
public class CarGuidePreview extends com.telnonor.spider.channel_e_food.guide.CarGuidePreview {

    @Override
    protected String api(String path) {
        // The second segment is "I1" with a capital I, unlike the group list's "/i1/i1"; a path
        // "A/getGiudeInfo" becomes "/i1/I1A/getGiudeInfo".
        return "/i1/I1" + path;
    }

    @Override
    protected Class<? extends Activity> subscribeScreen() {
        return CarGuideSubscribeActivity.class;
    }
}
