/*
 * Shows a countdown dialog while AudioRecorderAction records to one file, and turns the recorder's
 * amplitude callbacks into a volume image. showDg builds the dialog, starts recording and
 * schedules a once-a-second tick on a main-looper Handler; the tick counts time down and calls
 * cancelDg at zero. cancelDg and the dialog's cancel listener both reset time to countTime and
 * clear the Handler's queue, so the next showDg counts from the full length again. The constructor
 * registers this object as the recorder's listener, so the recorder's callbacks arrive here.
 */
package com.telnonor.spider.audio;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.R;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.utils.LogUtil;

import java.io.File;

public class ReaderImplCount implements AudioRecorderAction.RecorderListener {
    /**
     * Seconds left in the current countdown; each tick decrements it and closing the dialog
     * restores it from countTime.
     */
    private int time = 5;
    private Dialog dialog;
    private Context context;
    private TextView tvTime;
    private ImageView mDialogBackground;
    private AudioRecorderAction audioRecorder;
    private Handler mhHandler;
    /**
     * Countdown length kept from the constructor, used to restore time after each recording.
     */
    private int countTime;

    public ReaderImplCount(Context context, int time, AudioRecorderAction audioRecorder) {
        this.context = context;
        this.time = time;
        countTime = time;
        mhHandler = new Handler(Looper.getMainLooper()); //获取主线程的handler
        this.audioRecorder = audioRecorder;
        audioRecorder.setRecorderListener(this);
    }

    @Override
    public void onStart() {

    }


    @Override
    public void recording(final double amplitude) {
        // The amplitude callback can come from any thread; posting to the main-looper Handler
        // keeps the ImageView update on the UI thread.
        mhHandler.post(new Runnable() {
            @Override
            public void run() {
                setDialogImg(amplitude);
            }
        });
    }

    @Override
    public void stop(String filePath) {
        LogUtil.e("ReaderImplCount", "stop");
        // The short-recording toast appears only when AudioRecorderAction.recordStart is non-zero
        // and the recorder reported an empty path.
        if (AudioRecorderAction.recordStart != 0) {

            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(context, context.getString(R.string.record_time_too_short), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void recordTime(float recordTime) {
        LogUtil.d("ReaderImplCount", "recordTime:" + recordTime);
    }

    /**
     * Each call builds a new Dialog and replaces the previous reference, which cancelDg, getDialog
     * and isShowDialog then use.
     */
    public void showDg() {
        dialog = new Dialog(context, R.style.DialogPrompt);
        dialog.setContentView(R.layout.chat_voice_dialog_time);
        tvTime = (TextView) dialog.findViewById(R.id.tv_time);
        mDialogBackground = (ImageView) dialog.findViewById(R.id.chat_voice);
        tvTime.setText(String.valueOf(time));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Covers a back-key dismissal: stops a recording still running and resets the countdown.
                mhHandler.removeCallbacksAndMessages(null);
                // Restores the count so a later showDg starts from the constructor value.
                time = countTime;
                try {
                    // cancelDg clears mIsStart before calling dialog.cancel(), so when this
                    // listener runs afterwards stopRecord is not called a second time.
                    if (audioRecorder.mIsStart) {
                        audioRecorder.mIsStart = false;
                        audioRecorder.stopRecord();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The parent folder is created before startRecord writes into it; any failure here is only
        // logged, and the dialog and countdown still start.
        try {
            //调用录音器录音
            File audioFile = new File(getAudioPath(context), getAudioName());
            File dirFile = audioFile.getParentFile();
            if (!dirFile.exists()) dirFile.mkdirs();
            audioRecorder.mIsStart = true;
            audioRecorder.startRecord(context, audioFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();

        // With time 5, ticks at 1 s to 5 s show 4, 3, 2, 1, 0, and the fifth tick calls cancelDg
        // instead of rescheduling itself.
        mhHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //倒计时，每秒减一
                time--;
                tvTime.setText(String.valueOf(time));
                if (time <= 0) {
                    //取消dialog
                    cancelDg();
                } else {
                    mhHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    public void cancelDg() {
        // Has no effect when no dialog was shown or it is already closed, so a second call does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            try {
                //停止 录音
                audioRecorder.mIsStart = false;
                audioRecorder.stopRecord();

                time = countTime;
                mhHandler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.cancel();
        }
    }

    public boolean isShowDialog() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Maps amplitude in steps of 2333: for example 5000 falls in [4666, 6999) and shows
     * ic_volume_2. Every value from 18664 up to 27996 shows ic_volume_8, while negative values or
     * 27996 and above leave the image unchanged.
     */
    private void setDialogImg(double amplitude) {
        if (0 <= amplitude && amplitude < 2333) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_0);
        } else if (2333 <= amplitude && amplitude < 4666) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_1);
        } else if (4666 <= amplitude && amplitude < 6999) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_2);
        } else if (6999 <= amplitude && amplitude < 9332) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_3);
        } else if (9332 <= amplitude && amplitude < 11665) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_4);
        } else if (11665 <= amplitude && amplitude < 13998) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_5);
        } else if (13998 <= amplitude && amplitude < 16331) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_6);
        } else if (16331 <= amplitude && amplitude < 18664) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_7);
        } else if (18664 <= amplitude && amplitude < 20997) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_8);
        } else if (20997 <= amplitude && amplitude < 23330) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_8);
        } else if (23330 <= amplitude && amplitude < 25663) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_8);
        } else if (25663 <= amplitude && amplitude < 27996) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_8);
        }
    }

    public float getReaderTime() {
        return audioRecorder.getRecordTime();
    }

    /**
     * Uses a voice folder under external storage when it is mounted, otherwise a voice folder
     * beside the app's external cache directory, creating it if absent.
     */
    public static File getAudioPath(Context context) {
        File audioPath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            audioPath = new File(Environment.getExternalStorageDirectory() + "/车在网/", "voice");
        } else {
            final File cacheDir = FeatureFunction.getExternalCacheDir(context);
            audioPath = new File(cacheDir.getParentFile(), "voice");
        }
        if (!audioPath.exists()) {
            audioPath.mkdirs();
        }
        return audioPath;
    }

    /**
     * Returns a constant, so every recording started by showDg is written to the same file.
     */
    public static String getAudioName() {
        return "dao_gou.mp3";
    }
}
