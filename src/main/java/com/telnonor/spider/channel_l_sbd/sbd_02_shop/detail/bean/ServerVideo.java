/*
 * Two text addresses, the video and its first-frame image, with no checks. Like the other media
 * beans it is Serializable, so it can travel between screens.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean;

import java.io.Serializable;

/**
 * A video of a merchant and its first frame.
 */
public class ServerVideo implements Serializable {

    private String url;
    private String first_screen;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFirst_screen() {
        return first_screen;
    }

    public void setFirst_screen(String first_screen) {
        this.first_screen = first_screen;
    }
}
