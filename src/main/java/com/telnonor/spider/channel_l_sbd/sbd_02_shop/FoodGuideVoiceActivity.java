/*
 * Lets a seller record, play, upload and delete a voice clip kept on the server under their
 * seller_id. On start, getUserAudio fetches the stored clip's URL and length, and
 * downloadUserAudioFile saves the clip locally. Holding tvVoice, or long-pressing ivVoice, records
 * through ReaderImplCount, whose stop callback accepts only 1 to 60 seconds and then sets
 * voiceFile, isLuyin and readerTime. On ivVoice a single tap plays voiceFile and a double tap
 * deletes either the local recording or, after confirmation, the server copy. The save button
 * uploads voiceFile with readerTime; voiceFile is the state shared by recording, download,
 * playback, deletion and upload.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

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

    /**
     * Turns raw touches on ivVoice into long press, long-press release, single tap and double tap
     * for MyGestureListener.
     */
    private SpiderGestureDetector mGestureDetector;

    /**
     * The clip that save uploads and a single tap plays. It is set by an accepted recording, or by
     * a finished download only while still null, and cleared by either delete path.
     */
    private File voiceFile;
    private AudioRecorderAction audioRecorder;
    /**
     * Clip length in whole seconds, as text. It is first filled from the server's readerTime, then
     * overwritten by each accepted recording, and sent as readerTime on save.
     */
    private String readerTime;
    private ReaderImplCount mReaderImpl;

    private MediaPlayer mediaPlayer;
    private volatile boolean isPlaying;
    //判断最终是录音还是上传服务器
    private boolean isLuyin = false;
    private int mClickcount = 0;
    private int count = 0;
    private long mFirstTime;

    /**
     * URL of the server copy from getAudio. While it is non-empty it allows the download and the
     * server-delete branch; a server delete sets it to null.
     */
    private String netVoiceFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_voice);
        ButterKnife.bind(this);

        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // Press-and-hold recording: down opens the recorder dialog and up closes it. Returning
        // true consumes every event, so this view never sees a click.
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
                        String readerTime = TextUtils.isEmpty(FoodGuideVoiceActivity.this.readerTime) ? "0" : FoodGuideVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // The stop override gets the recorded file's path; an empty path means nothing usable was
        // recorded.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String filePath) {
                if (TextUtils.isEmpty(filePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                // Both bounds reject the take without touching voiceFile or readerTime. For
                // example, a record time of 60 passes, 61 is rejected as too long, and 0 is
                // rejected as too short.
                if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                } else if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                // voiceFile and isLuyin are set before the existence check, so a path whose file
                // is missing is still kept and only reported.
                voiceFile = new File(filePath);
                isLuyin = true;
                // The length is rounded up to a whole second: 3.2 becomes 4.0 through ceil, and
                // the "#" pattern prints it as "4".
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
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
     * Posts seller_id to getAudio. When okData holds, it reads "audio" and "readerTime" from the
     * content, shows the length and starts the download; a failed request changes nothing.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject obj = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = obj.getString("audio");
                    readerTime = obj.getString("readerTime");
                    // Only tvLongTime is set here; tvVoiceTime keeps its layout text until a
                    // recording ends or a delete runs.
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
     * Does nothing when no server URL is known, so voiceFile stays null until a recording is made.
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        // The download goes to a fixed name and becomes voiceFile once it finishes, unless a new
        // recording was made meanwhile; a later save uploads whichever voiceFile holds.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        // seller_id is sent along with the GET. A failed download leaves voiceFile unchanged.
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

    /**
     * left_icon closes the screen without setting a result, and tv_save starts the upload.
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
     * Uploads voiceFile under a file part whose name is built from the user id and the current
     * milliseconds. For example, user 42 at 123 ms gives "android_42123voice". seller_id and
     * readerTime go along as plain fields.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "voice", voiceFile);
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime",readerTime);
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到录音文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }
        SpiderAsyncHttpClient.post("/e1/E1C/addAudio", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog opened here is dismissed in both onSuccess and onFailure.
                showProgressDialog("上传中...");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                dismissProgressDialog();
                // A null body is read as an empty response, so response.ok() decides the outcome
                // rather than a null check.
                Response response = new Response(bytes == null ? "" : new String(bytes));
                if (!response.ok()) {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                // RESULT_OK goes back to the caller only when the server accepts the upload.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                dismissProgressDialog();
                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * An empty argument plays the local voiceFile; otherwise the argument is parsed as a URI.
     * Every call creates a new player, after releasing the one before.
     */
    private void playVoice(String netAudio) {
        // Releasing first means at most one player is held across repeated taps.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(netAudio)) {
                // With neither a URL nor a voiceFile, the method returns before any source is set,
                // so nothing plays and no toast appears.
                if (voiceFile == null) {
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(netAudio);
                mediaPlayer.setDataSource(mContext, uri);
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {// 监听播放完成和播放错误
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
            mediaPlayer.setVolume(1, 1);// 设置音量
            mediaPlayer.setLooping(false);// 设置是否重复播放
            // prepare is synchronous, so it blocks until the source is ready. An IOException from
            // setDataSource or prepare reaches the catch and reports failure.
            mediaPlayer.prepare();// 准备播放
            mediaPlayer.start();// 开始播放
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Ends a playback on completion, error or setup failure. The listeners are cleared first so
     * that stop and reset cannot call back into this method. stop can throw IllegalStateException
     * when the player never started, which is caught so that reset and release still run. Setting
     * the field to null makes the next playVoice build a new player.
     */
    private void playEndOrFail(boolean isSuccess) {
        isPlaying = false;
        if (isSuccess) Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        else Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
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

    /**
     * Releases a player that is still held when the screen closes, for example while a clip is
     * playing.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Maps ivVoice gestures to recording, playback and deletion.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();
        }

        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            mReaderImpl.cancelDg();
            String readerTime = TextUtils.isEmpty(FoodGuideVoiceActivity.this.readerTime) ? "0" : FoodGuideVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "单击播放录音");
            // An empty argument always plays the local voiceFile, never the server URL.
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
     * isLuyin chooses the branch. A local recording is deleted without asking, and the labels and
     * flag are reset only if File.delete succeeds. netVoiceFilePath is kept, so the next double
     * tap offers to delete the server copy.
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
            // With no server clip, there is nothing to confirm or delete.
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                return;
            }
            // The negative button does nothing beyond closing the dialog.
            new AlertDialog.Builder(mContext).setMessage("是否删除服务器上的录音？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The delete request carries only seller_id, so it removes the server clip for
                    // the current user.
                    RequestParams params = new RequestParams();
                    params.add("seller_id", ResearchCommon.getUserId(mContext));
                    SpiderAsyncHttpClient.post("/e1/E1C/delAudio", params, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString);
                            // On success the labels, netVoiceFilePath and voiceFile are reset.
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

    //按压时长计数，只记录日志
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
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count = count + 100;
            Message message = mHandle.obtainMessage();
            message.what = 1;
            message.arg1 = count;
            mHandle.sendMessage(message);//发送消息
            mHandle.postDelayed(this, 100);
        }
    };
}
