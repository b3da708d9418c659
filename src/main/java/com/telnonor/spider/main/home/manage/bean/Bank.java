/*
 * A bank with its id, name and logo address, read only through getters and Serializable so it can
 * be passed as an Intent extra.
 */
package com.telnonor.spider.main.home.manage.bean;

import java.io.Serializable;

/**
 * A bank that a card can belong to.
 */
public class Bank implements Serializable {
    private String id;
    private String bankName;
    private String logo;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLogo() {
        return logo;
    }
}
