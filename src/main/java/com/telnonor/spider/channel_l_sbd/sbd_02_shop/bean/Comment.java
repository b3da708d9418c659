/*
 * Holds one comment as it is read in, with no logic beyond the fixed row type. The author, level,
 * time, text and reply are strings, the stars are a float, and the pictures are a list of URL
 * pairs.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A customer's comment on a shop: who, when, the stars, the text, its pictures and the shop's
 * reply. The comment lists show every comment as a row of type 0.
 */
public class Comment implements MultiItemEntity {

    private String id;
    private String nickname;
    private String headsmall;
    /**
     * level and createtime stay as text, so any sorting by time or level has to parse them first.
     */
    private String level;
    private String createtime;
    /**
     * star is a float, so a half star such as 4.5 can be held; it is 0 when the data never sets
     * it.
     */
    private float star;
    private String content;
    private String reply;
    /**
     * picture is null, not an empty list, when it is never set, so check it before iterating.
     */
    private List<PictureBean> picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    /**
     * One picture of a comment, held as two URLs: a small one and a large one.
     */
    public static class PictureBean {

        private String urlsmall;
        private String urllarge;

        public String getUrlsmall() {
            return urlsmall;
        }

        public void setUrlsmall(String urlsmall) {
            this.urlsmall = urlsmall;
        }

        public String getUrllarge() {
            return urllarge;
        }

        public void setUrllarge(String urllarge) {
            this.urllarge = urllarge;
        }
    }

    @Override
    public int getItemType() {
        // Fixed whatever the content, so pictures or a reply never change the row layout an
        // adapter picks.
        return 0;
    }
}
