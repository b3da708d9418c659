/*
 * Runs a timed voice-recording dialog. showDg builds the dialog, starts AudioRecorderAction
 * writing to a fixed file, and posts a once-a-second countdown on a main-thread handler that calls
 * cancelDg when it reaches zero. The recorder reports back through the listener methods, and
 * volume readings are posted to the main thread to swap the level image. Recording ends through
 * cancelDg or the dialog's cancel listener. Both clear pending handler callbacks and restore time
 * from countTime, so the next showDg starts from the full count.
 */
package com.telnonor.spider.common.audio;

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

import com.frame.util.LogUtil;
import com.telnonor.spider.R;
import com.telnonor.spider.common.FileUtils;

import java.io.File;

public class ReaderImplCount implements AudioRecorderAction.RecorderListener {
    private Context context;
    private Dialog dialog;//录音界面
    private ImageView mDialogBackground;
    private Handler handler;
    private AudioRecorderAction audioRecorder;

    /**
     * time is the number of seconds left, shown in tvTime and lowered by the countdown. countTime
     * keeps the starting value so each stop can restore it.
     */
    private int time = 5, countTime;

    private TextView tvTime;

    public ReaderImplCount(Context context, int time, AudioRecorderAction rth) {
        this.context = context;
        this.time = time;
        this.countTime = time;
        // Bound to the main looper so the volume updates posted from recording() and the countdown
        // runnable run on the thread that may change views.
        handler = new Handler(Looper.getMainLooper());
        audioRecorder = rth;
        audioRecorder.setRecorderListener(this);
    }


    @Override
    public void recording(final double db) {//显示音波的效果

        handler.post(new Runnable() {
            @Override
            public void run() {
                setDialogImg(db);
            }
        });
    }


    @Override
    public void stop(String audioPath) {
        LogUtil.e("ReaderImplCount", "stop");
        // recordStart is a static flag on AudioRecorderAction. While it is 0 the stop is ignored
        // and no toast appears.
        if (AudioRecorderAction.recordStart == 0) {//不是录音状态
            return;
        }
        // An empty path from the recorder is reported to the user as a recording that was too
        // short.
        if (TextUtils.isEmpty(audioPath)) {
            Toast.makeText(context, context.getString(R.string.record_time_too_short), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void recordTime(float timeLen) {//录音时间
        LogUtil.d("ReaderImplCount", "recordTime:" + timeLen);
    }


    public Dialog getDialog() {
        return dialog;
    }

    public void showDg() {

        dialog = new Dialog(context, R.style.DialogPrompt);
        dialog.setContentView(R.layout.chat_voice_dialog_time);
        tvTime = (TextView) dialog.findViewById(R.id.tv_time);
        mDialogBackground = (ImageView) dialog.findViewById(R.id.chat_voice);
        // The label starts at the full count, for example 5, before the first tick.
        tvTime.setText(String.valueOf(time));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Covers a back-key dismissal: stops a recording still running and resets the countdown.
                handler.removeCallbacksAndMessages(null);
                time = countTime;
                try {
                    // The mIsStart check stops the recorder only once. When cancelDg has already
                    // cleared the flag and then cancels the dialog, this listener skips
                    // stopRecord.
                    if (audioRecorder.mIsStart) {
                        audioRecorder.mIsStart = false;
                        audioRecorder.stopRecord();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Exceptions here are only printed, so the dialog and the countdown still appear even if
        // recording failed to start.
        try {
            File audioPath = getAudioPath(context);
            // The name is the same on every call, so each recording replaces the previous
            // voice/dao_gou.mp3.
            File dao_gou = new File(audioPath, getAudioName());
            File parentFile = dao_gou.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            audioRecorder.mIsStart = true;
            audioRecorder.startRecord(context, dao_gou);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
        // With time 5, the ticks at 1 to 5 seconds show 4, 3, 2, 1 and 0, and the fifth tick calls
        // cancelDg, so recording lasts about time seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                time--;
                tvTime.setText(String.valueOf(time));
                if (time <= 0) {
                    cancelDg();
                } else {
                    handler.postDelayed(this, 1000);
                }

            }
        }, 1000);

    }

    public void cancelDg() {
        // It acts only while the dialog is showing, so repeated calls, or calls after a back-key
        // cancel, do nothing.
        if (dialog != null && dialog.isShowing()) {
            try {
                audioRecorder.mIsStart = false;
                audioRecorder.stopRecord();
                time = countTime;
                handler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // cancel() also runs the cancel listener set in showDg, which finds mIsStart already
            // false.
            dialog.cancel();
        }

    }

    public boolean isShowDialog() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 不同音量等级
     *
     * @param db
     */
    private void setDialogImg(double db) {
        // Each band is 2333 wide. For example, db 5000 falls in [4666, 6999) and shows
        // ic_volume_2. Every value from 18664 up to 27996 shows ic_volume_8, and values below 0 or
        // from 27996 up leave the current image unchanged.
        if (0 <= db && db < 2333) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_0);
        } else if (2333 <= db && db < 4666) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_1);
        } else if (4666 <= db && db < 6999) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_2);
        } else if (6999 <= db && db < 9332) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_3);
        } else if (9332 <= db && db < 11665) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_4);
        } else if (11665 <= db && db < 13998) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_5);
        } else if (13998 <= db && db < 16331) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_6);
        } else if (16331 <= db && db < 18664) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_7);
        } else if (18664 <= db && db < 20997) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_8);
        } else if (20997 <= db && db < 23330) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_8);
        } else if (23330 <= db && db < 25663) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_8);
        } else if (25663 <= db && db < 27996) {
            mDialogBackground.setImageResource(R.mipmap.ic_volume_8);
        }
    }

    //录音的时间
    public float getReaderTime() {
        return audioRecorder.getRecordTime();
    }

    //获取录音的路径
    public static File getAudioPath(Context context) {
        File voicePath = null;
        // With external storage mounted, the folder sits under a fixed directory at the storage
        // root. Otherwise it is a voice folder beside the app's external cache directory.
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            voicePath = new File(Environment.getExternalStorageDirectory() + "/三不多临时文件/", "voice");
        } else {
            // 获取 app 专属目录
            File externalCacheDir = FileUtils.getExternalCacheDir(context);
            voicePath = new File(externalCacheDir.getParentFile(), "voice");
        }
        // The folder is created on demand, so callers can place files in it directly.
        if (!voicePath.exists()) {
            voicePath.mkdirs();
        }

        return voicePath;
    }

    public static String getAudioName() {
        return "dao_gou.mp3";
    }

    @Override
    public void onStart() {

    }


}
