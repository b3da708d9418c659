/*
 * Lets the user record, play back, upload and delete a voice guide for a house. On creation it
 * asks the server for the stored audio, shows its length and downloads the file to a local copy. A
 * press on tvVoice, or a long press on ivVoice, drives the ReaderImplCount dialog, and that
 * dialog's stop callback accepts or rejects each new recording. voiceFile, readerTime and isLuyin
 * are the shared state: recording and download both fill voiceFile, save uploads it with
 * readerTime, a single tap plays it, and a double tap deletes either the local recording or, after
 * confirmation, the server copy. Endpoint paths pass through api, which subclasses can override.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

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

public class HouseEndGuideVoiceActivity extends BaseActivity {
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
    /**
     * Owns the record dialog; it is created in onCreate, and both touch paths and startRecodeVoice
     * call it.
     */
    private ReaderImplCount mReaderImpl;
    private AudioRecorderAction audioRecorder;
    /**
     * The file that play, save and delete act on: either a newly accepted recording or the
     * downloaded server copy when nothing was recorded. It is null until one exists and again
     * after a deletion.
     */
    private File voiceFile;
    /**
     * True only while voiceFile is a recording made on this screen; deleteVoice uses it to choose
     * between local deletion and the server request.
     */
    private boolean isLuyin = false;
    /**
     * Length text from the server on load or from an accepted recording; it is sent as readerTime
     * on save and shown as "0" when empty.
     */
    private String readerTime;
    private long mFirstTime;
    private int mClickcount=0;
    private MediaPlayer mediaPlayer;
    private int count=0;
    /**
     * Audio URL from getAudio; when non-empty, the server holds a recording that can be downloaded
     * or deleted.
     */
    private String netVoiceFilePath;
    private volatile boolean isPlaying;
    /**
     * Reads the counts posted by runnable. What 1 carries the running count and is logged as a
     * long press once past 500. What 2 ends counting: it stops runnable, treats 200 or less as a
     * single click, and resets count to 0.
     */
    private Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d("ShopGuideVoiceActivity","msg.arg1:"+msg.arg1);

                if (msg.arg1>500){
                    Log.d("ShopGuideVoiceActivity","长按开始");

                }
            }else if (msg.what==2){
                mHandle.removeCallbacks(runnable);
                Log.d("ShopGuideVoiceActivity","最后count=="+msg.arg1);
                if (msg.arg1<=200){
                    Log.d("ShopGuideVoiceActivity","单击");
                }else {
                    Log.d("ShopGuideVoiceActivity","长按结束");

                }
                count=0;
            }
            return false;
        }
    });
    /**
     * Each run adds 100 to count and reposts itself 100 ms later, so count tracks elapsed time in
     * 100 ms steps. For example, six runs give 600, which the handler's what 1 branch logs as a
     * long press.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count+=100;
            Message message =mHandle.obtainMessage();
            message.what=1;
            message.arg1=count;
            mHandle.sendMessage(message);
            mHandle.postDelayed(this,100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Turns raw touches on ivVoice into the long press, release, single tap and double tap
        // callbacks of MyGestureListener.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        // tvVoice works as a press-and-hold record button: down opens the record dialog and up
        // closes it. Returning true keeps the rest of the touch stream coming, so ACTION_UP
        // arrives here.
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();
                        break;
                    case MotionEvent.ACTION_UP:
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(HouseEndGuideVoiceActivity.this.readerTime) ? "0" : HouseEndGuideVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // stop receives the recorded file path, or an empty one. A take is kept only if the path
        // is non-empty and getRecordTime is from 1 to 60; only then are voiceFile, isLuyin and
        // readerTime replaced. A rejected take therefore leaves the previous file and length in
        // place.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String file) {
                if (TextUtils.isEmpty(file)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else {
                    if (audioRecorder.getRecordTime() > 60) {
                        showToast(mContext.getString(R.string.record_time_too_long));
                    } else {
                        if (audioRecorder.getRecordTime() < 1) {
                            showToast(mContext.getString(R.string.record_time_too_short));
                        } else {
                            voiceFile = new File(file);
                            isLuyin = true;
                            // Rounds the length up to a whole number: 3.2 becomes 4.0, which is
                            // formatted as "4".
                            readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                            // voiceFile is kept even when missing on disk; save then ends in its
                            // not-found branch.
                            if (voiceFile.exists()) {
                                Log.d("ShopGuideVoiceActivity", "录制的路径==" + file);
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        };

        getUserAudio(); //请求网络获取录音文件
    }

    /**
     * Reads the audio URL and readerTime only when okData holds, then shows the length and starts
     * the download. A failed or rejected request leaves every field untouched.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("/g3/G3A/getAudio"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonAudio = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonAudio.getString("audio");
                    //更新录音时间
                    readerTime = jsonAudio.getString("readerTime");
                    // An absent or empty readerTime shows as 0 seconds.
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

        });
    }

    /**
     * 将服务器上的录音文件下载到本地
     */
    private void downloadUserAudioFile() {
        // Without a server URL there is nothing to download.
        if (TextUtils.isEmpty(netVoiceFilePath))
            return;

        // Uses a fixed file name, so each download overwrites the previous copy. voiceFile takes
        // this copy only if nothing was recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        // The file is written by the handler itself, and nothing in the UI reacts to the result.
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                if (voiceFile == null)
                    voiceFile = file;
            }

        });
    }

    /**
     * Click target wired by the ButterKnife binding: the back icon closes the screen and tv_save
     * uploads. Other ids do nothing here.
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
     * Uploads voiceFile with the user id and readerTime as form data. RequestParams.put throws
     * FileNotFoundException for a null or absent file, which shows the not-found toast without
     * sending. On an ok reply the screen returns RESULT_OK and finishes; otherwise it stays open
     * so the user can retry.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            params.put("voice", voiceFile);
            params.put("server_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);
            SpiderAsyncHttpClient.post(api("/g3/G3A/addAudio"), params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                    dismissProgressDialog();
                    // A null body is read as empty text, so Response always gets a string.
                    Response response = new Response(body == null ? "" : new String(body));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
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
     * 开始录音
     */
    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * 播放录音
     */
    private void playVoice(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(url)) {
                // With nothing recorded or downloaded yet, playback simply does not start.
                if (voiceFile == null)
                    return;

                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(url);
                mediaPlayer.setDataSource(mContext, uri);
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    playEndOrFail(true);
                }
            });

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, and playEndOrFail runs once per failure.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playEndOrFail(false);
                    return true;
                }
            });

            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            // prepare is synchronous; an IOException from it or from setDataSource goes to the
            // failure path.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Single exit for playback: end true reports completion and false reports failure. The
     * listeners are cleared before stop and reset so the teardown cannot re-enter this method. The
     * IllegalStateException from stop is caught so that reset and release still run and the field
     * ends up null.
     */
    private void playEndOrFail(boolean end) {
        isPlaying = false;
        if (end) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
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
        // Releases a player that is still active when the screen goes away.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * When voiceFile is a local recording, it is deleted from disk, and the state and labels reset
     * only if delete succeeds. Otherwise, if a server recording exists, a confirmation dialog
     * sends delAudio; Cancel only dismisses the dialog.
     */
    private void deleteVoice() {
        if (isLuyin) {
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
                new AlertDialog.Builder(mContext).setMessage("是否删除服务器上的录音？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RequestParams params = new RequestParams();
                        params.add("server_id", ResearchCommon.getUserId(mContext));
                        SpiderAsyncHttpClient.post(api("/g3/G3A/delAudio"), params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // The labels, netVoiceFilePath and voiceFile are cleared here.
                                if (response.ok()) {
                                    netVoiceFilePath = null;
                                    voiceFile = null;
                                    tvLongTime.setText("0 秒");
                                    tvVoiceTime.setText("当前录音时长：0 秒");
                                    Toasty.success(mContext, "已删除服务器上的录音", Toast.LENGTH_LONG).show();
                                }else {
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

    /**
     * Assigned in onCreate and read by the ivVoice touch listener.
     */
    private SpiderGestureDetector mGestureDetector;

    /**
     * Long press and release mirror the tvVoice touch handling, and the release shows the same
     * kept length.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {
        public MyGestureListener() {}
        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();
        }
        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            mReaderImpl.cancelDg();
            String readerTime = TextUtils.isEmpty(HouseEndGuideVoiceActivity.this.readerTime) ? "0" : HouseEndGuideVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap plays voiceFile from disk by passing an empty url; a double tap goes to
            // deleteVoice.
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

    /** The server path of a call; the house screens built on this one give theirs. */
    protected String api(String path) {
        return path;
    }
}
