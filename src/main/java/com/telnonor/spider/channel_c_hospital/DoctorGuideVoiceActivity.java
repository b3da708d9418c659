/*
 * Lets the user record a short voice clip by pressing and holding, play it back with a tap, delete
 * it with a double tap and upload it with its length. On creation it fetches the user's existing
 * clip from the server, shows its length and downloads it to local storage. Playback and upload
 * both use voiceFile, which holds either that download or an accepted new recording. readerTime is
 * shared state: the server supplies it first, each accepted recording replaces it, and save()
 * sends it. isLuyin tells deleteVoice whether to delete the local file or ask the server to delete
 * its copy.
 */
package com.telnonor.spider.channel_c_hospital;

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
 * c 端
 * 导诊经理  录制语音
 */
public class DoctorGuideVoiceActivity extends BaseActivity {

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
     * Becomes true only when stop accepts a recording, and false again when deleteVoice removes
     * that file.
     */
    private boolean isLuyin = false;//false 没有按住录音 true 按住录音

    /**
     * Holds either the accepted recording or the downloaded server copy; null means playVoice has
     * nothing to play, and save() sends whatever this holds.
     */
    private File voiceFile;//语音文件
    private SpiderGestureDetector mGestureDetector;

    /**
     * Clip length in whole seconds, as text. It starts with the server value and is replaced by
     * the rounded-up length of each accepted recording.
     */
    private String readerTime;
    private AudioRecorderAction audioRecorder;
    private ReaderImplCount mReaderImpl;
    /**
     * Null or empty means there is no server clip, which turns both the download and the
     * server-side delete into no-ops.
     */
    private String netVoiceFilePath;//语音文件网络地址
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);

        // On ivVoice, a single tap plays, a long press records, releasing the long press stops,
        // and a double tap deletes; see MyGestureListener.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());

        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        // Pressing tvVoice records directly, without gesture detection: DOWN starts the recording
        // dialog and UP ends it.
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
                        String readerTime = TextUtils.isEmpty(DoctorGuideVoiceActivity.this.readerTime) ? "0" : DoctorGuideVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }

                // Consuming every event keeps the ACTION_UP for this listener, so the recording
                // always gets ended.
                return true;
            }
        });

        // The recorder is shared with ReaderImplCount, which drives it, and stop reads the
        // measured length back from it.
        audioRecorder = new AudioRecorderAction(getBaseContext());

        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {

            @Override
            public void stop(String audioPath) {
                // An empty path means no usable recording was produced, so the previous clip stays
                // in place.
                if (TextUtils.isEmpty(audioPath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else {
                    //计算一下时长
                    if (audioRecorder.getRecordTime() > 60f) {
                        showToast(mContext.getString(R.string.record_time_too_long));
                        return;
                    }
                    if (audioRecorder.getRecordTime() < 1f) {
                        showToast(mContext.getString(R.string.record_time_too_short));
                        return;
                    }
                    voiceFile = new File(audioPath);
                    isLuyin = true;
                    // Rounds up to whole seconds: 3.2 becomes "4". This text is what the labels
                    // show and what save() uploads.
                    readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                    // voiceFile and isLuyin are already set by this point, so a missing file only
                    // produces a toast.
                    if (voiceFile.exists()) {
                        Log.d("ShopGuideVoiceActivity","录制的路径=="+audioPath);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };



        getUserAudio();
    }

    /**
     * Posts the user id. On an okData reply it takes the audio URL and readerTime from the
     * content; a failed request leaves the labels untouched.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1A/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    // Shows the server's duration, with "0 秒" when it is empty, and keeps it for
                    // save().
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");

                    // The download goes to a fixed local name, so a later download overwrites the
                    // earlier copy; it becomes voiceFile only if nothing was recorded meanwhile.
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void downloadUserAudioFile() {
        // With no server URL there is nothing to download.
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }

        // voiceFile takes the download only once it completes and if nothing was recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(netVoiceFilePath,params,false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
                if (voiceFile == null) {
                    voiceFile = file;
                }
            }
        });
    }

    /**
     * Bound through the generated binding class: the back arrow closes the screen, save uploads,
     * and the voice image takes no click action.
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
            case R.id.iv_voice:

                break;
        }
    }

    /**
     * Maps ivVoice gestures to play, record, stop and delete.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener","单击播放录音");
            // An empty path makes playVoice fall back to voiceFile.
            playVoice("");
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener","长按录音");
            startRecodeVoice();
        }

        /**
         * Ends the recording the same way tvVoice's ACTION_UP does, then shows readerTime, or 0
         * when it is empty.
         */
        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener","长按取消录音");
            mReaderImpl.cancelDg();
            String readerTime = TextUtils.isEmpty(DoctorGuideVoiceActivity.this.readerTime) ? "0" : DoctorGuideVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d("MyGestureListener","双击删除录音");
            // Whether this deletes the local file or the server copy depends on isLuyin.
            deleteVoice();
            return true;
        }
    }

    /**
     * Uploads voiceFile as a multipart part under a key built from the user id and the current
     * milliseconds, so each upload gets a new name, together with server_id and readerTime.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "voice", voiceFile);
            params.put("server_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);
            SpiderAsyncHttpClient.post("/c1/C1A/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    dismissProgressDialog();
                    // A null body is parsed as an empty string.
                    Response response = new Response(bytes == null ? "" : new String(bytes));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller that the upload was accepted before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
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
     * Releases any previous player first, so only one MediaPlayer exists at a time. A non-empty
     * path is played as a URI; otherwise voiceFile is used, and the method returns silently when
     * it is null.
     */
    private void playVoice(String path) {
        try {
            if(mediaPlayer!=null){
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if(!TextUtils.isEmpty(path)||path.startsWith("http")){
                Uri uri = Uri.parse(path);
                mediaPlayer.setDataSource(mContext,uri);
            }else {
                if(voiceFile==null){
                    mediaPlayer.release();
                    mediaPlayer = null;
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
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
                    return true;
                }
            });
            mediaPlayer.setVolume(1.0f,1.0f);//设置声音大小0.0---1.0之间
            mediaPlayer.setLooping(false);//不进行循环播放
            // prepare() blocks until the source is ready. An IOException from it or from
            // setDataSource ends up in playEndOrFail(false).
            mediaPlayer.prepare();//准备播放
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Listeners are cleared before release so no callback reaches the released player. stop() runs
     * only after normal completion, and the player is then reset and released.
     */
    private void playEndOrFail(boolean isEnd){
        isPlaying =false;
        if(isEnd){
            Toast.makeText(mContext,"播放完毕",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext,"播放失败",Toast.LENGTH_SHORT).show();
        }
        if(mediaPlayer!=null){
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            if(isEnd){
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the native player if playback is still running when the screen closes.
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void deleteVoice() {
        // The local branch changes state only if File.delete succeeds; on failure the file, labels
        // and flag stay as they were.
        if(isLuyin){
            if(voiceFile != null && voiceFile.delete()){
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext,"已成功删除本地录音",Toast.LENGTH_LONG).show();
            }
        }else {
            // Without a server clip nothing is deleted and no dialog is shown.
            if(TextUtils.isEmpty(netVoiceFilePath)){
                return;
            }
            // The server copy is removed only after the user confirms; cancelling does nothing.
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
                            RequestParams params = new RequestParams();
                            params.add("server_id",ResearchCommon.getUserId(mContext));
                            SpiderAsyncHttpClient.post("/c1/C1A/delAudio", params, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    Response response = new Response(responseString);
                                    // On success the labels, netVoiceFilePath and the local
                                    // download reference reset.
                                    if(response.ok()){
                                        netVoiceFilePath = null;
                                        voiceFile = null;
                                        tvLongTime.setText("0 秒");
                                        tvVoiceTime.setText("当前录音时长：0 秒");
                                        Toasty.success(mContext,"已删除服务器上的录音",Toast.LENGTH_LONG).show();
                                    }else {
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

    /**
     * what codes for mHandle: DOWN carries elapsed milliseconds while the press is held, and UP
     * ends the count.
     */
    private static final int MSG_WHERE_DOWN = 1;
    private static final int MSG_WHERE_UP= 2;
    /**
     * Runs on the thread that creates the activity. An UP message stops the runnable, logs a tap
     * when 200 ms or less have passed and a long-press end otherwise, then resets count.
     */
    private Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_WHERE_DOWN) {
                Log.d("ShopGuideVoiceActivity", "msg.arg1:" + msg.arg1);
                if (msg.arg1 > 500) {
                    Log.d("ShopGuideVoiceActivity","长按开始");
                }
            } else if (msg.what == MSG_WHERE_UP) {
                mHandle.removeCallbacks(runnable);
                Log.d("ShopGuideVoiceActivity", "最后count==" + msg.arg1);
                if (msg.arg1 <= 200) {
                    Log.d("ShopGuideVoiceActivity","单击");
                } else {
                    Log.d("ShopGuideVoiceActivity","长按结束");

                }
                count = 0;

            }
            return false;
        }
    });
    private long mFirstTime;
    private int mClickcount = 0;
    private int count = 0;
    /**
     * Cleared by playEndOrFail whenever playback finishes or fails.
     */
    private volatile boolean isPlaying;

    /**
     * Adds 100 to count on each tick, reports it as a DOWN message, and re-posts itself 100 ms
     * later. After three ticks count is 300, so it tracks roughly how many milliseconds have
     * passed.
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
