/*
 * Points the coupon channel's voucher page at the recreation favourites module, this channel's buy
 * screen and this channel's shop page. Everything else is done by the parent page through these
 * three hooks.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import android.app.Activity;

/**
 * A recreation shop's voucher before buying it ("goods", "sellerUid", "sellerName"): the coupon
 * channel's voucher page, bought in this channel's buy screen.
 */
public class MerchantQuanDetail extends com.telnonor.spider.channel_k_quan.customer.MerchantQuanDetail {

    @Override
    protected String favoriteModule() {
        return "F1DG1";
    }

    @Override
    protected Class<? extends Activity> buyScreen() {
        return BuyMerchantQuanActivity.class;
    }

    @Override
    protected Class<? extends Activity> shopScreen() {
        return MerchantPreview.class;
    }
}
