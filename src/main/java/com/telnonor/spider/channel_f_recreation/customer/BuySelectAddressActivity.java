/*
 * Only the request prefix differs from the food channel's contact picker.
 */
package com.telnonor.spider.channel_f_recreation.customer;

/**
 * The buyer's contacts to pick one for a venue coupon (/f1/F1D/getOrderContact, add, edit, delete,
 * set default): the food channel's contact screen on the recreation channel's calls.
 */
public class BuySelectAddressActivity extends com.telnonor.spider.channel_e_food.customer.BuySelectAddressActivity {

    /**
     * Adds only "/f1/F1", so "D/getOrderContact" becomes "/f1/F1D/getOrderContact".
     */
    @Override
    protected String api(String path) {
        return "/f1/F1" + path;
    }
}
