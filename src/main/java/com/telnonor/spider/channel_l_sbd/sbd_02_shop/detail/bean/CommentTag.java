/*
 * Adds a selection flag and a display text to B7CommentTag.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.B7CommentTag;

/**
 * A comment tag of a merchant's detail page, shown as its text and count; selected while it
 * filters the comments.
 */
public class CommentTag extends B7CommentTag {

    /**
     * False for every new tag until set.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Gives the tag text, two spaces, then the count; for example, tag "nice" with 12 gives
        // "nice  12". A null value prints as "null".
        return getTags() + "  " + getNum();
    }
}
