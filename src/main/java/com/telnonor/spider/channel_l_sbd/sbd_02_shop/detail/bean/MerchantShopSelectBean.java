/*
 * Holds one shop row with htype as an int and the other values, balance included, as text. It is
 * Serializable so a row can be passed between screens, and the selected flag is serialized along
 * with the data.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean;

import java.io.Serializable;

/**
 * One of my shops as the shop lists give it: its kind (htype 1 food, 2 recreation), state,
 * name, head, level and balance; selected when picked in the shop selection.
 */
public class MerchantShopSelectBean implements Serializable {

    private String uid;
    private String seller_name;
    private String seller_type;
    /**
     * An int that defaults to 0, outside both kinds 1 and 2, so a row whose kind was never set is
     * neither food nor recreation. MerchantBean keeps the same field as text.
     */
    private int htype;
    private String state;
    private String headsmall;
    private String level;
    /**
     * The balance is kept as text, so any arithmetic on it needs parsing first.
     */
    private String money;
    /**
     * Starts false for every new bean, and because it is serialized, a row passed on keeps its
     * selection.
     */
    private boolean selected;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public int getHtype() {
        return htype;
    }

    public void setHtype(int htype) {
        this.htype = htype;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
