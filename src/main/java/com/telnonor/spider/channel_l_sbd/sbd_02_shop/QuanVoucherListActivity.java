/*
 * Lists vouchers by reusing the shared list screen and passing 11 as its request setting.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import com.telnonor.spider.channel_l_sbd.common.QuanCommonListActivity;

/**
 * 优惠券列表
 */
public class QuanVoucherListActivity extends QuanCommonListActivity {

    @Override
    public void setRequestData() {
        setRequestData(11);
    }
}
