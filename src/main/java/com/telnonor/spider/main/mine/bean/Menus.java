/*
 * Groups menu items under a title for the mine tab's list and reports a row type through
 * MultiItemEntity, so a multi-type adapter can pick the group's layout.
 */
package com.telnonor.spider.main.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of menu items on the mine tab.
 */
public class Menus implements MultiItemEntity, Serializable {
    private int itemType;
    private String title;
    /**
     * Null until setList is called or the object is filled with a list, so readers should allow
     * for null.
     */
    private List<MenuItem> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MenuItem> getList() {
        return list;
    }

    public void setList(List<MenuItem> list) {
        this.list = list;
    }

    /** The row kind of the mine menu list; all groups are 0. */
    @Override
    public int getItemType() {
        return itemType;
    }
}
