/*
 * Holds the download URL for a new version as a single public field.
 */
package com.telnonor.spider.channel_l_sbd.update.event;

/**
 * 在此定义事件
 */

public class UpdateVersionEvent {

    public String downLoadUrl;

    public UpdateVersionEvent(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;

    }


}
