/*
 * Food goods list that asks its shared list base to request data with argument 1.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import com.telnonor.spider.channel_l_sbd.common.QuanCommonListActivity;

public class GoodsListFoodActivity extends QuanCommonListActivity {
    @Override
    public void setRequestData() {
        setRequestData(1);
    }

}
