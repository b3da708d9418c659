/*
 * Lets the user record, play, delete and upload a voice clip for the record named by the intent's
 * "id" extra, and loads any clip the server already holds for it. On creation the activity fetches
 * the server clip's URL and duration, then downloads it into a fixed local file. A recording
 * accepted by the ReaderImplCount stop callback replaces voiceFile and readerTime instead. Touches
 * on the image view go through SpiderGestureDetector: long press calls showDg, release calls
 * cancelDg, a single tap plays voiceFile, and a double tap deletes the local recording or, when
 * there is none, the server clip. Save posts voiceFile, id and readerTime and closes with
 * RESULT_OK on success, while voiceFile, readerTime, isLuyin and netVoiceFilePath are the state
 * all these paths read and overwrite.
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
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.SpiderGestureDetector;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class HouseSecondVoiceActivity extends BaseActivity {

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
     * Record id from the intent, sent with every request this activity makes: load, download, save
     * and delete.
     */
    private String mId;
    private ReaderImplCount mReaderImpl;
    private AudioRecorderAction audioRecorder;

    private volatile boolean isPlaying;
    private MediaPlayer mediaPlayer;
    /**
     * File that play, save and delete act on, either the downloaded server copy or the latest
     * accepted recording; it is null until one of these exists and again after a deletion.
     */
    private File voiceFile;
    /**
     * True only while voiceFile is a local recording accepted by stop; deleteVoice uses it to
     * choose between deleting that file and deleting the server clip.
     */
    private boolean isLuyin = false;
    private SpiderGestureDetector mGestureDetector;
    private long mFirstTime;
    private int mClickcount = 0;
    private int count = 0;
    /**
     * Duration in whole seconds as text, first from the server and then from an accepted
     * recording; save uploads it and the labels show it.
     */
    private String readerTime;
    /**
     * Server URL of the existing clip; null or empty means there is nothing to download or delete
     * remotely.
     */
    private String netVoiceFilePath;

    /**
     * Handles the press-timer messages on the creating thread's looper. A what 1 message carries
     * the running count in ms, and anything above 500 is logged as a long press; a what 2 message
     * stops the timer, treats a final count of 200 ms or less as a click, and resets count for the
     * next press.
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

    // Counts the press duration in 100 ms steps
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count = count + 100;
            Message msg = mHandle.obtainMessage();
            msg.what = 1;
            msg.arg1 = count;
            mHandle.sendMessage(msg);
            // Reposting itself keeps the ticks going until removeCallbacks runs for a what 2
            // message; after three ticks count is 300, which on a what 2 message would be logged
            // as the end of a long press.
            mHandle.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Without the id extra the activity shows a toast and finishes, since every request needs
        // the id.
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
        } else {
            Toast.makeText(mContext, "请传入id", Toast.LENGTH_SHORT).show();
            finish();
        }

        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        // Image view touches all feed the gesture detector, whose listener maps long press,
        // release, tap and double tap to showDg, cancelDg, playback and deletion.
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        // The text view handles raw events itself: down calls showDg, and up calls cancelDg and
        // refreshes both duration labels; returning true keeps the rest of the press coming to
        // this listener.
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            //长按事件传递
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
                        String readerTime = TextUtils.isEmpty(HouseSecondVoiceActivity.this.readerTime) ? "0" : HouseSecondVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // Anonymous subclass whose stop callback decides whether a finished recording is kept.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String voiceFileUrl) {
                if (TextUtils.isEmpty(voiceFileUrl)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                // The accepted range is 1 to 60 seconds of getRecordTime. Outside it only a toast
                // is shown, and voiceFile, isLuyin and readerTime keep their earlier values, so a
                // previous clip stays playable and savable.
                if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));

                } else if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));

                } else {
                    voiceFile = new File(voiceFileUrl);
                    isLuyin = true;
                    // Rounds up to whole seconds: a getReaderTime of 3.2 gives ceil 4.0, which the
                    // "#" pattern formats as "4".
                    readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                    // This check only logs or toasts, because voiceFile and isLuyin are already
                    // set either way.
                    if (voiceFile.exists()) {
                        Log.d("ShopGuideVoiceActivity", "录制的路径==" + voiceFileUrl);
                    }else{
                        Toast.makeText(mContext, mContext.getString(R.string.file_not_exist),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        getUserAudio();
    }

    /**
     * Fetches the stored clip's URL and duration for mId; a response that isn't okData, or a
     * failed request, leaves the fields and labels as they were.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("id", mId);
        SpiderAsyncHttpClient.post("/g3/G3C/getSecondHousAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject data = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = data.getString("audio");
                    readerTime = data.getString("readerTime");
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    // The download runs only after netVoiceFilePath is set, because it returns
                    // early on an empty path.
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        // voiceFile points at this fixed file name once the download finishes, unless something
        // was recorded. Each load overwrites the same local copy, and tap-to-play uses it.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("id", mId);
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onSuccess(int i, cz.msebera.android.httpclient.Header[] headers, File file) {
                // A recording accepted before the download finished already owns voiceFile, so the
                // server copy does not replace it.
                if (voiceFile == null) {
                    voiceFile = file;
                }
            }

            @Override
            public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, File file) {

            }
        });
    }

    /**
     * iv_voice is bound here but has no case, so its clicks do nothing in this method; its
     * gestures arrive through the touch listener.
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
     * Uploads voiceFile with id and readerTime. The progress dialog opened in onStart is dismissed
     * on both success and failure.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            // Putting a File that doesn't exist throws FileNotFoundException, which the catch
            // below reports with a toast.
            params.put("voice", voiceFile);
            params.put("id", mId);
            params.put("readerTime", readerTime);
            SpiderAsyncHttpClient.post("/g3/G3C/addSecondHousAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body becomes an empty string before Response parses it.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller a clip was stored before this screen closes.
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
     * Maps detector callbacks to the activity's actions; the tap and double-tap handlers return
     * true to mark the gesture as consumed.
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
            // This is the same label refresh as the text view's ACTION_UP branch, falling back to
            // "0" when readerTime is empty.
            String readerTime = TextUtils.isEmpty(HouseSecondVoiceActivity.this.readerTime) ? "0" : HouseSecondVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "单击播放录音");
            // An empty path makes playVoice use voiceFile rather than a URL.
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
     * Calls showDg, the same call a long press makes.
     */
    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * Plays a URL when one is given and voiceFile otherwise. Any earlier player is released first,
     * so only one player is held at a time.
     */
    private void playVoice(String netVoiceFilePath) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                if (voiceFile == null) {
                    // With nothing to play it returns quietly, leaving the new, unprepared player
                    // in mediaPlayer for the next call or onDestroy to release.
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(netVoiceFilePath);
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
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            // prepare blocks until the source is ready; an IOException from it or from
            // setDataSource ends in playEndOrFail(false).
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Shared end of playback: it shows a result toast, then tears the player down and sets the
     * field to null.
     */
    private void playEndOrFail(boolean success) {
        isPlaying = false;
        if (success) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // Listeners are removed before teardown so this player reports nothing more to them.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop throws IllegalStateException when the player never reached a prepared or
                // started state, as after a failed setDataSource; catching it lets reset and
                // release still run.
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
        // Releases any player still held so that playback does not outlive the activity.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * Deletes the local recording when isLuyin is set; otherwise it asks before deleting the
     * server clip, and does nothing when there is neither.
     */
    private void deleteVoice() {
        if (isLuyin) {
            // If the file can't be deleted, nothing changes and no message is shown.
            boolean delete = voiceFile != null && voiceFile.delete();
            if (delete) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            // This branch is reached only when no accepted recording exists, so a local recording
            // must be deleted first before a later double tap can remove the server clip.
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
                // The negative button only closes the dialog; the request is sent only from the
                // positive button.
                new AlertDialog.Builder(mContext).setMessage("是否删除服务器上的录音？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        RequestParams params = new RequestParams();
                        params.add("id", mId);
                        SpiderAsyncHttpClient.post("/g3/G3C/delSecondHousAudio", params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // Only a successful response clears the duration labels, the clip
                                // URL and the local copy. Otherwise the server's message is shown.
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
