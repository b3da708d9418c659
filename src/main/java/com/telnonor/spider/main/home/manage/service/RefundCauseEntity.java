/*
 * A read-only id and cause text pair, Serializable so it can be passed as an Intent extra.
 */
package com.telnonor.spider.main.home.manage.service;

import java.io.Serializable;

/**
 * A reason a merchant can give for refunding the shop balance.
 */
public class RefundCauseEntity implements Serializable {
    private String id;
    private String cause;

    public String getId() {
        return id;
    }

    public String getCause() {
        return cause;
    }
}
