/*
 * Reuses the after-sale refund form and swaps only the endpoint and the request parameters; the
 * amount and the shop type come from the launching intent.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.content.Context;
import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.ApplyRefundActivity;
import com.telnonor.spider.global.ResearchCommon;

/**
 * The service centre's refund of the shop's balance (money) for a shop of one type (seller_type):
 * the refund form, sent for the shop; RESULT_OK tells the service centre it was sent.
 */
public class ShopBalanceRefundActivity extends ApplyRefundActivity {

    /**
     * Stores the amount under "price" and the type under "seller_type", the keys refundParams()
     * reads back.
     */
    public static Intent getIntent(Context context, String money, String sellerType) {
        Intent intent = new Intent(context, ShopBalanceRefundActivity.class);
        intent.putExtra("price", money);
        intent.putExtra("seller_type", sellerType);
        return intent;
    }

    @Override
    protected String refundPath() {
        return "/Communal/shop/balanceRefund";
    }

    @Override
    protected RequestParams refundParams(String reason) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // getIntent() here is the activity's launching intent, not the static factory above, which
        // takes arguments.
        params.put("seller_type", getIntent().getStringExtra("seller_type"));
        // The money parameter is the amount stored under "price", passed on as the same string.
        params.put("money", getIntent().getStringExtra("price"));
        params.put("reason", reason);
        return params;
    }
}
