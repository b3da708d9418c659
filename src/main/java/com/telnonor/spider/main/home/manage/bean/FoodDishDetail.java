/*
 * A content item whose natural order is its sort value, so sorting a list of them lays the text
 * and images out in display order.
 */
package com.telnonor.spider.main.home.manage.bean;

import java.io.Serializable;

/**
 * One item of a package voucher's content: text (type 1) or an image address (type 2),
 * shown in the order of sort. A new item starts with empty content, so the editor can check its
 * length.
 */
public class FoodDishDetail implements Serializable, Comparable<FoodDishDetail> {
    private int type;
    private String content = "";
    private int sort;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int compareTo(FoodDishDetail other) {
        // Integer.compare avoids the overflow of subtracting two sort values; equal sorts compare
        // as 0 and keep their relative place in a stable sort.
        return Integer.compare(sort, other.sort);
    }
}
