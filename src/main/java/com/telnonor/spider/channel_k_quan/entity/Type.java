/*
 * Holds one shop kind as plain get/set fields (an id, a title and its category list) with no
 * checks, so each stays null until set.
 */
package com.telnonor.spider.channel_k_quan.entity;

import java.util.List;

/**
 * A kind of shop with its categories.
 */
public class Type {

    private String id;
    private String title;
    /**
     * The getter returns this same list object, so changes made through it show here.
     */
    private List<TypeCate> cates;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TypeCate> getCates() {
        return cates;
    }

    public void setCates(List<TypeCate> cates) {
        this.cates = cates;
    }
}
