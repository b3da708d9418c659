package com.telnonor.spider.channel_j_quan_recreation.customer;

import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;

/**
 * Plays a voice clip from a URL on a worker thread; when playback completes or fails, the
 * animation stops, resets to its first frame and the player is released.
 */
class MerchantPreview$10 extends Thread {
    final MerchantPreview this$0;
    final String voicePath;

    MerchantPreview$10(MerchantPreview this$0, String voicePath) {
        super();
        this.this$0 = this$0;
        this.voicePath = voicePath;
    }

    @Override
    public void run() {
        RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(voicePath).build(), (mediaPlayer) -> {
            this$0.mAudioDrawable.stop();
            this$0.mAudioDrawable.selectDrawable(0);
            RxAudioPlayer.getInstance().stopPlay();
        }, (mediaPlayer, what, extra) -> {
            this$0.mAudioDrawable.stop();
            this$0.mAudioDrawable.selectDrawable(0);
            RxAudioPlayer.getInstance().stopPlay();
            // Returning true marks the error as handled.
            return true;
        });
    }
}
