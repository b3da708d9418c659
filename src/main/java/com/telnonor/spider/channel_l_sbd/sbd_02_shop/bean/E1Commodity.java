/*
 * Holds one item a shop sells, as it is read in: prices, stock, sales and score as strings, status
 * as an int, and pictures that reuse the detail screens' CommentContent.PictureBean. It is
 * Serializable, so it can be put whole into an Intent or Bundle.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;

import java.io.Serializable;
import java.util.List;

/**
 * A dish or goods a shop sells: title, pictures, price and the price it is sold at, stock,
 * sales, score, its status (1 on sale) and when it was made.
 */
public class E1Commodity implements Serializable, MultiItemEntity {

    private String id;
    private String titles;
    /**
     * Passing the whole object through a Bundle also writes each picture in this list, which works
     * only if CommentContent.PictureBean is Serializable.
     */
    private List<CommentContent.PictureBean> picture;
    /**
     * Both prices are kept as text; compare them only after parsing, since string order puts "10"
     * before "9".
     */
    private String price;
    private String promotion_price;
    /**
     * stock and order_num are text as well, so counts must be parsed before any arithmetic.
     */
    private String stock;
    private String order_num;
    private String score;
    /**
     * status is an int and reads 0 when the data lacks it.
     */
    private int status;
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public List<CommentContent.PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<CommentContent.PictureBean> picture) {
        this.picture = picture;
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

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /** One row kind in the shop's lists. */
    @Override
    public int getItemType() {
        return 0;
    }
}
