/*
 * Holds one goods row of the seller's list as plain data for a list built on MultiItemEntity.
 * getItemType always returns 0, so every row uses the same layout. The class is Serializable so a
 * whole row can travel in an Intent or Bundle. Its nested PictureBean is Serializable too, because
 * the picture list is written along with the row.
 */
package com.telnonor.spider.channel_k_quan.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Goods of the seller's list (/e1/E1C/getGoodsList): name, pictures, price and the price it
 * sells at, the price in 多多豆, stock, sales, score, status (1 on sale) and when it was made.
 */
public class K1Commodity implements MultiItemEntity, Serializable {

    /**
     * The string fields stay null until set, while score and status are primitives that read 0
     * when unset.
     */
    private String id;
    private String titles;
    /**
     * May be null or empty, so callers that show a picture must check before taking the first one.
     */
    private List<PictureBean> picture;
    private String price;
    private String promotion_price;
    private String gameCurrency;
    private String stock;
    private String order_num;
    private float score;
    /**
     * Reads 0 when unset, which does not count as on sale.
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

    public List<PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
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

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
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

    /**
     * One row type: the list has a single layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * A picture of the goods, by its small size.
     */
    public static class PictureBean implements Serializable {

        /**
         * Only the small URL is kept; this class has no large size.
         */
        private String urlsmall;

        public String getUrlsmall() {
            return urlsmall;
        }

        public void setUrlsmall(String urlsmall) {
            this.urlsmall = urlsmall;
        }
    }
}
