/*
 * Holds one seller row of a canteen list as plain data, with getters and setters and no logic.
 * Every field is null until set, so a view that binds it must cope with missing values.
 */
package com.telnonor.spider.channel_k_quan.entity;

/**
 * A seller row of a canteen list: name, type, head picture, score, sales, spend per person,
 * promotion, voucher and distance.
 */
public class Canteen {

    /**
     * The snake_case names carry through to the accessors; for example, seller_name is read by
     * getSeller_name.
     */
    private String seller_name;
    private String seller_type;
    private String headsmall;
    /**
     * Score, sales, spend and distance are all text, so anything that sorts or rates by them has
     * to parse them first.
     */
    private String score;
    private String order_num;
    private String consume;
    private String promotion;
    /**
     * The row's voucher as one nested object; null when none has been set.
     */
    private CanteenVoucher voucher;
    private String distance;

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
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

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public CanteenVoucher getVoucher() {
        return voucher;
    }

    public void setVoucher(CanteenVoucher voucher) {
        this.voucher = voucher;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
