/*
 * Lets a user record, play back, delete and upload a voice clip tied to the id from the launching
 * intent. On start it asks the server for an existing clip, keeps its URL and duration, and
 * downloads it to local storage. A recording accepted by the ReaderImplCount stop callback then
 * sets voiceFile and readerTime. Gestures on ivVoice drive playback (single tap), deletion (double
 * tap) and recording (long press and its release), and pressing then releasing tvVoice also
 * records. voiceFile, readerTime, isLuyin and netVoiceFilePath are the state these paths share,
 * and save() uploads whatever voiceFile and readerTime hold at that moment.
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
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.SpiderGestureDetector;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class HouseRentVoiceActivity extends BaseActivity {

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

    private String mId;//返回用户数据的id值
    /**
     * Clip that playback and upload use: either the accepted recording or the downloaded server
     * copy. It is null when neither exists or after a delete.
     */
    private File voiceFile;

    private boolean isLuyin = false;//false为没有录音

    private SpiderGestureDetector mGestureDetector;//手势处理方法

    /**
     * Fixed name for the downloaded copy, so each download writes over the previous one in the
     * audio directory.
     */
    private static final String STORE_VOICE_FILENAME = "net_dao_gou.mp3";

    /**
     * Kept between taps so the next playback can release it; playEndOrFail and onDestroy set it
     * back to null.
     */
    private MediaPlayer mediaPlayer;

    private AudioRecorderAction audioRecorder;      //音频录制
    private ReaderImplCount mReaderImpl;
    private int mClickcount = 0;
    private int count = 0;

    /**
     * Clip length in whole seconds as text, taken from the server's readerTime field or from an
     * accepted recording. It is shown on the labels and sent with the upload.
     */
    private String readerTime;


    private long mFirstTime;

    /**
     * URL of the server clip. A non-empty value is what triggers the download and enables the
     * server branch of deleteVoice.
     */
    private String netVoiceFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);

        // Every request in this class sends mId as its id parameter.
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
        } else {
            Toast.makeText(mContext, "请传入id", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Taps, double taps and long presses on ivVoice go through this detector to
        // MyGestureListener.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());

        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector's result decides whether the touch is consumed.
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // tvVoice works as hold-to-record: ACTION_DOWN calls showDg and ACTION_UP calls cancelDg.
        // Returning true for every event keeps the rest of the gesture, including ACTION_UP, on
        // this view.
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
                        String readerTime = TextUtils.isEmpty(HouseRentVoiceActivity.this.readerTime) ? "0" : HouseRentVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // The stop callback accepts a recording only when the path is non-empty and the recorder's
        // time is from 1 to 60 inclusive. Each rejection shows a toast and leaves voiceFile,
        // isLuyin and readerTime as they were.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String url) {
                if (TextUtils.isEmpty(url)) {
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
                voiceFile = new File(url);
                isLuyin = true;
                // Rounds the length up to whole seconds: for example 3.2 becomes 4.0 through ceil,
                // and the pattern # prints it as 4.
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                // The state above is set before this check, so a missing file only adds a toast.
                if (voiceFile.exists()) {
                    Log.d("ShopGuideVoiceActivity", "录制的路径==" + url);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        };

        getUserAudio();
    }

    /**
     * 调用接口查询租房录音，有的话下载录音文件并显示时长
     */
    private void getUserAudio() {
        RequestParams requestParams = new RequestParams();
        requestParams.add("id", mId);
        // Only a reply that passes okData is read; a failed request leaves the screen in its
        // starting state.
        SpiderAsyncHttpClient.post("/g4/G4C/getRentHouseAudio", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                final Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = object.getString("audio");
                    // This assignment runs whenever the reply arrives, including after a recording
                    // has already been accepted.
                    readerTime = object.getString("readerTime");
                    // Only the short label is filled here; tvVoiceTime is first set after a
                    // recording press ends.
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                //do nothing
            }
        });

    }

    /**
     * 下载录音文件
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        // voiceFile takes the download target only once the request finishes, and only if nothing
        // was recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), STORE_VOICE_FILENAME);
        RequestParams requestParams = new RequestParams();
        requestParams.add("id", mId);
        // The file handler writes the body into netFile; a failed download changes nothing.
        SpiderAsyncHttpClient.get(netVoiceFilePath, requestParams, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                if (voiceFile == null) {
                    voiceFile = file;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                //do nothing
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        // iv_voice is also bound to this method but has no case, so its clicks do nothing here;
        // its gestures arrive through the touch listener instead.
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
     * Uploads voiceFile with mId and readerTime. The progress dialog opened in onStart is
     * dismissed on both outcomes.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            params.put("voice", voiceFile);
            params.put("id", mId);
            // readerTime is the accepted recording's length or the server's duration.
            params.put("readerTime", readerTime);

            SpiderAsyncHttpClient.post("/g4/G4C/addRentHouseAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body becomes an empty string, so Response always receives a non-null
                    // string.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK is set and the screen closes only when the server reports success.
                    HouseRentVoiceActivity.this.setResult(RESULT_OK);
                    HouseRentVoiceActivity.this.finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            // Reached when put reports the voice file as not found, before any request is sent.
            Toasty.error(mContext, "未找到录音文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 开始录音
     */
    private void startRecodeVoice() {
        // Same call as the long-press and ACTION_DOWN paths.
        mReaderImpl.showDg();
    }

    /**
     * Maps each gesture on ivVoice to one action: long press starts recording, release ends it,
     * single tap plays and double tap deletes.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "单击播放录音");
            // An empty URL selects the local voiceFile branch of playVoice.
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
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            mReaderImpl.cancelDg();
            // Shows the same kept length as the ACTION_UP path.
            String readerTime = TextUtils.isEmpty(HouseRentVoiceActivity.this.readerTime) ? "0" : HouseRentVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }
    }

    /**
     * 播放录音
     *
     * @param onLineUrl 网络录音地址，为空时播放本地录音文件
     */
    private void playVoice(String onLineUrl) {
        // prepare() is synchronous, and an IOException from setDataSource or prepare is reported
        // as a failed play.
        try {
            // A new player is created on every tap, after the earlier one is released.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(onLineUrl)) {
                if (voiceFile == null) {
                    // Returns before any listener is set; the player just created is released on
                    // the next tap or at destroy.
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(onLineUrl);
                mediaPlayer.setDataSource(mContext, uri);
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
                    // the completion listener for it.
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);//设置音量
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    private volatile boolean isPlaying;

    /**
     * Ends a playback by reporting the outcome, then tears the player down and nulls the field so
     * the next tap builds a fresh one.
     */
    private void playEndOrFail(boolean isOK) {
        isPlaying = false;
        if (isOK) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // Listeners are removed first so this player no longer calls back into this method.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            // stop throws IllegalStateException when the player never reached a playable state,
            // for example after prepare failed. It is caught so that reset and release still run.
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
        // Releases a player left over from a playback that never reached playEndOrFail.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 有本地录音时删除本地录音，否则确认后删除服务器上的录音
     */
    private void deleteVoice() {
        // isLuyin is set only once a recording is accepted, so this branch deletes that
        // recording.
        if (isLuyin) {
            // If delete fails, nothing changes and no message is shown. After a successful delete
            // isLuyin is false, so a later double tap goes to the server branch when
            // netVoiceFilePath is set.
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;

                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            // With no accepted recording and no server URL, a double tap does nothing.
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
                new AlertDialog.Builder(mContext)
                        .setMessage("是否删除服务器上的录音？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //do nothing
                            }
                        })
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RequestParams requestParams = new RequestParams();
                                requestParams.add("id", mId);
                                // A failed request is ignored and the state is left unchanged.
                                SpiderAsyncHttpClient.post("/g4/G4C/delRentHouseAudio", requestParams, new TextHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        Response response = new Response(responseString);
                                        // On success the labels, netVoiceFilePath and voiceFile are
                                        // cleared.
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
                        })
                        .show();
            }
        }
    }

    /**
     * Message 1 carries the running count and logs once it passes 500. Message 2 stops the
     * runnable, logs a count up to 200 as a click and anything above as the end of a long press,
     * then resets count. Returning false lets the Handler's own handleMessage run as well.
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
                count = 0;
            }
            return false;
        }
    });

    /**
     * Adds 100 to count and reposts itself after 100 ms, so count grows by 100 per tick. For
     * example, the sixth run sends 600, which passes the 500 check in the handler.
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
}
