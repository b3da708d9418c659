/*
 * Records, plays, deletes and uploads one voice clip for the id passed in the intent. On create it
 * asks the server for the stored clip's URL and duration, then downloads that clip to a local
 * file. A recording made through ReaderImplCount replaces voiceFile and readerTime when its length
 * passes the checks in stop. Gestures on ivVoice map a single tap to playback, a double tap to
 * deletion and a long press to recording, while tvVoice records for as long as it is held.
 * voiceFile, readerTime, isLuyin and netVoiceFilePath are the state shared by the network
 * callbacks, save and deleteVoice.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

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

public class HouseNewVoiceActivity extends BaseActivity {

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

    private MediaPlayer mediaPlayer;
    private volatile boolean isPlaying;
    private String mId;
    private boolean isLuyin = false;
    /**
     * Audio URL from getAudio. When it is empty, the download and the server-delete prompt are
     * both skipped.
     */
    private String netVoiceFilePath;
    /**
     * Clip used by playback and upload. It holds either an accepted recording or the downloaded
     * server copy.
     */
    private File voiceFile;
    private AudioRecorderAction audioRecorder;
    private ReaderImplCount mReaderImpl;
    /**
     * Duration in whole seconds as a string, taken from the server or from an accepted recording.
     * It is sent as-is by save.
     */
    private String readerTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
        } else {
            Toast.makeText(mContext, "请传入id", Toast.LENGTH_SHORT).show();
            finish();
        }
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());

        // Every touch on ivVoice goes to the gesture detector, which turns it into the tap,
        // double-tap and long-press callbacks of MyGestureListener.
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A press opens the recording dialog and a release closes it. Other actions such
                // as MOVE fall through without effect.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();

                        break;
                    case MotionEvent.ACTION_UP:
                        //松开时取消 录音
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(HouseNewVoiceActivity.this.readerTime) ? "0" : HouseNewVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");

                        break;
                }

                // Returning true consumes the whole touch sequence, which keeps the following
                // ACTION_UP coming to this listener.
                return true;
            }
        });
        //初始化

        audioRecorder = new AudioRecorderAction(getBaseContext());

        // stop receives the finished recording's path. A clip is accepted only when the path is
        // non-empty and getRecordTime is between 1 and 60 inclusive, so 0.5 is too short, 61 is
        // too long and exactly 60 passes.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {

            @Override
            public void stop(String filePath) {
                if (TextUtils.isEmpty(filePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                } else if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                } else if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                } else {
                    voiceFile = new File(filePath);
                    isLuyin = true;
                    // getReaderTime is rounded up and then printed with no decimals, so 3.2
                    // becomes "4" and 5.0 stays "5".
                    readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));

                    if (voiceFile.exists()) {
                        Log.d("ShopGuideVoiceActivity", "录制的路径==" + filePath);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // The stored clip is loaded only after the recorder and reader exist, so a recording
        // started early still has mReaderImpl ready.
        getUserAudio();
    }

    /**
     * Fetches the stored clip for mId. A failed request or a response that is not okData leaves
     * netVoiceFilePath and readerTime unset.
     */
    private void getUserAudio() {
        //获取信息
        RequestParams params = new RequestParams();
        params.add("id", mId);

        // The duration label and the field readerTime are filled from the server's readerTime
        // field, so a save without recording sends the stored duration.
        SpiderAsyncHttpClient.post("/g1/G1A/getAudio", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());

                    // This URL is what downloadUserAudioFile fetches and what deleteVoice checks
                    // to decide whether a server copy exists.
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");

                    // The download is chained here, so it runs only once netVoiceFilePath holds
                    // the server's value.
                    downloadUserAudioFile();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });

    }

    /**
     * Downloads the server clip into a fixed file name in the audio directory, so each download
     * overwrites the previous one.
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) return;
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("id", mId);

        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // voiceFile is filled only when it is still null, so a recording accepted before
                // the download finishes is not replaced.
                if (voiceFile == null) voiceFile = file;
            }
        });

    }

    //监听点击事件
    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        // iv_voice is bound to this method but has no case here, so its taps do nothing in this
        // switch and are handled by the gesture listener instead.
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                //保存信息
                save();

                break;
        }
    }

    /**
     * Sends voiceFile, mId and readerTime as a multipart upload. A file that does not exist makes
     * put throw, so no request is sent and only the catch toast appears.
     */
    private void save() {

        RequestParams params = new RequestParams();
        try {
            params.put("voice", voiceFile);
            params.put("id", mId);
            params.put("readerTime", readerTime);

            SpiderAsyncHttpClient.post("/g1/G1A/addAudio", params, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    // The progress dialog opened here is dismissed in both onSuccess and
                    // onFailure.
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is treated as an empty string so Response is never built from
                    // null.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK lets the calling screen know that the clip was stored before this
                    // one closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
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
     * Maps the detector's gestures on ivVoice to record, play and delete. onLongPressUp mirrors
     * the ACTION_UP path of tvVoice.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {
        public MyGestureListener() {
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // 长按执行的动作
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();
        }

        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            //松开时取消 录音
            mReaderImpl.cancelDg();
            // Shows the same kept length as the ACTION_UP path.
            String readerTime = TextUtils.isEmpty(HouseNewVoiceActivity.this.readerTime) ? "0" : HouseNewVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 单击执行的动作
            Log.d("MyGestureListener", "单击播放录音");
            // An empty URL selects the local voiceFile as the source rather than a remote stream.
            playVoice("");

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // 双击执行的动作
            Log.d("MyGestureListener", "双击删除录音");
            deleteVoice();
            return true;
        }

    }


    private void startRecodeVoice() {

        mReaderImpl.showDg();
    }

    /**
     * Each call creates a new MediaPlayer after releasing one that may already be playing. With
     * an empty voiceUrl and no voiceFile it returns before any listener is attached.
     */
    private void playVoice(String voiceUrl) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();

            if (TextUtils.isEmpty(voiceUrl)) {
                if (voiceFile == null) {
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri myUri = Uri.parse(voiceUrl);
                mediaPlayer.setDataSource(mContext, myUri);
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playEndOrFail(true);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    playEndOrFail(false);
                    return true;
                }
            });

            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            // prepare is synchronous, so the data source is fully opened before start. An
            // unreadable file surfaces here as an IOException.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Failures to open the source go through the same cleanup as a playback error.
            playEndOrFail(false);
        }

    }

    /**
     * Ends playback and releases the player. isEnd selects the message: true shows a finished
     * toast and false a failure toast. The listeners are removed first so no late callback
     * re-enters this method. A stop on a player that never started throws IllegalStateException,
     * which is caught so that reset and release still run. Setting the field to null lets the next
     * playVoice and onDestroy skip the old instance.
     */
    private void playEndOrFail(boolean isEnd) {
        isPlaying = false;
        if (isEnd) {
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
        // Releases a player that is still held when the screen closes, for example one still
        // playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void deleteVoice() {
        // isLuyin is set when a recording is accepted. While it is set, double tap
        // deletes only the local file. Otherwise it asks to delete the server copy.
        if (isLuyin) {
            // State and labels change only when the file is really deleted. A failed delete leaves
            // everything as it was and shows no toast.
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }

        } else {
            // Without a server URL there is nothing to delete remotely, so the double tap does
            // nothing.
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                return;
            }

            // The server delete runs only after the user confirms. The negative button just
            // dismisses the dialog.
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
                            params.add("id", mId);

                            // A network failure is ignored silently and leaves the labels and
                            // fields unchanged.
                            SpiderAsyncHttpClient.post("/g1/G1A/delAudio", params, new TextHttpResponseHandler() {

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    Response response = new Response(responseString);
                                    // A successful server delete resets the labels,
                                    // netVoiceFilePath and voiceFile.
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

    private long mFirstTime;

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

    private int mClickcount = 0;
    private int count = 0;
}
