/*
 * Runs a screen where the user records a short voice guide, plays it back, deletes it and uploads
 * it. onCreate wires the microphone image to a gesture detector: a long press shows the recorder
 * dialog, its release cancels it, a single tap plays and a double tap deletes. It also wires press
 * and release on the text view to the same recorder dialog, then asks the server for the user's
 * stored audio. A stored URL is downloaded to a local file, so voiceFile, readerTime, isLuyin and
 * netVoiceFilePath are shared by recording, playback, deletion and save. Save posts voiceFile and
 * readerTime; on success it returns RESULT_OK and finishes.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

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
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.SpiderGestureDetector;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class HouseRentGuideVoiceActivity extends BaseActivity {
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
    private AudioRecorderAction audioRecorder;
    private ReaderImplCount mReaderImpl;
    /**
     * True once a recording has been accepted on this screen; deleteVoice uses it to choose between
     * deleting the file on the device and deleting the copy on the server.
     */
    private boolean isLuyin = false;
    /**
     * The file that playback and save use: an accepted recording or the downloaded server copy. It
     * is null before either exists and after a deletion.
     */
    private File voiceFile;
    private MediaPlayer mediaPlayer;
    private volatile boolean isPlaying;
    /**
     * Recording length in whole seconds as text, set from the server response or from an accepted
     * recording. It is shown on both labels, sent with save, and may be null.
     */
    private String readerTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // The detector must exist before the first touch reaches the image, because the touch
        // listener below forwards every event to it.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector's result is returned, so long press, its release, single tap and
                // double tap on the image all reach MyGestureListener.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only down and up are handled; other actions are consumed without effect.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();
                        break;
                    case MotionEvent.ACTION_UP:
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(HouseRentGuideVoiceActivity.this.readerTime) ? "0" : HouseRentGuideVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                // Returning true consumes each event, so the view keeps receiving the press until
                // ACTION_UP.
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // The subclass overrides stop to check a finished recording before accepting it.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String readerPath) {
                // An empty path means nothing usable was recorded.
                if (TextUtils.isEmpty(readerPath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                // Only a getRecordTime from 1 to 60 is accepted. Every early return leaves
                // voiceFile, isLuyin and readerTime unchanged, so the previous recording stays in
                // effect.
                if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                }
                if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                voiceFile = new File(readerPath);
                isLuyin = true;
                // Rounds the length up and formats it without decimals; for example 3.2 becomes
                // "4".
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                // The fields are already set when existence is checked, so a missing file only
                // produces a toast.
                if (voiceFile.exists()) {
                    Log.d("ShopGuideVoiceActivity", "录制的路径==" + readerPath);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.file_not_exist),
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        };
        // Runs after the recorder is set up. If the response arrives after a recording was
        // accepted, readerTime is replaced by the server's value.
        getUserAudio();
    }

    /**
     * Posts the user id and, when the response carries data, reads the audio URL and length from
     * its JSON content. A failed request is ignored and leaves the labels unchanged.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/g4/G4A/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    // A null or empty length is shown as "0 秒".
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    // Must come after netVoiceFilePath is set, because the download reads that
                    // field.
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
            }
        });
    }

    /**
     * 服务器上的录音地址
     */
    private String netVoiceFilePath;

    private void downloadUserAudioFile() {
        // With no server URL there is nothing to fetch, and voiceFile stays as it is.
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        // The download is written to a fixed file name, so each load overwrites the previous copy;
        // voiceFile points here once the download finishes, unless something was recorded.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                if (voiceFile == null) {
                    voiceFile = file;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
            }
        });
    }

    /**
     * iv_voice is bound here but has no case, so its click does nothing; the image is driven by
     * the touch listener instead.
     */
    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * Sends voiceFile, the user id and readerTime to the server as one request.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            // put with a File declares FileNotFoundException; when it is thrown the catch below
            // shows a toast and no request is sent.
            params.put("voice", voiceFile);
            params.put("server_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);
            SpiderAsyncHttpClient.post("/g4/G4A/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The progress dialog opened in onStart is dismissed on both the success path
                    // and the failure path.
                    dismissProgressDialog();
                    // A null body is parsed as an empty string, so the ok check still runs.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // The caller receives RESULT_OK only after the server accepts the upload.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到录音文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * @param voiceUrl 为空，则播放本地录音，否则播放远程录音
     */
    private void playVoice(String voiceUrl) {
        try {
            // Releasing the previous player first means repeated taps never hold two players at
            // once.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // An empty URL plays voiceFile; single tap always passes an empty URL.
            if (TextUtils.isEmpty(voiceUrl)) {
                if (voiceFile != null) {
                    mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
                } else {
                    // With no local file there is nothing to play; the freshly created player is
                    // released on the next play or at destroy.
                    return;
                }
            } else {
                Uri url = Uri.parse(voiceUrl);
                mediaPlayer.setDataSource(mContext, url);
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    playEndOrFail(true);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    playEndOrFail(false);
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);

            // prepare runs synchronously before start. An IOException from it or from
            // setDataSource is reported through playEndOrFail(false).
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {

            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Shows a finished or failed toast, then tears the player down so the next play creates a new
     * one.
     */
    private void playEndOrFail(boolean isEnd) {
        isPlaying = false;
        String s;
        if (isEnd) {
            s = "播放完毕";
        } else {
            s = "播放失败";
        }
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();

        if (mediaPlayer != null) {
            // Listeners are detached first so that stopping and resetting cannot call back into
            // this method.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop throws IllegalStateException when the player is not in a stoppable state,
                // for example after an error, so it is caught and reset and release still run.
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
        // The player is released before super.onDestroy so it does not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private SpiderGestureDetector mGestureDetector;

    private int mClickcount = 0;
    private long mFirstTime;

    /**
     * Receives the gestures forwarded from the image's touch listener.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        public MyGestureListener() {
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();
        }

        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            mReaderImpl.cancelDg();
            // Updates the labels the same way as releasing the text view, showing the kept length
            // or 0.
            String readerTime = TextUtils.isEmpty(HouseRentGuideVoiceActivity.this.readerTime) ? "0" : HouseRentGuideVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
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
     * Deleting a local recording needs no confirmation; a server copy is deleted only after the
     * dialog is confirmed, and netVoiceFilePath is cleared afterwards.
     */
    private void deleteVoice() {
        if (isLuyin) {
            // Fields are reset only if the delete succeeds; a failed delete changes nothing and
            // shows no message. If a server copy also exists, this tap removes only the local
            // file; the next double tap offers the server deletion, because isLuyin is now false.
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            // The server branch needs a URL from getUserAudio; without one, a double tap does
            // nothing.
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
                new AlertDialog.Builder(mContext).setMessage("是否删除服务器上的录音？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RequestParams params = new RequestParams();
                                params.add("server_id", ResearchCommon.getUserId(mContext));
                                SpiderAsyncHttpClient.post("/g4/G4A/delAudio", params, new TextHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        Response response = new Response(responseString);
                                        // The labels, the downloaded local copy and
                                        // netVoiceFilePath are cleared.
                                        if (response.ok()) {
                                            netVoiceFilePath = null;
                                            // Only the reference is dropped; the downloaded file
                                            // stays on disk until the next download overwrites it.
                                            voiceFile = null;
                                            tvLongTime.setText("0 秒");
                                            tvVoiceTime.setText("当前录音时长：0 秒");
                                            Toasty.success(mContext, "已删除服务器上的录音", Toast.LENGTH_LONG).show();
                                        } else {
                                            Toasty.error(mContext, response.getMsg(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers,
                                                          String responseString, Throwable throwable) {

                                    }
                                });
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Elapsed milliseconds counted in steps of 100 by runnable, and reset when a what == 2 message
     * arrives.
     */
    private int count = 0;
    private Handler mHandle = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // A what == 1 message is a timer tick whose arg1 holds the count. A count above 500,
            // for example 600 after six ticks, is logged as the start of a long press.
            if (message.what == 1) {
                Log.d("ShopGuideVoiceActivity", "msg.arg1:" + message.arg1);
                //处理长按事件
                if (message.arg1 > 500) {
                    //长按开始
                    Log.d("ShopGuideVoiceActivity", "长按开始");
                }
            } else if (message.what == 2) {
                // A what == 2 message stops the timer and classifies the press by arg1: 200 or
                // less is logged as a single tap, more as the end of a long press.
                mHandle.removeCallbacks(runnable);
                Log.d("ShopGuideVoiceActivity", "最后count==" + message.arg1);
                if (message.arg1 <= 200) {
                    //单击
                    Log.d("ShopGuideVoiceActivity", "单击");
                } else {
                    //长按结束
                    Log.d("ShopGuideVoiceActivity", "长按结束");
                }
                //重置计数
                count = 0;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private Runnable runnable = new Runnable() {
        // handler自带方法实现定时器
        @Override
        public void run() {
            // Each run adds 100, sends the new total as a what == 1 message, and schedules itself
            // 100 ms later. It keeps repeating until removeCallbacks cancels it.
            count = count + 100;
            Message message = mHandle.obtainMessage();
            message.what = 1;
            message.arg1 = count;
            mHandle.sendMessage(message);
            mHandle.postDelayed(this, 100);
        }
    };
}
