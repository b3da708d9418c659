/*
 * Holds one favourite entry with its title, rating, counts, prices, place, distance and pictures,
 * plus a selected flag used when choosing entries in a list.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant or goods in my favourites.
 */
public class Favorite implements Serializable {

    private String id;
    private String type;
    private String titles;
    /**
     * star, sum, price, promotion_price and distance are strings, so each use must parse them and
     * handle null or empty text before Double.parseDouble.
     */
    private String star;
    private String sum;
    private String price;
    private String promotion_price;
    private String district;
    private String distance;
    /**
     * Serializing a Favorite also serializes each PictureBean, so that class must be Serializable
     * too, or writing it throws NotSerializableException.
     */
    private List<CommentContent.PictureBean> picture;
    /**
     * Defaults to false for every new instance, and because it is not transient it travels along
     * whenever the object is serialized.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<CommentContent.PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<CommentContent.PictureBean> picture) {
        this.picture = picture;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
