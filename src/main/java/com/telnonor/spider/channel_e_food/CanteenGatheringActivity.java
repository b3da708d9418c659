/*
 * Reuses the recreation channel's order confirmation screen and changes only the call prefix, so
 * "C/orderConfirm" becomes "/e1/E1C/orderConfirm".
 */
package com.telnonor.spider.channel_e_food;

/**
 * Confirms a restaurant order by its typed or scanned code (/e1/E1C/orderConfirm): the
 * recreation channel's screen on the food channel's call.
 */
public class CanteenGatheringActivity extends com.telnonor.spider.channel_f_recreation.CanteenGatheringActivity {

    @Override
    protected String api(String path) {
        return "/e1/E1" + path;
    }
}
