/*
 * Carries a download's progress value with an optional file Uri and file name. The shorter
 * constructors delegate to the full one and leave the missing fields null.
 */
package com.telnonor.spider.common.update.event;

import android.net.Uri;

public class UpdateProgressEvent {

    public int progress;
    public Uri apkUri;
    public String fileName;

    public UpdateProgressEvent() {
        this(0,null,null);
    }

    public UpdateProgressEvent(int progress) {
        this(progress,null,null);
    }

    public UpdateProgressEvent(int progress, Uri apkUri, String fileName) {
        this.progress = progress;
        this.apkUri = apkUri;
        this.fileName = fileName;
    }
}
