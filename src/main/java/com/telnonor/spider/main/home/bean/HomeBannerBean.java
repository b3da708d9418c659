/*
 * Plain holder with no logic; url has no setter.
 */
package com.telnonor.spider.main.home.bean;

/**
 * A banner page: an image or a video, and the address a tap opens.
 */
public class HomeBannerBean {
    private String img;
    private String video;
    private String url;
    private boolean isVideo;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * Overloads setVideo(String): a boolean sets the flag and a string the video address, and
     * neither changes the other, so isVideo must be set separately.
     */
    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
