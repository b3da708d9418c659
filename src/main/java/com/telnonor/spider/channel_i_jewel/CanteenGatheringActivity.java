/*
 * api() joins /i1/I1 to the parent's path with no slash, so C/orderConfirm becomes
 * /i1/I1C/orderConfirm; the path must supply its own group letter.
 */
package com.telnonor.spider.channel_i_jewel;

/**
 * The jewellery shop's order confirmation by code (/i1/I1C/orderConfirm): the recreation venue's
 * screen on the jewellery channel's call.
 */
public class CanteenGatheringActivity extends com.telnonor.spider.channel_f_recreation.CanteenGatheringActivity {

    @Override
    protected String api(String path) {
        return "/i1/I1" + path;
    }
}
