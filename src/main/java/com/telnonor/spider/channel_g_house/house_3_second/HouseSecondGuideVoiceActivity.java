/*
 * Records, plays, uploads and deletes one spoken guide clip for the current user. On start it asks
 * the server for the user's saved clip, shows its length and downloads it to a local file. Holding
 * the voice controls records through ReaderImplCount, whose stop callback accepts or rejects the
 * clip and sets voiceFile and readerTime. A single tap on the voice icon plays voiceFile, a double
 * tap deletes the local recording or asks to delete the server copy, and the save button uploads
 * voiceFile with readerTime; voiceFile, readerTime and netVoiceFilePath are the state these paths
 * share.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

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

/**
 * 二手房 讲解话术的录制界面
 */
public class HouseSecondGuideVoiceActivity extends BaseActivity {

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
    private SpiderGestureDetector mGestureDetector;
    private long mFirstTime;
    private boolean isLuyin = false;  //判断是否已录音
    /**
     * The clip that playback, save and delete use: either the accepted recording or, when nothing
     * was recorded first, the downloaded server copy.
     */
    private File voiceFile;
    /**
     * Length text that is shown and uploaded, set either from the server reply or from an accepted
     * recording rounded up to a whole number.
     */
    private String readerTime;
    private String netVoiceFilePath;  //网络上录音的值
    private MediaPlayer mediaPlayer;
    private volatile boolean isPlaying;
    private int mClickcount = 0;
    /**
     * Milliseconds counted by runnable, in steps of 100.
     */
    private int count = 0;

    /**
     * Reads the ticks from runnable. Message 1 carries the running count and logs a long press
     * once it passes 500. Message 2 stops the ticks and treats a final count of 200 or less as a
     * tap, so 300 counts as the end of a long press, and then resets count.
     */
    private Handler mHandle = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d("ShopGuideVoiceActivity", "msg.arg1:" + msg.arg1);
                if (msg.arg1 > 500) {
                    Log.d("ShopGuideVoiceActivity", "长按开始");
                }
            } else if (msg.what == 2) {
                mHandle.removeCallbacks(runnable);
                Log.d("ShopGuideVoiceActivity", "最后count==" + msg.arg1);
                if (msg.arg1 <= 200) {
                    Log.d("ShopGuideVoiceActivity", "单击");
                } else {
                    Log.d("ShopGuideVoiceActivity", "长按结束");
                }
                count = 0; //重新置为0
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }

    });

    /**
     * Once posted, adds 100 to count, sends the total as a message 1 and reposts itself 100 ms
     * later, so after six runs count is 600 and the handler logs a long press.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            count = count + 100;
            Message msg = mHandle.obtainMessage();
            msg.what = 1;
            msg.arg1 = count;
            mHandle.sendMessage(msg);
            mHandle.postDelayed(this, 100); // 每个100毫秒 发送一次
        }
    };

    /**
     * Routes gestures on the voice icon: a long press records, its release ends the recording, a
     * single tap plays and a double tap deletes.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {
        public MyGestureListener() {
            super();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            // Starts recording through mReaderImpl; onLongPressUp ends it.
            mReaderImpl.showDg();
        }


        /**
         * cancelDg runs stop(), which keeps readerTime only for an accepted recording, so the labels
         * show the length that save() uploads.
         */
        @Override //长按 UP
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            mReaderImpl.cancelDg();


            // The local name shadows the field, so the field is read through the outer instance,
            // and a null or empty value shows as 0.
            String readerTime = TextUtils.isEmpty(HouseSecondGuideVoiceActivity.this.readerTime) ? "0" : HouseSecondGuideVoiceActivity.this.readerTime;  //实际保存录音值

            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {//单击
            Log.d("MyGestureListener", "单击播放录音");
            //播放录音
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

    private ReaderImplCount mReaderImpl;
    private AudioRecorderAction audioRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Touches on the voice icon go only to the gesture detector, and its return value decides
        // whether each event is consumed.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // The text button records while it is held: pressing starts, and releasing stops and
        // refreshes both length labels.
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();

                        break;
                    case MotionEvent.ACTION_UP:


                        mReaderImpl.cancelDg();

                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(HouseSecondGuideVoiceActivity.this.readerTime) ? "0" : HouseSecondGuideVoiceActivity.this.readerTime;  //实际保存录音值
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;



                    default:
                        break;
                }
                // Consuming every event, ACTION_DOWN included, keeps the rest of the same press
                // coming to this listener, so ACTION_UP arrives and stops the recording.
                return true;
            }
        });

        audioRecorder = new AudioRecorderAction(getBaseContext());
        // The touch listeners above read mReaderImpl only when a touch arrives after onCreate
        // returns, so they see this instance.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String path) {    //录制的录音路径值
                if (TextUtils.isEmpty(path)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }

                if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                }

                if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }

                voiceFile = new File(path);
                isLuyin = true;
                // Rounds the reader time up and prints it with no decimals, so 12.3 becomes 13.0
                // and is stored as "13".
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                // The clip is kept even when the file is missing; only a toast reports it.
                if (voiceFile.exists()) {
                    Log.d("ShopGuideVoiceActivity", "录制的路径==" + path);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Loads the saved clip once the recorder exists.
        getUserAudio();

    }

    /**
     * Asks the server for the user's clip. A failed request is ignored, which leaves the screen
     * with no server clip.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/g3/G3A/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The server's reader time is shown on tvLongTime and kept in the readerTime field
                // for a later save.
                if (response.okData()) {
                    JSONObject json = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = json.getString("audio");
                    readerTime = json.getString("readerTime");
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    // The download starts only after netVoiceFilePath is set, because
                    // downloadUserAudioFile returns early while it is empty.
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Downloads the server recording into a fixed file name, so each download overwrites the
     * previous copy. voiceFile points at that file once the download finishes, unless something
     * was recorded meanwhile.
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                if (voiceFile == null) {
                    voiceFile = file;
                }
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        // iv_voice is bound here but has no case, so its clicks do nothing in this method; its
        // gestures go through mGestureDetector.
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
     * Uploads voiceFile with the user id and readerTime. A reply with a good status returns
     * RESULT_OK and closes the screen, while a bad status shows the server's message and keeps the
     * screen open.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            // put reports a missing file with FileNotFoundException, which the catch turns into a
            // toast before any request is sent.
            params.put("voice", voiceFile);
            params.put("server_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);  //时长

            SpiderAsyncHttpClient.post("/g3/G3A/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is treated as an empty reply before parsing.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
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
     * Starts recording the same way a long press on the icon does.
     */
    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    //播放录音
    private void playVoice(String netVoiceFilePath) {
        try {
            // A new player is created on every call, and the previous one is released here.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                if (voiceFile != null) {
                    mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
                } else {
                    return;
                }
            } else {
                Uri myUri = Uri.parse(netVoiceFilePath);
                mediaPlayer.setDataSource(mContext, myUri);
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
                    playEndOrFail(false);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });


            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            // prepare blocks until the source is ready, and an IOException from it or from
            // setDataSource goes to playEndOrFail(false).
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Shared end of playback: it shows whether playback finished or failed, then tears the player
     * down and clears mediaPlayer so that a later playVoice or onDestroy does not release it
     * again.
     */
    private void playEndOrFail(boolean isEnd) {
        isPlaying = false;
        if (isEnd) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // Removing the listeners first means no callback arrives for a player that is being
            // torn down.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop throws IllegalStateException in some player states; it is caught so that
                // reset and release still run.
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
        // Releases a player that is still active when the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    //删除录音
    private void deleteVoice() {
        // isLuyin is true after a recording that stop() accepted, so the file deleted here is that
        // recording.
        if (isLuyin) {  //本地录音数据
            boolean deleteSuccess = voiceFile != null && voiceFile.delete();
            // If the file cannot be deleted, nothing changes and no message is shown.
            if (deleteSuccess) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            // Without a kept local recording, the server copy is deleted only after the dialog is
            // confirmed; with no server path, nothing happens.
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
                new AlertDialog.Builder(mContext)
                        .setMessage("是否删除服务器上的录音？")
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
                                SpiderAsyncHttpClient.post("/g3/G3A/delAudio", params, new TextHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        Response response = new Response(responseString);
                                        // The labels, netVoiceFilePath and the downloaded file are
                                        // reset after a server delete.
                                        if (response.ok()) {
                                            netVoiceFilePath = null;
                                            voiceFile = null;
                                            tvLongTime.setText("0 秒");
                                            tvVoiceTime.setText("当前录音时长：0 秒");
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
}
