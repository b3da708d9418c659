package com.telnonor.spider.channel_j_quan_recreation.customer;

import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;

import java.io.File;

/**
 * Plays a local voice file on a worker thread; on completion or error the animation stops, shows
 * its first frame and the player is released.
 */
class MerchantPreview$9 extends Thread {
    final MerchantPreview this$0;
    final File voiceFile;

    MerchantPreview$9(MerchantPreview this$0, File voiceFile) {
        super();
        this.this$0 = this$0;
        this.voiceFile = voiceFile;
    }

    @Override
    public void run() {
        RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(voiceFile).build(), (mediaPlayer) -> {
            this$0.mAudioDrawable.stop();
            this$0.mAudioDrawable.selectDrawable(0);
            RxAudioPlayer.getInstance().stopPlay();
        }, (mediaPlayer, what, extra) -> {
            this$0.mAudioDrawable.stop();
            this$0.mAudioDrawable.selectDrawable(0);
            RxAudioPlayer.getInstance().stopPlay();
            // Returning true tells the player the error was handled.
            return true;
        });
    }
}
