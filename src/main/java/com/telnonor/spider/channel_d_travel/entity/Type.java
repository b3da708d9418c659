/*
 * Holds one seller kind as received: its id, its title and its list of TypeCate categories, each
 * behind a getter and setter.
 */
package com.telnonor.spider.channel_d_travel.entity;

import java.util.List;

/**
 * A kind of seller with its categories.
 */
public class Type {

    private String id;
    private String title;
    /**
     * Stays null until setCates is called, so callers of getCates must handle null.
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

    /**
     * Returns this so a title can be set inline, as in new Type().setTitle(...); the other setters
     * return nothing.
     */
    public Type setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<TypeCate> getCates() {
        return cates;
    }

    public void setCates(List<TypeCate> cates) {
        this.cates = cates;
    }
}
