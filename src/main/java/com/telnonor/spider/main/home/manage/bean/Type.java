/*
 * A read-only id and name pair, Serializable so a chosen type can be passed as an Intent extra.
 */
package com.telnonor.spider.main.home.manage.bean;

import java.io.Serializable;

/**
 * A shop type (the first level of the shop categories).
 */
public class Type implements Serializable {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
