/*
 * A plain bean for one merchant row. All values are raw strings, so it can be passed whole between
 * screens through Java serialization.
 */
package com.telnonor.spider.Entity.b5;

import java.io.Serializable;

/**
 * A new-car merchant of the list: name, head picture, level, score, orders made, brands sold,
 * promotion, distance and whether it is recommended ("1").
 */
public class MerchantList implements Serializable {

    /**
     * Fixed version, so serialized copies stay readable as long as the fields do not change
     * incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set, like every field here; the getters never supply a default.
     */
    private String uid;
    private String seller_name;
    private String headsmall;
    private String level;
    private String score;
    /**
     * The order count is kept as text, so comparing two merchants numerically needs parsing first.
     */
    private String order_num;
    private String sale_brand;
    private String promotion;
    /**
     * Distance is text and sorts as text unless a caller parses it first, for example "10" before
     * "9".
     */
    private String distance;
    /**
     * Compare with "1" as a string; any other value, null included, means not recommended.
     */
    private String recommend;

    public String getUid() {
        return uid;
    }

    /**
     * Setters store what they are given, with no conversion or checks.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getSale_brand() {
        return sale_brand;
    }

    public void setSale_brand(String sale_brand) {
        this.sale_brand = sale_brand;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
