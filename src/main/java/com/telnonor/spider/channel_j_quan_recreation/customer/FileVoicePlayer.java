/*
 * Runs one playback of a local file through the shared RxAudioPlayer on its own thread and resets
 * the preview's audio animation when that playback ends or fails.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;

import java.io.File;

/**
 * Plays a local voice file on a worker thread; on completion or error the animation stops, shows
 * its first frame and the player is released.
 */
class FileVoicePlayer extends Thread {
    final MerchantPreview preview;
    final File voiceFile;

    /**
     * Only stores its inputs; start() must be called, not run(), for playback to begin off the
     * caller's thread.
     */
    FileVoicePlayer(MerchantPreview preview, File voiceFile) {
        super();
        this.preview = preview;
        this.voiceFile = voiceFile;
    }

    @Override
    public void run() {
        // playNonRxy takes a completion callback and an error callback; both do the same reset, so
        // the icon looks the same whichever way playback ends.
        RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(voiceFile).build(), (mediaPlayer) -> {
            preview.mAudioDrawable.stop();
            preview.mAudioDrawable.selectDrawable(0);
            RxAudioPlayer.getInstance().stopPlay();
        }, (mediaPlayer, what, extra) -> {
            preview.mAudioDrawable.stop();
            preview.mAudioDrawable.selectDrawable(0);
            RxAudioPlayer.getInstance().stopPlay();
            // Returning true tells the player the error was handled.
            return true;
        });
    }
}
