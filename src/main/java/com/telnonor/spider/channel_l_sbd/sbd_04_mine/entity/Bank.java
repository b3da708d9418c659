/*
 * Holds a bank's name and logo URL as plain strings with getters and setters, and nothing else.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

/**
 * A bank a card can be of.
 */
public class Bank {

    private String bank;
    private String logo_url;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }
}
