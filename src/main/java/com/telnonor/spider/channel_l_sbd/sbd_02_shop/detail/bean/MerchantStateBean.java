/*
 * Two text fields, type and state, with no mapping to fixed values here, so callers compare the
 * raw text.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean;

/**
 * The state of my shop application in a channel (state) and its kind (type).
 */
public class MerchantStateBean {

    private String type;
    private String state;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
