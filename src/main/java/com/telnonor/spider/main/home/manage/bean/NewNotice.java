/*
 * The newest notice title and unread count, read only and Serializable; num reads 0 when the
 * server sends none.
 */
package com.telnonor.spider.main.home.manage.bean;

import java.io.Serializable;

/**
 * The newest notice of a shop and how many are unread.
 */
public class NewNotice implements Serializable {
    private String title;
    private int num;

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }
}
