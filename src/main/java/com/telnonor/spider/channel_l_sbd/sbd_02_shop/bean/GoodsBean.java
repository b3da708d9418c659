/*
 * Holds one goods item or coin voucher as plain fields, with every amount, coin cost and stock
 * kept as text exactly as set, so nothing here parses or checks them. The class is Serializable so
 * a whole item can travel between screens. Every field must stay serializable for that, including
 * the picture list and its elements.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;

import java.io.Serializable;
import java.util.List;

/**
 * Goods or a voucher to buy with coins: the seller, the prices, the coins it costs, the stock and
 * the pictures (goods) or picture (voucher).
 */
public class GoodsBean implements Serializable {

    private String id;
    private String seller_name;
    private String titles;
    private String discount;
    private String price;
    private String promotion_price;
    /**
     * The coin cost is text like the prices, so any comparison with a user's coins needs parsing
     * first.
     */
    private String gameCurrency;
    private String stock;
    private String use_time;
    private String picUrl;
    /**
     * Null until set. getPicture hands out this same list, so a caller that changes it changes the
     * bean.
     */
    private List<PictureBean> picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getGameCurrency() {
        return gameCurrency;
    }

    public void setGameCurrency(String gameCurrency) {
        this.gameCurrency = gameCurrency;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    /**
     * Adds nothing to CommentContent.PictureBean, so each element keeps urlsmall and urllarge. As
     * a subtype of a Serializable class it serializes with the bean. Changes to the parent class
     * change goods pictures too.
     */
    public static class PictureBean extends CommentContent.PictureBean {
    }
}
