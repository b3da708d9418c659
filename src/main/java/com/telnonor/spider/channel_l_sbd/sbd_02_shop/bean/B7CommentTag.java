/*
 * Holds one comment tag as strings: its id, the tag text in tags and its count in num, all
 * unparsed.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

/**
 * A tag of the comments of a shop and how often it was given.
 */
public class B7CommentTag {

    private String id;
    private String tags;
    /**
     * num is text, so parse it before comparing counts.
     */
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
