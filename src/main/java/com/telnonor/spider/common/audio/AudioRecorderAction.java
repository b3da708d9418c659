/*
 * Drives a MediaRecorder that writes the microphone to the file as AAC in MPEG-4. startRecord sets
 * it up, starts it and posts a tick on the main thread that reports level and elapsed time every
 * 100 ms. stopRecord cancels the tick, stops and frees the recorder, and gives the listener the
 * path, or null after deleting the file. Called with no recorder running, stopRecord returns at
 * once.
 */
package com.telnonor.spider.common.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to a file and tells its listener the volume while it records, then the
 * file (null when the recording was too short to keep).
 */
public class AudioRecorderAction {
    /** 1 while a recording runs, else 0. */
    public static int recordStart = 0;
    /** Set by the recording dialog while it records. */
    public boolean mIsStart;

    /**
     * Main-looper handler, so tick and its listener calls run on the UI thread whatever thread
     * started the recording.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private RecorderListener listener;
    private File file;
    private long startTime;
    private long endTime;

    public interface RecorderListener {
        void onStart();

        /** The volume now, as MediaRecorder's amplitude (0 to 32767). */
        void recording(double db);

        /** Seconds recorded so far. */
        void recordTime(float timeLen);

        void stop(String audioPath);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && listener != null) {
                listener.recording(recorder.getMaxAmplitude());
                listener.recordTime(getRecordTime());
                // Re-posts itself until stopRecord removes it or the recorder or listener is null;
                // getMaxAmplitude gives the peak since its previous call, so each report covers
                // about the last 100 ms.
                handler.postDelayed(this, 100);
            }
        }
    };

    public AudioRecorderAction(Context context) {
    }

    public void setRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }

    public void startRecord(Context context, File file) throws IOException {
        this.file = file;
        // MediaRecorder needs this order: source, then format, then encoder and file, then prepare
        // before start; otherwise it throws IllegalStateException.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        recordStart = 1;
        startTime = SystemClock.elapsedRealtime();
        endTime = 0;
        if (listener != null) {
            listener.onStart();
        }
        handler.post(tick);
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        String path = null;
        try {
            recorder.stop();
            path = file.getAbsolutePath();
        } catch (RuntimeException tooShort) {
            // stop throws when too little was recorded; the partial file goes and path stays null,
            // so the listener gets null.
            file.delete();
        }
        recorder.release();
        recorder = null;
        endTime = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.stop(path);
        }
        recordStart = 0;
    }

    /** Seconds of the recording running now, or of the last one. */
    public float getRecordTime() {
        long end = endTime == 0 ? SystemClock.elapsedRealtime() : endTime;
        return (end - startTime) / 1000f;
    }
}
