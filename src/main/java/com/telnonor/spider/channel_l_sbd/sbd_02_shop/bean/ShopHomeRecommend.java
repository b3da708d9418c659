/*
 * Extends the main home's recommendation row with two extras: a picture list and the seller's
 * voucher record. Every other field and the eleven-argument constructor come from the parent
 * unchanged. The empty constructor allows building a blank row to fill through setters.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.ServerPicture;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;

import java.util.List;

/**
 * A row of the older shop home's and lists' recommendations: the home's recommendation row, with
 * the pictures the older rows show and, for a voucher on sale in the coupon market (item type 2),
 * the seller's voucher record itself.
 */
public class ShopHomeRecommend extends com.telnonor.spider.main.home.ShopHomeRecommend {

    private List<ServerPicture> picture;
    /**
     * Null on rows that were never given one, so readers check it before use.
     */
    private MyVoucherBean myVoucherBean;

    public ShopHomeRecommend() {
    }

    public ShopHomeRecommend(int itemType, String id, String title, String seller_name, String score, String district,
                             String distance, String price, String promotionPrice, String gameCurrency, String discount) {
        // Passes every value straight to the parent in the same order. The strings all share one
        // type, so swapping two of them still compiles but shifts the data into the wrong fields.
        super(itemType, id, title, seller_name, score, district, distance, price, promotionPrice, gameCurrency, discount);
    }

    public List<ServerPicture> getPicture() {
        return picture;
    }

    public void setPicture(List<ServerPicture> picture) {
        this.picture = picture;
    }

    public MyVoucherBean getMyVoucherBean() {
        return myVoucherBean;
    }

    public void setMyVoucherBean(MyVoucherBean myVoucherBean) {
        this.myVoucherBean = myVoucherBean;
    }
}
