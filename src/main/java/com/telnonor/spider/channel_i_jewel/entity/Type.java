/*
 * Plain bean for one seller type: an id, a title, its TypeCate list and a selected flag, all read
 * and written through accessors with no checks.
 */
package com.telnonor.spider.channel_i_jewel.entity;

import java.util.List;

/**
 * A kind of jewellery seller with its categories; the type pickers tick the chosen ones.
 */
public class Type {

    private String id;
    private String title;
    private List<TypeCate> cates;
    /**
     * Starts false, so every new Type is unselected until setSelect(true) is called.
     */
    private boolean select;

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
     * Unlike the other setters it returns this, so a title can be set inline, as in new
     * Type().setTitle(t).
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
