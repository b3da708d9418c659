/*
 * Reuses the food channel's guide page unchanged except for which booking screen it opens.
 */
package com.telnonor.spider.channel_k_quan.guide;

import android.app.Activity;

/**
 * A guide's page (the "guideId" extra, else the user's own): the coupon channel's guides are the
 * food channel's (/e1/E1A), shown by the food channel's page; booking opens this channel's
 * {@link CarGuideSubscribeActivity}.
 */
public class CarGuidePreview extends com.telnonor.spider.channel_e_food.guide.CarGuidePreview {

    /**
     * This one override, a class value, is the whole difference from the parent page.
     */
    @Override
    protected Class<? extends Activity> subscribeScreen() {
        return CarGuideSubscribeActivity.class;
    }
}
