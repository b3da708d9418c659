/*
 * Shows the user's stored voice clip and lets them record, play, delete and upload a replacement,
 * all keyed by their user id. onCreate wires the touch handling and then asks the server for the
 * stored clip's URL and duration, after which the clip is downloaded to a local file. Long-press
 * on ivVoice, or press-and-release on tvVoice, brackets a recording through mReaderImpl, whose
 * stop override accepts or rejects the result. A single tap plays voiceFile and a double tap
 * deletes it, either locally or on the server. voiceFile, readerTime, isLuyin and netVoiceFilePath
 * are the state these paths share, and save() uploads voiceFile with readerTime.
 */
package com.telnonor.spider.channel_e_food;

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

public class FoodGuideVoiceActivity extends BaseActivity {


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

    private SpiderGestureDetector mGestureDetector;//自定义手势监测类

    private MediaPlayer mediaPlayer;

    /**
     * The clip that playback and save() use. An accepted recording sets it, a finished download
     * sets it only while it is still null, and either delete path clears it.
     */
    private File voiceFile;
    /**
     * Built in onCreate with mContext, 10 and audioRecorder; its stop override receives the
     * recorded file path.
     */
    private ReaderImplCount mReaderImpl;
    private volatile boolean isPlaying;
    private AudioRecorderAction audioRecorder;
    private long mFirstTime;
    /**
     * True once a recording has been accepted. deleteVoice uses it to choose between deleting the
     * local file and asking to delete the server clip.
     */
    private boolean isLuyin = false;
    /**
     * Whole-number duration text, set from the server response or from an accepted recording, and
     * sent as "readerTime" by save().
     */
    private String readerTime;

    /**
     * what 1 carries the running count in arg1 and only logs once it is past 500. With runnable
     * adding 100 per tick, that happens on the sixth tick (600). what 2 stops the ticks and logs a
     * click for counts up to 200, otherwise a long-press end.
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
                // The ticks are removed before count is reset, so a tick cannot run after the
                // reset and count on from 0.
                mHandle.removeCallbacks(runnable);
                Log.d("ShopGuideVoiceActivity", "最后count==" + msg.arg1);
                if (msg.arg1 <= 200) {
                    Log.d("ShopGuideVoiceActivity", "单击");
                } else {
                    Log.d("ShopGuideVoiceActivity", "长按结束");
                }
                count = 0;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private int mClickcount = 0;// 声明一个int成员变量，用来保存用户点击的次数，初始化为0
    private int count = 0;

    /**
     * Reposts itself every 100 ms until what 2 removes it, so after n ticks count is 100 × n.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count = count + 100;
            Message message = mHandle.obtainMessage();
            message.what = 1;
            message.arg1 = count;
            mHandle.sendMessage(message);
            mHandle.postDelayed(this, 100);
        }
    };
    private String netVoiceFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Feeds ivVoice's touches to MyGestureListener, which maps long-press, single tap and
        // double tap to record, play and delete.
        mGestureDetector = new SpiderGestureDetector(mContext,new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mGestureDetector.onTouchEvent(motionEvent);
            }
        });

        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Press and release on tvVoice start and end a recording directly, without going
                // through the gesture detector.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();
                        break;
                    case MotionEvent.ACTION_UP:
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(FoodGuideVoiceActivity.this.readerTime) ? "0" : FoodGuideVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                // Consuming every event, including ACTION_DOWN, is what keeps the matching
                // ACTION_UP arriving at this listener.
                return true;
            }
        });

        audioRecorder = new AudioRecorderAction(getBaseContext());
        // An empty path from the recorder is reported as too short and changes no state.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String voiceF) {
                if (TextUtils.isEmpty(voiceF)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else {
                    // A recording longer than 60 or shorter than 1, in getRecordTime's units, is
                    // rejected before voiceFile or readerTime change, so the previous clip stays
                    // selected.
                    if (audioRecorder.getRecordTime() > 60) {
                        showToast(mContext.getString(R.string.record_time_too_long));
                        return;
                    } else if (audioRecorder.getRecordTime() < 1) {
                        showToast(mContext.getString(R.string.record_time_too_short));
                        return;
                    }
                    voiceFile = new File(voiceF);
                    isLuyin = true;
                    // Rounds up and drops decimals: a reading of 3.2 gives ceil 4.0, which formats
                    // as "4".
                    readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));

                    // voiceFile and isLuyin are already set at this point; the existence check
                    // only chooses between a log line and a toast.
                    if (voiceFile.exists()) {
                        Log.d("ShopGuideVoiceActivity", "录制的路径==" + voiceF);
                    } else {
                         Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();;
                    }

                }
            }
        };

        getUserAudio();
    }

    /**
     * Posts the user id and, when the response carries data, reads "audio" and "readerTime" from
     * its JSON content. A failed request leaves the screen showing its initial text.
     */
    private void getUserAudio(){
        RequestParams params = new RequestParams();
        params.add("server_id",ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("/e1/E1A/getAudio"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if(response.okData()){
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    // A missing server duration shows "0 秒"; the duration is kept for save().
                    tvLongTime.setText(TextUtils.isEmpty(readerTime)?"0 秒":readerTime + " 秒");
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void downloadUserAudioFile(){
        // With no clip URL from the server there is nothing to fetch, and voiceFile stays null
        // until something is recorded.
        if(TextUtils.isEmpty(netVoiceFilePath)){
            return;
        }

        // Downloads to a fixed name, so each visit overwrites the previous download. voiceFile
        // points at it only once the download finishes, and only if nothing was recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext),"net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("server_id",ResearchCommon.getUserId(mContext));
        // The URL from the server is used as given and is not passed through api(); a failed
        // download is ignored.
        SpiderAsyncHttpClient.get(netVoiceFilePath,params,false,new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                if(voiceFile == null){
                    voiceFile = file;
                }
            }
        });
    }

    /**
     * iv_voice has no case here, so its clicks do nothing in this method; taps on it reach the
     * gesture detector instead.
     */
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
     * Sends the clip as a multipart file whose part name is "android_" followed by the user id,
     * the current millisecond time and "voice". For example, user "7" at time 123 gives
     * "android_7123voice".
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            // RequestParams.put with a File throws FileNotFoundException when the file is absent,
            // which ends in the catch below with a toast and no request.
            params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "voice", voiceFile);

            params.put("server_id",ResearchCommon.getUserId(mContext));
            params.put("readerTime",readerTime);

            SpiderAsyncHttpClient.post(api("/e1/E1A/addAudio"), params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is treated as an empty string before Response parses it.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext,"上传成功",Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the calling screen that the upload succeeded before this
                    // screen closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dismissProgressDialog();
                    Toasty.error(mContext,"上传失败",Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext,"未找到录音文件",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }


    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * Any previous player is released first, so at most one MediaPlayer is held by this screen at
     * a time.
     */
    private void playVoice(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // An empty url plays the local voiceFile; with no file, the method returns before any
            // listener is set, and the new player is released on the next play or at destroy.
            if(TextUtils.isEmpty(url)){
                if(voiceFile == null){
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            }else {
                Uri uri = Uri.parse(url);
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
                    // the completion listener.
                    return true;
                }
            });

            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            // prepare() is synchronous, so start() can follow directly. An IOException from
            // setDataSource or prepare is reported as a failed playback.
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Tears the player down after either outcome. The listeners are cleared first so the teardown
     * cannot call back into this method.
     */
    private void playEndOrFail(boolean success) {
        isPlaying = false;
        if (success) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
            ;
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);

            try {
                // stop() can throw IllegalStateException in some player states; catching it lets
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
        // Frees the player if playback was still running or never reached playEndOrFail.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * If deleting the local file fails, the state and labels are left unchanged and no message is
     * shown.
     */
    private void deleteVoice() {
        if(isLuyin){
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile  = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：" + "0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        }else{
            // No server clip and no accepted recording means there is nothing to delete.
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                return;
            }else{
                new AlertDialog.Builder(mContext).setMessage("是否删除服务器上的录音？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RequestParams params = new RequestParams();
                        params.add("server_id",ResearchCommon.getUserId(mContext));
                        // A failed request is ignored, and the server clip and labels stay as they
                        // were.
                        SpiderAsyncHttpClient.post(api("/e1/E1A/delAudio"), params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // On success the labels, netVoiceFilePath and voiceFile are reset.
                                if(response.ok()){
                                    netVoiceFilePath = null;
                                    voiceFile = null;
                                    tvLongTime.setText("0 秒");
                                    tvVoiceTime.setText("当前录音时长：" + "0 秒");
                                    Toasty.success(mContext,"已删除服务器上的录音",Toast.LENGTH_LONG).show();
                                }else{
                                    Toasty.error(mContext,response.getMsg(),Toast.LENGTH_LONG).show();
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
     * Long-press start and release bracket a recording in the same way that tvVoice's down and up
     * events do.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        public MyGestureListener() {
        }

        @Override
        public void onLongPress(MotionEvent event) {
            Log.d("MyGestureListener","长按录音");
            mReaderImpl.showDg();
        }

        @Override
        public void onLongPressUp(MotionEvent event) {
            Log.d("MyGestureListener","长按取消录音");
            mReaderImpl.cancelDg();
            // Uses the same "0" fallback as the tvVoice release handler when no duration is kept.
            String readerTime = TextUtils.isEmpty(FoodGuideVoiceActivity.this.readerTime) ? "0" : FoodGuideVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime+ " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            Log.d("MyGestureListener","单击播放录音");
            // An empty URL makes playVoice use the local voiceFile.
            playVoice("");
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            Log.d("MyGestureListener","双击删除录音");
            deleteVoice();
            return true;
        }
    }

    /** The server path of a call; the travel guides' voice screen built on this one gives theirs. */
    protected String api(String path) {
        // Every server call in this class goes through here except the download, which uses the
        // URL the server returned.
        return path;
    }
}
