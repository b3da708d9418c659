/*
 * Holds a list of items of the given type for answers whose data is a list; it can be null.
 */
package com.telnonor.spider.net.entity;

import java.util.List;

/**
 * A list in the data of an answer of the Java server.
 */
public class BaseListEntity<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
