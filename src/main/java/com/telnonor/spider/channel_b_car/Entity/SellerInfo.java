/*
 * Mutable holder of three text fields with plain accessors; it is neither Serializable nor
 * Parcelable, so it cannot be put into an Intent or Bundle as it stands.
 */
package com.telnonor.spider.channel_b_car.Entity;

/**
 * A shop in short: its name, head picture and level.
 */
public class SellerInfo {

    private String seller_name;
    private String headsmall;
    private String level;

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
}
