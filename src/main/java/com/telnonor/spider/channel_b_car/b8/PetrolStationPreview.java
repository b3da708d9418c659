/*
 * Reuses the merchant preview as it stands, supplying only the path prefix and the favourites
 * module that MerchantPreview asks its subclasses for.
 */
package com.telnonor.spider.channel_b_car.b8;

import com.telnonor.spider.channel_b_car.b5.customer.MerchantPreview;

/** A petrol station's page as its customers see it: the merchant page on the stations' paths. */
public class PetrolStationPreview extends MerchantPreview {

    @Override
    protected String prefix() {
        return "/b7/B7C/";
    }

    @Override
    protected String favoriteModule() {
        return "B7C";
    }
}
