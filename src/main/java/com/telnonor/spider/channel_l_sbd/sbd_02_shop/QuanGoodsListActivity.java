/*
 * Reuses QuanCommonListActivity unchanged, except that setRequestData passes 10 to its
 * one-argument overload.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import com.telnonor.spider.channel_l_sbd.common.QuanCommonListActivity;

public class QuanGoodsListActivity extends QuanCommonListActivity {


    @Override
    public void setRequestData() {
        setRequestData(10);
    }


}
