/*
 * Plain bean for one rolling-notice line; head and title are set and read through setters and
 * getters and stay null until set.
 */
package com.telnonor.spider.Entity;

/**
 * One line of a rolling notice: a head picture and a title.
 */
public class LoopContent {

    private String head;
    private String title;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
