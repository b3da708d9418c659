/*
 * Keeps the merchant preview's behaviour and only supplies the path prefix and the favourites
 * module that MerchantPreview asks its subclasses for.
 */
package com.telnonor.spider.channel_b_car.b7;

import com.telnonor.spider.channel_b_car.b5.customer.MerchantPreview;

/** A car park's page as its customers see it: the merchant page on the car parks' paths. */
public class ParkPreview extends MerchantPreview {

    @Override
    protected String prefix() {
        return "/b6/B6A/";
    }

    @Override
    protected String favoriteModule() {
        return "B6A";
    }
}
