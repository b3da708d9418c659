/*
 * Lets the older screens create the common voice recorder from their own package; the context goes
 * straight to it.
 */
package com.telnonor.spider.audio;

import android.content.Context;

/**
 * The voice recorder of the older screens, as
 * {@link com.telnonor.spider.common.audio.AudioRecorderAction}.
 */
public class AudioRecorderAction extends com.telnonor.spider.common.audio.AudioRecorderAction {

    public AudioRecorderAction(Context context) {
        super(context);
    }
}
