/*
 * Points the inherited goods page at this channel by overriding four hooks: the request prefix,
 * the favourite module code, the buy screen and the shop screen.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import android.app.Activity;

/**
 * Recreation goods before buying them (the "goodsId" extra of the "sellerUid" shop): the coupon
 * channel's goods page on the recreation calls (/f1/F1D), bought in this channel's buy screen.
 */
public class MerchantGoodsTradeDetail extends com.telnonor.spider.channel_k_quan.customer.MerchantGoodsTradeDetail {

    @Override
    protected String prefix() {
        // The trailing slash lets callers append bare names, so a path p is sent as "/f1/F1D/" +
        // p.
        return "/f1/F1D/";
    }

    @Override
    protected String favoriteModule() {
        return "F1DG";
    }

    @Override
    protected Class<? extends Activity> buyScreen() {
        return BuyMerchantGoodsActivity.class;
    }

    @Override
    protected Class<? extends Activity> shopScreen() {
        return MerchantPreview.class;
    }
}
