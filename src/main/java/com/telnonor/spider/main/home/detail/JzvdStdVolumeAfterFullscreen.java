/*
 * Video player view based on JzvdStd that adds a sound on/off button. An outside ImageView is
 * attached through setIvTopImageVoice, and its clicks flip the shared isOpenVoice flag and swap
 * the icon. The volume is pushed to the media interface only once playback is prepared. Before
 * that, a toggle just records the choice, and onPrepared applies it. The fullscreen and play
 * overrides only delegate to JzvdStd.
 */
package com.telnonor.spider.main.home.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

import com.telnonor.spider.R;

/**
 * 带声音开关的JzvdStd
 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStd {
    //声音是否打开
    private boolean isOpenVoice = true;
    //声音开关按钮
    private ImageView ivTopImageVoice;

    /**
     * Set by onPrepared in this class. While it is false, toggling changes only the flag and the
     * icon.
     */
    public boolean isPrepared = false;

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Attaching the button at once syncs its icon with the current sound state and installs the
     * toggle listener.
     */
    public void setIvTopImageVoice(ImageView ivTopImageVoice) {
        this.ivTopImageVoice = ivTopImageVoice;
        initVideoSwitch();
    }

    public void initVideoSwitch() {
        if (ivTopImageVoice != null) {
            // voice_open1 stands for sound on and voice_open0 for sound off.
            ivTopImageVoice.setImageResource(isOpenVoice ? R.mipmap.voice_open1 : R.mipmap.voice_open0);
            ivTopImageVoice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOpenVoice = !isOpenVoice;
                    ivTopImageVoice.setImageResource(isOpenVoice ? R.mipmap.voice_open1 : R.mipmap.voice_open0);
                    // Both volume arguments always come out equal, 1 and 1 when sound is on, 0 and
                    // 0 when muted.
                    if (isPrepared)
                        JZMediaManager.instance().jzMediaInterface.setVolume(isOpenVoice ? 1 : 0, !isOpenVoice ? 0 : 1);
                }
            });
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // The flag is set right after the base preparation, and the stored choice is applied at
        // once. A mute chosen before playback began therefore starts the video silent, with volume
        // (0, 0).
        isPrepared = true;
        //初始化声音
        JZMediaManager.instance().jzMediaInterface.setVolume(isOpenVoice ? 1 : 0, !isOpenVoice ? 0 : 1);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
    }
}
