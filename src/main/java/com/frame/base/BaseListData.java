/*
 * Gson fills one page: list holds the rows, typed by T, along with the page's number and the count
 * of pages.
 */
package com.frame.base;

/**
 * One page of a list in the server's answer: {"list": [...], "pageIndex": 1, "pageCount": 3}.
 */
public class BaseListData<T> {
    private T list;
    private int pageIndex;
    private int pageCount;

    public T getList() {
        return list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }
}
