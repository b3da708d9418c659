/*
 * Plain holder for one function-grid entry: a label, an icon, a badge count, an optional status
 * label and a url. The setters return this so that calls can be chained.
 */
package com.telnonor.spider.channel_g_house.entity;

/**
 * description: 首页的功能类
 */
public class HouseIcon {

    private String name;       // 名称
    /**
     * Drawable resource id; HouseIconAdapter passes it to Glide, which loads an Integer as an
     * Android resource.
     */
    private int icon;          // ICON
    /**
     * The constructor always overwrites this initializer.
     */
    private int count = 0;       // 数量
    /**
     * Left null by the constructor, and while it is null HouseIconAdapter hides the status view.
     */
    private String statusName;  // 状态名字
    /**
     * Stored and returned here, but HouseIconAdapter does not use it.
     */
    private String url;         // 网址

    public HouseIcon(String name, int icon, int count, String url) {
        this.name = name;
        this.icon = icon;
        this.count = count;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public HouseIcon setName(String name) {
        this.name = name;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    public HouseIcon setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public int getCount() {
        return count;
    }

    public HouseIcon setCount(int count) {
        this.count = count;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public HouseIcon setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getStatusName() {
        return statusName;
    }

    public HouseIcon setStatusName(String statusName) {
        this.statusName = statusName;
        return this;
    }
}
