/*
 * Plays a voice clip from a URL or path on its own thread through the shared RxAudioPlayer
 * instance. When playback completes or reports an error, it resets the preview's voice animation
 * and stops the player.
 */
package com.telnonor.spider.channel_k_quan.customer;

import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;

class UrlVoicePlayer extends Thread {
    private final MerchantPreview preview;
    private final String voicePath;

    UrlVoicePlayer(MerchantPreview preview, String path) {
        this.preview = preview;
        voicePath = path;
    }

    @Override
    public void run() {
        RxAudioPlayer.getInstance()
                .playNonRxy(RxPlayConfig.url(voicePath).build(), mediaPlayer -> {
                    // On completion the animation stops and returns to frame 0, its resting image,
                    // before the shared player is stopped.
                    preview.mAudioDrawable.stop();
                    preview.mAudioDrawable.selectDrawable(0);
                    RxAudioPlayer.getInstance().stopPlay();
                }, (mediaPlayer, i, i1) -> {
                    preview.mAudioDrawable.stop();
                    preview.mAudioDrawable.selectDrawable(0);
                    RxAudioPlayer.getInstance().stopPlay();
                    // The error callback repeats the same reset and returns true to report the
                    // error as handled.
                    return true;
                });
    }
}
