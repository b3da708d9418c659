/*
 * Converts the int extras on the Intent to text in place before the goods page starts.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail;

import android.content.Intent;
import android.os.Bundle;

/**
 * Goods of my vouchers, opened by PageJumpUtil.jumpToProductDetailTrade: the goods page, read for
 * the goods the voucher stands for. The voucher hands type and htype on as numbers, the goods
 * page reads them as text.
 */
public class ProductGoodsTradeDetail extends ProductGoodsDetail {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing type reads as 1 and becomes "1"; an int 2 becomes "2". Putting a String under
        // the same key replaces the int.
        intent.putExtra("type", String.valueOf(intent.getIntExtra("type", 1)));
        intent.putExtra("htype", String.valueOf(intent.getIntExtra("htype", 1)));
        // Runs after both conversions, so the parent finds text under both keys.
        super.onCreate(savedInstanceState);
    }
}
