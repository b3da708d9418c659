/*
 * Carries one merchant row as plain text fields. Score, level, distance and spend per head are
 * left unparsed for the screens to format. It and its nested voucher are Serializable, so a whole
 * row can be passed between screens. The selected flag travels with the data and is serialized
 * with it.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

import java.io.Serializable;

/**
 * A merchant of the merchant lists and the search: name, head, score, level, distance, spend
 * per head, promotion and one of its vouchers.
 */
public class MerchantBean implements Serializable {

    private String uid;
    /**
     * Text here, while MerchantShopSelectBean keeps htype as an int, so code comparing the two
     * must convert one side.
     */
    private String htype;
    private String seller_name;
    private String headsmall;
    private String score;
    private String level;
    private String address;
    /**
     * Distance is text as set; nothing here computes it or fixes its unit.
     */
    private String distance;
    private String consume;
    private String promotion;
    private String recommend;
    /**
     * Null when no voucher was set, so readers must check it before calling getTitles.
     */
    private VoucherBean voucher;
    /**
     * Starts false for every new bean. It is list-selection state rather than merchant data, yet
     * it is serialized along with the rest.
     */
    private boolean selected;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHtype() {
        return htype;
    }

    public void setHtype(String htype) {
        this.htype = htype;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public VoucherBean getVoucher() {
        return voucher;
    }

    public void setVoucher(VoucherBean voucher) {
        this.voucher = voucher;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Static nested, so it can be built and serialized without an outer MerchantBean. It holds
     * only the voucher's title text.
     */
    public static class VoucherBean implements Serializable {
        private String titles;

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }
    }
}
