package com.telnonor.spider.main.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of menu items on the mine tab.
 */
public class Menus implements Serializable {
    private String title;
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
}
