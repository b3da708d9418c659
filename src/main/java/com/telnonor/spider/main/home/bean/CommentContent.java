/*
 * Serializable, so a comment can travel in Intent extras, and a MultiItemEntity, so a multi-type
 * list adapter picks the row layout from getItemType. Fields have getters only and are never
 * changed here.
 */
package com.telnonor.spider.main.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A user's comment on a shop, with its stars, images and the shop's reply.
 */
public class CommentContent implements MultiItemEntity, Serializable {
    private int itemType;
    private String id;
    private String userName;
    private String userImgUrl;
    private String content;
    private String date;
    /**
     * The star rating is text; parse it before using it as a number.
     */
    private String star;
    private String commentImgUrl;
    private String replyContent;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getStar() {
        return star;
    }

    public String getCommentImgUrl() {
        return commentImgUrl;
    }

    public String getReplyContent() {
        return replyContent;
    }

    /** The row kind of the comment list; all comments are 0. */
    @Override
    public int getItemType() {
        return itemType;
    }
}
