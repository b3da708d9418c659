/*
 * Holds a payment's title, goods name, price and time as four plain strings.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

/**
 * A payment of my wallet.
 */
public class PayRecord {

    /**
     * Unlike the other records here it is neither Serializable nor Parcelable, so it cannot be put
     * into an Intent extra as it is.
     */
    private String title;
    private String goodsName;
    private String price;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
