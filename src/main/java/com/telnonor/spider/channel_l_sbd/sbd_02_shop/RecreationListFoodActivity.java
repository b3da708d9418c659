/*
 * Runs the shared list screen unchanged, except that setRequestData forwards the fixed value 2 to
 * the inherited overload.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import com.telnonor.spider.channel_l_sbd.common.QuanCommonListActivity;

/**
 * 美食
 */
public class RecreationListFoodActivity extends QuanCommonListActivity {

    @Override
    public void setRequestData() {
        setRequestData(2);
    }

}
