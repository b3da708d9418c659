/*
 * A plain mutable event that carries a download progress value, with an optional file name and Uri
 * for the downloaded APK.
 */
package com.telnonor.spider.channel_l_sbd.update.event;

import android.net.Uri;

/**
 * 在此定义事件
 */

public class UpdateProgressEvent {
    public int progress;
    public String fileName;
    public Uri apkUri;

    public UpdateProgressEvent() {
        this(0, null, null);
    }

    /**
     * Sets only the progress; apkUri and fileName stay null.
     */
    public UpdateProgressEvent(int progress) {
        this(progress, null, null);
    }

    public UpdateProgressEvent(int progress, Uri apkUri, String fileName) {
        this.progress = progress;
        this.apkUri = apkUri;
        this.fileName = fileName;
    }


}
