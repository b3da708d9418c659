/*
 * Shows recording feedback in a full-screen popup and passes recording start and finish on to a
 * subclass. initTipView inflates the popup and keeps its three views in fields. The state setters
 * then only change those views, and they do nothing unless the popup exists. destroyTipView
 * dismisses the popup and clears the fields, which also stops later volume updates.
 */
package com.galvalia.chat.audio;

import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalia.chat.R;

/**
 * 说明：录音事件监听事件
 */

public abstract class AudioRecordListenerImpl implements IAudioRecordListener {

    /**
     * 音量显示图片
     */
    private ImageView mStateIV;
    /**
     * 录音状态文字提示
     */
    private TextView mStateTV;
    /**
     * 录音时间限制文字提示
     */
    private TextView mTimerTV;

    private PopupWindow mRecordWindow;

    /**
     * View whose window the popup is attached to and whose context inflates the layout.
     */
    private View rootView;

    public AudioRecordListenerImpl(View view) {
        this.rootView = view;
    }

    @Override
    public void initTipView() {
        // Must run before any state setter, since those do nothing while mRecordWindow is null.
        View view = View.inflate(rootView.getContext(), R.layout.popup_audio_wi_vo, null);
        mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
        mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
        mTimerTV = (TextView) view.findViewById(R.id.rc_audio_timer);
        mRecordWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRecordWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        mRecordWindow.setFocusable(true);
        mRecordWindow.setOutsideTouchable(false);
        mRecordWindow.setTouchable(false);
    }

    @Override
    public void setTimeoutTipView(int counter) {
        if (mRecordWindow != null) {
            // Hides the volume image so the countdown number takes its place.
            mStateIV.setVisibility(View.GONE);
            mStateTV.setVisibility(View.VISIBLE);
            mStateTV.setText(R.string.voice_rec);
            // A transparent background removes the rounded background that setCancelTipView may
            // have applied.
            mStateTV.setBackgroundColor(Color.argb(0, 0, 0, 0));
            mTimerTV.setText(String.format("%s", counter));
            mTimerTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRecordingTipView() {
        if (mRecordWindow != null) {
            mStateIV.setVisibility(View.VISIBLE);
            mStateIV.setImageResource(R.mipmap.ic_volume_1);
            mStateTV.setVisibility(View.VISIBLE);
            mStateTV.setText(R.string.voice_rec);
            mStateTV.setBackgroundColor(Color.argb(0, 0, 0, 0));
            mTimerTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAudioShortTipView() {
        if (mRecordWindow != null) {
            // Changes only the image and text, so visibility stays as the previous state left it.
            mStateIV.setImageResource(R.mipmap.ic_volume_wraning);
            mStateTV.setText(R.string.voice_short);
        }
    }

    @Override
    public void setCancelTipView() {
        if (mRecordWindow != null) {
            mTimerTV.setVisibility(View.GONE);
            mStateIV.setVisibility(View.VISIBLE);
            mStateIV.setImageResource(R.mipmap.ic_volume_cancel);
            mStateTV.setVisibility(View.VISIBLE);
            mStateTV.setText(R.string.voice_cancel);
            mStateTV.setBackgroundResource(R.drawable.voice_corner_style);
        }
    }

    @Override
    public void destroyTipView() {
        // The null check makes a second call harmless. Clearing the views makes onAudioDBChanged
        // return early afterwards.
        if (mRecordWindow != null) {
            mRecordWindow.dismiss();
            mRecordWindow = null;
            mStateIV = null;
            mStateTV = null;
            mTimerTV = null;
        }
    }

    @Override
    public void onStartRecord() {
        startRecode();
    }

    @Override
    public void onFinish(Uri uri, int duration) {
        finishRecode(uri, duration);
    }

    @Override
    public void onAudioDBChanged(int db) {
        // Volume updates that arrive before initTipView or after destroyTipView are dropped.
        if (mStateIV == null) {
            return;
        }
        // Each step of 5 in db picks the next image. For example, db 17 gives 3 and shows
        // ic_volume_4, while db 35 or more falls to default and shows ic_volume_8.
        switch (db / 5) {
            case 0:
                mStateIV.setImageResource(R.mipmap.ic_volume_1);
                break;
            case 1:
                mStateIV.setImageResource(R.mipmap.ic_volume_2);
                break;
            case 2:
                mStateIV.setImageResource(R.mipmap.ic_volume_3);
                break;
            case 3:
                mStateIV.setImageResource(R.mipmap.ic_volume_4);
                break;
            case 4:
                mStateIV.setImageResource(R.mipmap.ic_volume_5);
                break;
            case 5:
                mStateIV.setImageResource(R.mipmap.ic_volume_6);
                break;
            case 6:
                mStateIV.setImageResource(R.mipmap.ic_volume_7);
                break;
            default:
                mStateIV.setImageResource(R.mipmap.ic_volume_8);
                break;
        }
    }

    /**
     * Called from onStartRecord when recording begins.
     */
    public abstract void startRecode();

    /**
     * Receives the recorded audio's Uri and duration as passed to onFinish.
     */
    public abstract void finishRecode(Uri uri, int duration);
}
