/*
 * Plays a local voice file on its own thread through the shared RxAudioPlayer instance. When
 * playback completes or reports an error, it resets the preview's voice animation and stops the
 * player.
 */
package com.telnonor.spider.channel_k_quan.customer;

import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;

import java.io.File;

class FileVoicePlayer extends Thread {
    private final MerchantPreview preview;
    private final File voiceFile;

    FileVoicePlayer(MerchantPreview preview, File file) {
        this.preview = preview;
        voiceFile = file;
    }

    @Override
    public void run() {
        RxAudioPlayer.getInstance()
                .playNonRxy(RxPlayConfig.file(voiceFile).build(), mediaPlayer -> {
                    // On completion the animation is stopped and set back to frame 0, its resting
                    // image, and then the shared player is stopped.
                    preview.mAudioDrawable.stop();
                    preview.mAudioDrawable.selectDrawable(0);
                    RxAudioPlayer.getInstance().stopPlay();
                }, (mediaPlayer, i, i1) -> {
                    preview.mAudioDrawable.stop();
                    preview.mAudioDrawable.selectDrawable(0);
                    RxAudioPlayer.getInstance().stopPlay();
                    // The error callback runs the same reset and returns true to report the error
                    // as handled.
                    return true;
                });
    }
}
