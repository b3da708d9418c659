/*
 * Mutable pair of a title and a count; num is a plain int, so it reads 0 until set and may hold a
 * negative value.
 */
package com.telnonor.spider.channel_b_car.Entity;

/**
 * A kind of notice with the count of new ones.
 */
public class NewNotice {

    private String title;
    private int num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
