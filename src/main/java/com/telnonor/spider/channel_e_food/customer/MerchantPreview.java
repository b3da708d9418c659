/*
 * Reuses the coupon channel's restaurant page and adds two things. The views that the parent's
 * seller handler fills are looked up before that handler is made. A tap on the phone row calls
 * mPhone through pageJumpUtil.
 */
package com.telnonor.spider.channel_e_food.customer;

import android.view.View;
import android.widget.LinearLayout;

import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;

/**
 * A restaurant's page (the "SellerUId" extra, else the user's own shop): the coupon channel's shop
 * page, which asks the food channel's calls (/e1/E1D). This page's binding holds the bottom bar
 * (call, chat) and leaves the picture row and the voucher block to be found here.
 */
public class MerchantPreview extends com.telnonor.spider.channel_k_quan.customer.MerchantPreview {

    public LinearLayout llBottom;

    @Override
    protected TextHttpResponseHandler sellerHandler() {
        // The lookups come first, so both fields are set by the time the returned handler runs.
        llShopPicContainer = findViewById(R.id.ll_shop_pic_container);
        llQuanDaiJin = findViewById(R.id.ll_quan_dai_jin);
        return super.sellerHandler();
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_phone) {
            pageJumpUtil.callPhone(mContext, mPhone);
        } else {
            super.onViewClicked(view);
        }
    }
}
