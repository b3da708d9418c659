/*
 * Keeps at most one MediaPlayer in a single shared instance whose methods all lock on it. A new
 * sound always stops and frees the last one first, and getMediaPlayer returns only a player that
 * started.
 */
package com.telnonor.spider.common.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound at a time with a MediaPlayer.
 */
public class RxAudioPlayer {
    private static final RxAudioPlayer instance = new RxAudioPlayer();
    private MediaPlayer player;

    public static RxAudioPlayer getInstance() {
        return instance;
    }

    /**
     * Starts playing the sound in place of any other, telling the listeners when it ends or fails;
     * false when it can't be opened.
     */
    public synchronized boolean playNonRxy(RxPlayConfig config, MediaPlayer.OnCompletionListener onCompletion,
                                           MediaPlayer.OnErrorListener onError) {
        stopPlay();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // A file wins over an address; prepare is synchronous, so an address blocks this call
            // until the stream can play.
            mediaPlayer.setDataSource(config.file != null ? config.file.getAbsolutePath() : config.url);
            mediaPlayer.setOnCompletionListener(onCompletion);
            mediaPlayer.setOnErrorListener(onError);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Kept only after start succeeds; on failure the old player is already gone and no
            // player is kept.
            player = mediaPlayer;
            return true;
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            return false;
        }
    }

    public synchronized MediaPlayer getMediaPlayer() {
        return player;
    }

    public synchronized void stopPlay() {
        if (player != null) {
            try {
                // stop throws in some states; release runs regardless.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started or already stopped
            }
            player.release();
            player = null;
        }
    }
}
