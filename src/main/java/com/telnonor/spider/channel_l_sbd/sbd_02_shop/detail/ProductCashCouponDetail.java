/*
 * Rewrites the launching Intent's extras in place, so the voucher page it extends finds numbers.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail;

import android.content.Intent;
import android.os.Bundle;

/**
 * A merchant's voucher, opened from a list by PageJumpUtil.jumpToProductDetail: the voucher page
 * of the coupon market, read for a voucher of the shop itself. The list hands type and htype on as
 * text ("2" = recreation), the voucher page reads them as numbers.
 */
public class ProductCashCouponDetail extends ProductCashCouponTradeDetail {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // type is always forced to 2. htype becomes 2 only for the text "2" and 1 for anything
        // else: "1", a missing extra or null all give 1.
        intent.putExtra("type", 2);
        intent.putExtra("htype", "2".equals(intent.getStringExtra("htype")) ? 2 : 1);
        // Runs after the rewrite, so the parent sees the new extras on this same Intent.
        super.onCreate(savedInstanceState);
    }
}
