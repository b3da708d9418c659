/*
 * Runs one network playback per started thread through the shared RxAudioPlayer and uses the
 * preview's mAudioDrawable as the playing indicator.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;

/**
 * Plays a voice clip from a URL on a worker thread; when playback completes or fails, the
 * animation stops, resets to its first frame and the player is released.
 */
class UrlVoicePlayer extends Thread {
    final MerchantPreview preview;
    final String voicePath;

    UrlVoicePlayer(MerchantPreview preview, String voicePath) {
        super();
        this.preview = preview;
        this.voicePath = voicePath;
    }

    @Override
    public void run() {
        // run() only starts playback and returns. Completion and error then run the same cleanup,
        // so a clip that fails leaves the animation exactly as a finished clip would.
        RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(voicePath).build(), (mediaPlayer) -> {
            preview.mAudioDrawable.stop();
            preview.mAudioDrawable.selectDrawable(0);
            // stopPlay releases the shared player so that the next clip starts from a fresh state.
            RxAudioPlayer.getInstance().stopPlay();
        }, (mediaPlayer, what, extra) -> {
            preview.mAudioDrawable.stop();
            preview.mAudioDrawable.selectDrawable(0);
            RxAudioPlayer.getInstance().stopPlay();
            // Returning true marks the error as handled.
            return true;
        });
    }
}
