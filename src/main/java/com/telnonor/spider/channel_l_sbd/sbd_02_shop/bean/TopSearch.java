/*
 * Holds a hot search word and its type, both as text. The empty constructor allows filling by
 * setters; the two-argument one builds an entry directly, with the title first.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

/**
 * A hot search word of the shop home and the search page.
 */
public class TopSearch {

    private String title;
    private String type;

    public TopSearch() {
    }

    public TopSearch(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
