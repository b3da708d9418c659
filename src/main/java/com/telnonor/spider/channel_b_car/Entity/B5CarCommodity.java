/*
 * Holds one commodity with its nested picture and series objects. The outer class and both nested
 * classes are Serializable, so the whole tree can be written in one pass. getItemType gives every
 * row the same type, so a multi-type adapter uses one layout for them all.
 */
package com.telnonor.spider.channel_b_car.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A new-car shop's commodity: brand, deposit, price range (in 万), first picture and its series
 * with their prices. Every row of the commodity list has item type 0.
 */
public class B5CarCommodity implements MultiItemEntity, Serializable {

    /**
     * Fixed so stored or passed objects still deserialize after compatible edits.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String brand;
    private String deposit;
    /**
     * Both ends of the price range are plain strings; any comparison or formatting is left to the
     * caller.
     */
    private String price_min;
    private String price_max;
    private FirstPictureBean first_picture;
    /**
     * Null until set, so check it before iterating.
     */
    private List<CarSeriesBean> car_series;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public FirstPictureBean getFirst_picture() {
        return first_picture;
    }

    public void setFirst_picture(FirstPictureBean first_picture) {
        this.first_picture = first_picture;
    }

    public List<CarSeriesBean> getCar_series() {
        return car_series;
    }

    public void setCar_series(List<CarSeriesBean> car_series) {
        this.car_series = car_series;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Must stay Serializable: a non-serializable field makes writing the outer commodity throw
     * NotSerializableException.
     */
    public static class FirstPictureBean implements Serializable {

        /**
         * Each nested class has its own fixed id, independent of the outer one.
         */
        private static final long serialVersionUID = 1L;

        private String urlsmall;
        private String urllarge;

        public String getUrlsmall() {
            return urlsmall;
        }

        public void setUrlsmall(String urlsmall) {
            this.urlsmall = urlsmall;
        }

        public String getUrllarge() {
            return urllarge;
        }

        public void setUrllarge(String urllarge) {
            this.urllarge = urllarge;
        }
    }

    /**
     * One series entry, its title and price, both as text.
     */
    public static class CarSeriesBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String goods_title;
        private String goods_price;

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
