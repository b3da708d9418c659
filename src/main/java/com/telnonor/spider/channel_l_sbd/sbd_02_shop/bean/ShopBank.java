/*
 * Two text fields, the bank's name and its logo address, with no checks. Not Serializable, so it
 * cannot go into an Intent as a Serializable extra.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

/**
 * A bank a shop account can be opened with.
 */
public class ShopBank {

    private String bank;
    private String logoUrl;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
