/*
 * Plain pair of banner image address and link, both text with no checks. Unlike most beans here it
 * is not Serializable, so it cannot go into an Intent as a Serializable extra.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

/**
 * A banner of the shop home: the image and the link it opens.
 */
public class HomeBannerBean {

    private String imageUrl;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
