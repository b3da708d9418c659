/*
 * Carries the display fields of a collected shop or voucher in one shape, so a caller reads the
 * fields that fit the kind given in CollectBean.modelType. Every value is text, including the
 * coordinates, score, sales and prices.
 */
package com.telnonor.spider.main.mine.bean;

import java.io.Serializable;

/**
 * The shop or voucher a collection points at.
 */
public class CollectModelBean implements Serializable {
    private String title;
    private String img;
    private String address;
    /**
     * Latitude and longitude are strings and must be parsed before they are used as numbers.
     */
    private String lat;
    private String lng;
    private String score;
    private String sales;
    /**
     * Both prices are strings, so "30" and "25" must be parsed before they can be compared or
     * subtracted.
     */
    private String originalPrice;
    private String currentPrice;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getScore() {
        return score;
    }

    public String getSales() {
        return sales;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }
}
