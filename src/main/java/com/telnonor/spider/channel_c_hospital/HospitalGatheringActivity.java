/*
 * api() appends the path directly to "/c1/C1" with no separator, so "C/orderConfirm" becomes
 * "/c1/C1C/orderConfirm".
 */
package com.telnonor.spider.channel_c_hospital;

/**
 * The hospital's order confirmation by code (/c1/C1C/orderConfirm): the recreation venue's
 * screen on the hospital channel's call.
 */
public class HospitalGatheringActivity extends com.telnonor.spider.channel_f_recreation.CanteenGatheringActivity {

    @Override
    protected String api(String path) {
        return "/c1/C1" + path;
    }
}
