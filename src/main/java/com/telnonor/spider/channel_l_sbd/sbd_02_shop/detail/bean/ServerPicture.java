/*
 * Holds a small and a large image address. It has the same two fields as
 * CommentContent.PictureBean but is a separate type, so one cannot be assigned to the other.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean;

import java.io.Serializable;

/**
 * A photo of a merchant.
 */
public class ServerPicture implements Serializable {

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
