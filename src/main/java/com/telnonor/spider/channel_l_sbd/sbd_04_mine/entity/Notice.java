/*
 * Carries one notice's id, title, creation time and read state, and is Serializable so it can be
 * passed in an Intent.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

import java.io.Serializable;

/**
 * A notice to my shop: its title, time and whether it was read (state).
 */
public class Notice implements Serializable {

    private String id;
    private String title;
    /**
     * createtime is a string, so sorting or comparing times needs parsing first.
     */
    private String createtime;
    /**
     * An int rather than a boolean, so it reads 0 if never set.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
