/*
 * A serializable pair of a star count and its tag string: for example, tags "fast;polite" under
 * star 5 are the two tags offered for five stars.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * The tags offered for one star rating of a service, separated by ';'.
 */
public class ChatServiceTag implements Serializable {

    private int star;
    private String tags;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
