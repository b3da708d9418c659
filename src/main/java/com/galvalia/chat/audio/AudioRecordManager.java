/*
 * A non-null recorder marks a recording in progress, and every method checks it first. startRecord
 * makes the recorder and starts the tick, and willCancelRecord and continueRecord flip cancel.
 * stopRecord measures the length, lets the recorder go through destroyRecord, then deletes the
 * file or hands it on. The tick runs on the main looper; the other listener calls come on the
 * caller's thread.
 */
package com.galvalia.chat.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records the voice messages of the chat keyboard, one at a time, into the save path: pressing
 * starts, sliding away marks the recording to be cancelled, releasing stops. A recording under a
 * second is dropped as too short; one stops by itself after MAX_SECONDS, with a countdown over the
 * last COUNTDOWN_SECONDS. The listener shows each state and gets the finished file.
 */
public class AudioRecordManager {
    private static final int MAX_SECONDS = 60;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final int TICK_MILLIS = 200;
    private static AudioRecordManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAudioRecordListener listener;
    private String savePath;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancel;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds left: after 52.3 s, 52 seconds have passed and left is 8, so the
            // countdown shows 8.
            int left = MAX_SECONDS - (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            if (left <= 0) {
                stopRecord();
                return;
            }
            // In the last COUNTDOWN_SECONDS the countdown replaces the volume, unless the
            // recording is marked to be cancelled.
            if (left <= COUNTDOWN_SECONDS && !cancel) {
                listener.setTimeoutTipView(left);
            } else {
                // getMaxAmplitude gives the peak since its last call; 8000 becomes 10.
                listener.onAudioDBChanged(recorder.getMaxAmplitude() / 800);
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    /**
     * One manager for the process: a later screen gets the same recorder, and its
     * setAudioRecordListener replaces the earlier listener.
     */
    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public void setAudioSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        // A second press while recording, or a press before a listener is set, does nothing.
        if (recorder != null || listener == null) {
            return;
        }
        cancel = false;
        file = new File(savePath, System.currentTimeMillis() + ".amr");
        // setAudioSavePath must come first: with a null savePath the file has no parent folder.
        file.getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure no recording is in progress and the listener hears nothing.
            recorder.release();
            recorder = null;
            return;
        }
        // Taken only after start succeeds, so set-up time counts toward neither the one-second
        // minimum nor MAX_SECONDS.
        startTime = SystemClock.elapsedRealtime();
        listener.initTipView();
        listener.setRecordingTipView();
        listener.onStartRecord();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void willCancelRecord() {
        if (recorder != null && !cancel) {
            cancel = true;
            listener.setCancelTipView();
        }
    }

    public void continueRecord() {
        if (recorder != null && cancel) {
            cancel = false;
            listener.setRecordingTipView();
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Read before destroyRecord; 999 ms is too short, and 2.7 s reaches onFinish as 2.
        long millis = SystemClock.elapsedRealtime() - startTime;
        destroyRecord();
        // The cancel mark is checked before the length, so a cancelled long recording is deleted
        // too.
        if (cancel) {
            file.delete();
            listener.destroyTipView();
        } else if (millis < 1000) {
            file.delete();
            listener.setAudioShortTipView();
            // The hide 500 ms later goes to the listener that showed the tip, even if another
            // listener is set meanwhile.
            final IAudioRecordListener shown = listener;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shown.destroyTipView();
                }
            }, 500);
        } else {
            listener.destroyTipView();
            listener.onFinish(Uri.fromFile(file), (int) (millis / 1000));
        }
    }

    /** Lets the recorder go; what it recorded so far stays in the file. */
    public void destroyRecord() {
        // Removing the tick first keeps it from calling the recorder after release; called
        // directly, this ends a recording without telling the listener.
        handler.removeCallbacks(tick);
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was taken: the file holds nothing
        }
        recorder.release();
        recorder = null;
    }
}
