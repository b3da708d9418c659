/*
 * Plugs recreation settings into the coupon channel's shop page by overriding its hooks. The
 * parent page calls each hook when it needs it, and this class keeps no state of its own. Each
 * call builds a new object, so nothing is shared between calls.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import android.app.Activity;

import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;

/**
 * A recreation shop's page (the "SellerUId" extra, else the user's own shop): the coupon
 * channel's shop page on the recreation calls (/f1/F1D), filled by this channel's seller-detail
 * handler ({@link MerchantInfoHandler}), its voice played by its own players ({@link FileVoicePlayer}
 * the local copy, {@link UrlVoicePlayer} the URL), its vouchers and goods bought in this channel's
 * buy screens.
 */
public class MerchantPreview extends com.telnonor.spider.channel_k_quan.customer.MerchantPreview {

    @Override
    protected String prefix() {
        return "/f1/F1D/";
    }

    @Override
    protected String favoriteModule() {
        return "F1DS";
    }

    @Override
    protected TextHttpResponseHandler sellerHandler() {
        // Each call creates a new handler tied to this page, so every request gets its own.
        return new MerchantInfoHandler(this);
    }

    /**
     * Both players are returned as threads that have not been started; creating a player does not
     * play anything.
     */
    @Override
    protected Thread filePlayer(File file) {
        return new FileVoicePlayer(this, file);
    }

    @Override
    protected Thread urlPlayer(String url) {
        return new UrlVoicePlayer(this, url);
    }

    @Override
    protected Class<? extends Activity> buyQuanScreen() {
        return BuyMerchantQuanActivity.class;
    }

    @Override
    protected Class<? extends Activity> buyGoodsScreen() {
        return BuyMerchantGoodsActivity.class;
    }
}
