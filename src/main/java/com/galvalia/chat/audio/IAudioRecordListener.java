/*
 * AudioRecordManager calls these on the thread that drives it, and the tick's calls come on the
 * main thread.
 */
package com.galvalia.chat.audio;

import android.net.Uri;

/**
 * What AudioRecordManager tells the screen while a voice message is recorded: the tip popup's
 * states, the volume, and the recorded file.
 */
public interface IAudioRecordListener {

    void initTipView();

    /** The last seconds before the longest recording stops by itself. */
    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    /**
     * duration is in whole seconds, truncated: 2.7 s gives 2; it is never below 1.
     */
    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
