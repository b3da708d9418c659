/*
 * Holds one comment as text fields plus a list of photos, each photo a pair of small and large
 * image addresses. Everything, the list elements included, is Serializable so a comment can be
 * passed whole between screens. The stars and creation time stay text, so any sorting or rating
 * math has to parse them first. GoodsBean reuses the nested photo class by extending it.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a merchant or its goods: who wrote it, the stars, the text, the photos and the
 * merchant's reply.
 */
public class CommentContent implements Serializable {

    private String nickname;
    private String headsmall;
    private String level;
    /**
     * Text, not a number; parsing it into stars is left to whoever displays it.
     */
    private String star;
    private String content;
    private String createtime;
    private String reply;
    /**
     * Null until set. The getter returns this very list, not a copy.
     */
    private List<PictureBean> picture;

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

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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
     * Static and Serializable, so photos serialize together with their comment.
     * GoodsBean.PictureBean extends it, so renaming or adding fields here also changes goods
     * pictures.
     */
    public static class PictureBean implements Serializable {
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
}
