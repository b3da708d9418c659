/*
 * Loads, records, plays, deletes and uploads a voice clip for the id passed in the launching
 * intent. onCreate reads the id, connects gestures on ivVoice (long press records, release stops,
 * single tap plays, double tap deletes) and a press-and-hold on tvVoice, builds the recorder, then
 * calls getUserAudio, which fetches the server clip URL and length and has downloadUserAudioFile
 * cache the clip locally. The fields voiceFile, readerTime, isLuyin and netVoiceFilePath are the
 * shared state. An accepted recording replaces voiceFile and readerTime, the download fills
 * voiceFile only when it is still null, and save uploads whatever voiceFile and readerTime hold at
 * that moment.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.AudioRecorderAction;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.SpiderGestureDetector;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class VillageVoiceActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_long_time)
    TextView tvLongTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private String mId;
    private AudioRecorderAction audioRecorder;
    private ReaderImplCount mReaderImpl;
    private SpiderGestureDetector mGestureDetector;

    private File voiceFile;
    private boolean isLuyin = false;
    private String readerTime;

    private int mClickcount = 0;

    private volatile boolean isPlaying;
    private MediaPlayer mediaPlayer;
    private String netVoiceFilePath;
    private int count = 0;
    private long mFirstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);

        // Without an "id" extra the screen shows a toast and calls finish(), since the fetch, save
        // and delete requests all send mId.
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
        } else {
            Toast.makeText(mContext, "请传入id", Toast.LENGTH_SHORT).show();
            this.finish();
        }

        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        // Every touch on ivVoice goes to mGestureDetector, which reports long press, release,
        // single tap and double tap to MyGestureListener below.
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // Returning true for every action consumes ACTION_DOWN; Android delivers the matching
        // ACTION_UP to this view only when the down event was consumed.
        tvVoice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();

                        break;
                    case MotionEvent.ACTION_UP:
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(VillageVoiceActivity.this.readerTime) ? "0" : VillageVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                return true;
            }
        });

        //录音工具
        audioRecorder = new AudioRecorderAction(getBaseContext());

        //录音回调与展示
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String filePath) {
                // An empty path means the recorder produced no file, which is reported as too
                // short.
                if (TextUtils.isEmpty(filePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }

                // A recording is kept only when 1 ≤ audioRecorder.getRecordTime() ≤ 60; anything
                // outside that range leaves the previous voiceFile and readerTime in place.
                if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                }

                if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }

                voiceFile = new File(filePath);
                isLuyin = true;
                // The length is rounded up to a whole number; for example, getReaderTime() of 4.2
                // gives ceil 5.0, which DecimalFormat("#") turns into "5".
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                // The state above is set before this check, so a missing file is only reported by
                // a toast.
                if (voiceFile.exists()) {
                    Log.d("ShopGuideVoiceActivity", "录制的路径==" + filePath);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        };


        getUserAudio();
    }

    /**
     * On a reply that passes okData(), the content JSON gives the clip URL ("audio") and its
     * length ("readerTime"). The length label is filled in, then the clip is downloaded. A failed
     * request leaves the labels as the layout set them.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("id", mId);
        SpiderAsyncHttpClient.post("/g1/G1C/getVillageAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    // An absent or empty readerTime shows as "0 秒".
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) return;
        // A fixed file name is used, so each download overwrites the previous one. voiceFile
        // points at this path once the download finishes, unless something was recorded.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_village_voice.mp3");
        RequestParams params = new RequestParams();
        params.add("id", mId);
        // FileAsyncHttpResponseHandler writes the response body into netFile; a failed download is
        // ignored, so playback then has only a recording, if any.
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // The null check keeps a recording that was accepted while the download was still
                // running.
                if (voiceFile == null) voiceFile = file;
            }
        });
    }

    /**
     * Messages with what == 1 carry the running count from runnable and log once it passes 500. A
     * what == 2 message stops the runnable, treats a final count of 200 or less as a click and
     * anything larger as the end of a long press, then resets count to 0.
     */
    private Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d("ShopGuideVoiceActivity", "msg.arg1:" + msg.arg1);
                if (msg.arg1 > 500) {//msg.arg1，记录时间会随着handler的发送逐次递增
                    Log.d("ShopGuideVoiceActivity", "长按开始");
                }
            } else if (msg.what == 2) {
                mHandle.removeCallbacks(runnable);
                Log.d("ShopGuideVoiceActivity", "最后count==" + msg.arg1);
                if (msg.arg1 <= 200) {
                    Log.d("ShopGuideVoiceActivity", "单击");
                } else {//长按结束
                    Log.d("ShopGuideVoiceActivity", "长按结束");
                }
                count = 0;
            }
            return false;
        }
    });

    /**
     * Each run adds 100 to count and reposts itself 100 ms later, so count roughly tracks elapsed
     * milliseconds. For example, three runs give 300, which the handler treats as a long press.
     * The loop continues until removeCallbacks in the what == 2 branch.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count = count + 100;
            Message msg = mHandle.obtainMessage();
            msg.what = 1;
            msg.arg1 = count;
            mHandle.sendMessage(msg);
            mHandle.postDelayed(this, 100);
        }
    };

    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save: {
                save();
                break;
            }
            case R.id.left_icon:
                finish();
                break;
        }
    }

    /**
     * Sends voiceFile, id and readerTime as one multipart POST. RequestParams.put throws
     * FileNotFoundException when the file is not on disk, and that is reported by the catch below.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            params.put("voice", voiceFile);
            params.put("id", mId);
            params.put("readerTime", readerTime);

            SpiderAsyncHttpClient.post("/g1/G1C/addVillageAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                    dismissProgressDialog();
                    // A null body becomes an empty string, so Response is always built from a
                    // String.
                    Response response = new Response(bytes == null ? "" : new String(bytes));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the calling screen that a clip was uploaded before this one
                    // closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到录音文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 长按录音
     */
    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * 播放录音
     */
    private void playVoice(String filepath) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(filepath)) {
                // Returning here leaves a MediaPlayer that is released on the next play or at
                // destroy.
                if (voiceFile == null) return;
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(filepath);
                mediaPlayer.setDataSource(mContext, uri);
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playEndOrFail(true);
                }
            });
            // Returning true marks the error as handled; MediaPlayer calls the completion listener
            // after an error only when onError returns false, so playEndOrFail runs once.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playEndOrFail(false);
                    return true;
                }
            });
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            // prepare() is synchronous. A source that cannot be opened throws IOException here,
            // and that is reported as a failed playback.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Shared end path for completion, error and IOException: it shows a toast, then tears the
     * player down and nulls it so neither the next play nor onDestroy touches a released instance.
     */
    private void playEndOrFail(boolean success) {
        isPlaying = false;
        if (success) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // Listeners are removed first so teardown cannot call back into this method.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop() throws IllegalStateException in states where stopping is not allowed,
                // such as after an error. Catching it lets reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player if playback is still running or a player was created but never started.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Maps ivVoice gestures: long press starts recording, release stops it and refreshes the
     * labels, single tap plays and double tap deletes.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {
        public MyGestureListener() {
            super();
        }

        @Override
        public void onLongPress(MotionEvent e) {//长按后录音
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();
        }

        @Override
        public void onLongPressUp(MotionEvent e) {//取消录音
            Log.d("MyGestureListener", "长按取消录音");
            mReaderImpl.cancelDg();
            // Shows the kept length, or "0" when none is kept, the same way as the tvVoice
            // ACTION_UP branch.
            String readerTime = TextUtils.isEmpty(VillageVoiceActivity.this.readerTime) ? "0" : VillageVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {//单击播放录音
            Log.d("MyGestureListener", "单击播放录音");
            playVoice("");
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d("MyGestureListener", "双击删除录音");
            deleteVoice();
            return true;
        }
    }

    /**
     * 删除录音
     */
    private void deleteVoice() {
        // isLuyin is set when a recording succeeds. While it is true, a double tap deletes that
        // recording.
        if (isLuyin) {//删除本地录音
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：" + 0 + " 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {//删除服务器上的录音
            // The server copy can only be deleted once a URL has been loaded. netVoiceFilePath is
            // cleared after deletion.
            if (TextUtils.isEmpty(netVoiceFilePath)) return;
            // The server copy is deleted only after confirmation. The negative button does nothing
            // beyond the dialog's default dismissal.
            new AlertDialog.Builder(mContext).setMessage("是否删除服务器上的录音？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    RequestParams params = new RequestParams();
                    params.add("id", mId);
                    SpiderAsyncHttpClient.post("/g1/G1C/delVillageAudio", params, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString);
                            if (response.ok()) {
                                // Clearing the path and voiceFile means a later double tap returns
                                // early and a tap has nothing to play; the cached net file stays
                                // on disk.
                                netVoiceFilePath = null;
                                voiceFile = null;
                                tvLongTime.setText("0 秒");
                                tvVoiceTime.setText("当前录音时长：" + 0 + " 秒");
                                Toasty.success(mContext, "已删除服务器上的录音", Toast.LENGTH_LONG).show();
                            } else {
                                Toasty.error(mContext, response.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }
                    });
                }
            }).show();
        }
    }
}
