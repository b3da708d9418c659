/*
 * Serves two kinds of entries in one class. Built-in items use title and iconR, server items use
 * typeName, typeKey and icon, and isReadService tells the code that draws them which set to read.
 */
package com.telnonor.spider.main.mine.bean;

import java.io.Serializable;

/**
 * An entry of a menu grid: the mine tab's built-in items (title and a drawable), or the home
 * navigation items read from the server (typeName, typeKey and an icon address).
 */
public class MenuItem implements Serializable {
    public String title;
    /**
     * A drawable resource id, meaningful only for built-in items.
     */
    public int iconR;
    public String typeName;
    /** True for an item read from the server, shown with its typeName and icon address. */
    public boolean isReadService;
    /**
     * typeKey and icon have no setters, so they keep the values the object was filled with.
     */
    private String typeKey;
    private String icon;

    public String getTypeName() {
        return typeName;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public String getIcon() {
        return icon;
    }

    public void setReadService(boolean readService) {
        isReadService = readService;
    }
}
