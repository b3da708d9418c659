/*
 * Carries one download URL string, set at construction.
 */
package com.telnonor.spider.common.update.event;

public class UpdateVersionEvent {

    public String downLoadUrl;

    public UpdateVersionEvent(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
}
