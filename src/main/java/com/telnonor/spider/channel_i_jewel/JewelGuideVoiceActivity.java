/*
 * Records, plays, uploads and deletes one voice clip for the current user. In onCreate, touches on
 * tvVoice and long presses on ivVoice open and close the recording dialog of mReaderImpl. Its
 * overridden stop callback accepts a clip of 1 to 60 by getRecordTime into voiceFile and
 * readerTime. At the same time getUserAudio fetches the saved clip's URL and length, and
 * downloadUserAudioFile fills voiceFile from it only if no recording exists yet. A single tap on
 * ivVoice plays voiceFile and a double tap deletes it, while save uploads voiceFile with
 * readerTime; isLuyin tells deleteVoice whether the clip is local or on the server.
 */
package com.telnonor.spider.channel_i_jewel;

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
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.SpiderGestureDetector;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class JewelGuideVoiceActivity extends BaseActivity {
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
     * The clip that playVoice and save use. It is set by an accepted recording, or by a finished
     * download while still null, and it is cleared by either delete path.
     */
    private File voiceFile;
    private AudioRecorderAction audioRecorder;
    private ReaderImplCount mReaderImpl;
    /**
     * Set to true when a recording is accepted. deleteVoice uses it to choose between deleting
     * the local file and deleting the server copy.
     */
    private boolean isLuyin = false;//是否有录音
//录音控件以上

	
    private MediaPlayer mediaPlayer;


    /**
     * Clip length in whole seconds, as text. It comes from stop or from the getAudio response, is
     * sent as "readerTime" by save, and is shown as "0" when empty.
     */
    private String readerTime;
    private volatile boolean isPlaying;//是否正在播放录音
    /**
     * URL from the getAudio response. When empty, downloadUserAudioFile returns at once and
     * deleteVoice does nothing on its server branch.
     */
    private String netVoiceFilePath;//存放在服务器上的录音
    private long mFirstTime;
    private int mClickcount = 0;
    /**
     * Milliseconds the press has been held, as added up by runnable; message 2 resets it to 0.
     */
    private int count = 0;
    private SpiderGestureDetector mGestureDetector;
    /**
     * Message 1 carries the running count and message 2 the final count. For example, after six
     * ticks arg1 is 600, and anything over 500 is logged as the start of a long press.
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
                // A final count of 200 or less, such as two ticks, is a click, while 300 marks the
                // end of a long press.
                if (msg.arg1 <= 200) {
                    Log.d("ShopGuideVoiceActivity", "单击");
                } else {
                    Log.d("ShopGuideVoiceActivity", "长按结束");
                }
                // Reset here so the next press counts up from zero.
                count = 0;
            }
            return false;
        }
    });
    //每100毫秒累加一次按住的时长
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count = count + 100;
            Message msg = mHandle.obtainMessage();
            msg.what = 1;
            msg.arg1 = count;
            mHandle.sendMessage(msg);
            // The runnable reposts itself every 100 ms, so it keeps ticking until a message 2
            // removes it from the handler.
            mHandle.postDelayed(this, 100);
        }
    };
// 长按录音以上


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);

        // Taps and long presses on ivVoice go through this detector to MyGestureListener.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        //录音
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
                        String readerTime = TextUtils.isEmpty(JewelGuideVoiceActivity.this.readerTime) ? "0" : JewelGuideVoiceActivity.this.readerTime;

                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                    default:
                        break;
                }
                // Returning true for every action keeps this view as the touch target, so the
                // ACTION_UP that closes the dialog follows the ACTION_DOWN that opened it.
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String filePath) {//filePath ==录制的路径
                if (TextUtils.isEmpty(filePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else {
                    // A clip is accepted only when getRecordTime is between 1 and 60 inclusive;
                    // for example, 0.5 is rejected as too short and 61 as too long.
                    if (audioRecorder.getRecordTime() > 60) {
                        showToast(mContext.getString(R.string.record_time_too_long));
                    } else if (audioRecorder.getRecordTime() < 1) {
                        showToast(mContext.getString(R.string.record_time_too_short));
                    } else {
                        voiceFile = new File(filePath);
                        isLuyin = true;
                        // Rounded up and printed without decimals, so 3.2 becomes "4".
                        readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                        // voiceFile and isLuyin are already set at this point, so a missing file
                        // only brings the toast and the state is kept.
                        if (voiceFile.exists()) {
                            Log.d("ShopGuideVoiceActivity", "录制的路径==" + filePath);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };


		// Runs asynchronously, so its results can arrive after the user has already recorded.
		getUserAudio();
    }


    /**
     * 获取服务器上保存的录音 （如果有）
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/i1/i1A/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On failure or a response that is not ok, nothing changes, and the screen behaves
                // as if no server clip exists.
                if (response.okData()) {
                    JSONObject object = JSON.parseObject(response.getContentString());

                    netVoiceFilePath = object.getString("audio");
                    readerTime = object.getString("readerTime");

                    // Only tvLongTime shows the server length here; tvVoiceTime changes when a
                    // press on the record controls ends.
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
     * 下载服务器上保存过的录音文件
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }

        // The download goes to its own target. voiceFile takes it only once the download
        // completes, and only if no recording has been set in the meantime.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // A recording made while the download ran keeps its place; the downloaded file is
                // then ignored.
                if (voiceFile == null) {
                    voiceFile = file;
                }
            }
        });
    }


    @OnClick({R.id.left_icon, R.id.tv_save, R.id.iv_voice})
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
     * 保存录音
     */
    private void save() { //上传
        RequestParams params = new RequestParams();
        try {
            // The part name joins the user id and the current time in milliseconds. For example,
            // user "42" at time 123 gives "android_42123voice".
            params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "voice", voiceFile);
            params.put("server_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);

            SpiderAsyncHttpClient.post("/i1/i1A/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();

                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    // A response that is not ok shows the server's message and keeps the screen
                    // open, so the user can try again.
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();

                    // Only a confirmed upload returns RESULT_OK to the caller.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dismissProgressDialog();

                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            // The upload is never sent in this case, so no progress dialog was shown and none
            // needs dismissing.
            Toasty.error(mContext, "未找到录音文件", Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        }
    }

    
    private void startRecodeVoice() {//开始录音
        mReaderImpl.showDg();

    }

    

    private void playVoice(String playFilePath) {
        try {
            // A new player is created on every call, after the one before is released. An empty
            // path means play the local voiceFile, and any other value is parsed as a URI.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();

            // The single tap always passes "", so this branch plays the local voiceFile.
            if (TextUtils.isEmpty(playFilePath)) {//播放本地录音
                if (voiceFile == null) {
                    // The player created above stays unprepared in mediaPlayer until the next call
                    // or onDestroy releases it.
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {//播放服务器的录音
                Uri uri = Uri.parse(playFilePath);
                mediaPlayer.setDataSource(mContext, uri);
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playEndOrFail(true);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    playEndOrFail(false);
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            // prepare blocks until the source is ready, so start can follow at once. An
            // IOException from setDataSource or prepare goes to playEndOrFail(false).
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * 播放成功或失败时调用
     *
     * @param success 成功
     */
    private void playEndOrFail(boolean success) {
        isPlaying = false;

        String str = (success ? "播放完毕" : "播放失败");

        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();

        if (mediaPlayer != null) {
            // The listeners are cleared first so that stopping and resetting cannot call back into
            // this method.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            // stop throws IllegalStateException when playback never started, for example after
            // prepare failed, so it is caught and the cleanup goes on.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Set to null so that playVoice and onDestroy do not release this player again.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases a player still held if the screen closes during playback.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 删除录音
     */
    private void deleteVoice() {
        if (isLuyin) {//删除本地刚录的音
            // If delete returns false, the file, labels and isLuyin stay as they were and no
            // message is shown.
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;

                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");

                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {//删除服务器上的录音
            // With no server clip known, a double tap does nothing.
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                return;
            }
            new AlertDialog.Builder(mContext)
                    .setMessage("是否删除服务器上的录音？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The server copy is removed only after the user confirms in the
                            // dialog.
                            delUserAudioServer();
                        }
                    }).show();
        }
    }

    /**
     * 删除服务器上的录音
     */
    private void delUserAudioServer() {
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/i1/i1A/delAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On success the labels, netVoiceFilePath and voiceFile are reset.
                if (response.ok()) {
                    // isLuyin is already false here, so a later double tap finds netVoiceFilePath
                    // empty and returns.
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


    /**
     * 自定义手势
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        public MyGestureListener() {

        }

        /**
         * A confirmed single tap is one that did not become a double tap, so a double tap deletes
         * without first starting playback.
         */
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

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();//buuton 长按开始录音
        }

        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");

            mReaderImpl.cancelDg();// 抬起停止

            // Same label update as tvVoice's ACTION_UP, so both ways of recording end with the
            // same display.
            String readerTime = TextUtils.isEmpty(JewelGuideVoiceActivity.this.readerTime) ? "0" : JewelGuideVoiceActivity.this.readerTime;

            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }
    }
}
