/*
 * Lets the user record, play, upload and delete one voice clip for the id in the intent's "id"
 * extra. On start it fetches any existing clip's URL and length from the server, shows the length,
 * and downloads the clip to a fixed local file that becomes voiceFile unless voiceFile is already
 * set. Holding tvVoice, or long-pressing ivVoice, runs the ReaderImplCount dialog; its stop(path)
 * callback accepts only 1 to 60 second clips and then replaces voiceFile and readerTime. A single
 * tap on ivVoice plays voiceFile, and a double tap deletes the local recording or, once confirmed,
 * the server copy. Save uploads voiceFile, id and readerTime and closes with RESULT_OK on success.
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
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.SpiderGestureDetector;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class HouseEndVoiceActivity extends BaseActivity {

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

    private AudioRecorderAction audioRecorder;//录制
    /**
     * Recording dialog controller, built in onCreate around audioRecorder; its overridden
     * stop(path) is where a finished recording is checked and, if accepted, stored.
     */
    private ReaderImplCount mReaderImpl;
    /**
     * The clip that playback and save both use: set by an accepted recording, or by a finished
     * download while still null, and cleared by either delete branch.
     */
    private File voiceFile;
    /**
     * Whole seconds as text, rounded up, e.g. 3.2 s becomes "3"; stays null until a recording
     * is accepted or the server's duration arrives.
     */
    private String readerTime;
    private String mId; //二手房的id
    /**
     * URL of the server's clip from getUserAudio; while it is non-empty and no local recording
     * exists, a double tap offers to delete it on the server.
     */
    private String netVoiceFilePath;

    private volatile boolean isPlaying;//播放状态
    private MediaPlayer mediaPlayer; //播放
    private SpiderGestureDetector mGestureDetector;
    private long mFirstTime;

    /**
     * True after a recording is accepted; deleteVoice() then deletes the local file instead of
     * asking to delete the server copy.
     */
    private boolean isLuyin = false;   //是否录制
    private int mClickcount = 0;
    private int count = 0;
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
            Message msg = mHandle.obtainMessage();
            msg.what = 1;
            msg.arg1 = count;
            mHandle.sendMessage(msg);
            mHandle.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("id")) {
            // mId goes into every request this screen sends: fetch, download, save and delete.
            mId = getIntent().getStringExtra("id");
        } else {
            Toast.makeText(mContext, "请传入id", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Returning the detector's result from the touch listener lets events the detector does
        // not consume continue to the view's own handling.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // Down opens the recording dialog and up closes it, so tvVoice records only while the
        // finger stays on it.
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
                        String readerTime = TextUtils.isEmpty(HouseEndVoiceActivity.this.readerTime) ? "0" : HouseEndVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");

                        break;
                }
                // Returning true claims the whole gesture; a view that returned false for
                // ACTION_DOWN would not receive the later ACTION_UP, and cancelDg would not run
                // here.
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // An anonymous subclass, so the check of a finished recording can write this activity's
        // fields; an empty path is treated the same as a too-short clip.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String path) {
                if (TextUtils.isEmpty(path)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                // The two time checks read the recorder's unrounded time, not readerTime.
                if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                }
                if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                // From here the new recording replaces any downloaded clip, and isLuyin switches a
                // later double tap to deleting this local file.
                voiceFile = new File(path);
                isLuyin = true;
                // Math.ceil returns a double such as 13.0, and the "#" pattern prints it with no
                // fraction, giving "13".
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                if (voiceFile.exists()) {
                    Log.d("ShopGuideVoiceActivity", "录制的路径==" + path);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Its callbacks fill netVoiceFilePath, readerTime and the length label, then start the
        // download.
        getUserAudio();


    }

    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("id", mId);
        // Only a success whose Response passes okData() changes state; an HTTP failure or a
        // rejected response leaves the screen as if the server had no clip.
        SpiderAsyncHttpClient.post("/g2/G2C/getSecondHousAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The content is read as a JSON object whose "audio" is the clip URL and
                    // "readerTime" the length; this server length overwrites any value a recording
                    // set earlier.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    // Only tvLongTime is updated here; tvVoiceTime changes only when a recording
                    // press ends or a delete succeeds.
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void downloadUserAudioFile() {
        // An empty URL means the server has no clip, so nothing is downloaded and voiceFile stays
        // as it is.
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        // Uses a fixed name, so each download overwrites the last copy. It becomes voiceFile only
        // if nothing was recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("id", mId);
        // The response body streams straight into netFile.
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // A recording accepted while the download ran keeps priority; the downloaded file
                // then stays on disk without being referenced.
                if (voiceFile == null) {
                    voiceFile = file;
                }
            }

            // Download failures are ignored; voiceFile stays null unless a recording is made, so a
            // tap then plays nothing.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

            }
        });

    }

    /**
     * Clicks on iv_voice also arrive here but match no case; playback and delete for that view go
     * through MyGestureListener instead.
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
     * Uploads whatever voiceFile currently holds, a fresh recording or the downloaded server copy,
     * as a multipart post together with id and readerTime.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            // If adding the file throws FileNotFoundException, no request is made and the catch
            // below shows the missing-file toast.
            params.put("voice", voiceFile);
            params.put("id", mId);
            params.put("readerTime", readerTime);

            SpiderAsyncHttpClient.post("/g2/G2C/addSecondHousAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    // The progress dialog opened here is dismissed first in both onSuccess and
                    // onFailure.
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body becomes an empty string so Response always gets text to parse.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    // An HTTP success can still carry a server-side rejection; its message is
                    // shown and the screen stays open so the user can try again.
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the screen that opened this one that the clip was saved,
                    // before this one closes.
                    setResult(RESULT_OK);
                    finish();
                }

                // Network or HTTP errors show only a generic toast; the server's message, if any,
                // is not read.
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
     * 开始录音
     */
    private void startRecodeVoice() {
        mReaderImpl.showDg();

    }

    /**
     * An empty path plays voiceFile from its absolute path; any other string is parsed as a Uri
     * and opened through setDataSource(Context, Uri). The one caller passes "", so voiceFile is
     * what plays.
     */
    private void playVoice(String path) {
        try {
            // A new player is made on every tap, and one that is still playing is released
            // first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(path)) {
                if (voiceFile == null) {
                    // With no clip the method returns after creating the player, which stays
                    // unprepared until the next tap or onDestroy releases it.
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(path);
                mediaPlayer.setDataSource(mContext, uri);
            }
            // Completion and error both end in playEndOrFail, which releases this player and
            // clears the field.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playEndOrFail(true);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playEndOrFail(false);
                    // Returning true marks the error handled, which keeps MediaPlayer from also
                    // calling the completion listener and reporting success after the failure
                    // toast.
                    return true;
                }
            });

            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            // prepare() blocks until the source is ready; an IOException from it or from
            // setDataSource ends in playEndOrFail(false) through the catch.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Resets the playing flag, toasts the outcome, then tears the player down so the next tap
     * starts from a fresh one.
     */
    private void playEndOrFail(boolean isSuccess) {
        isPlaying = false;
        if (isSuccess) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // Listeners are removed before stopping so no callback from this player reaches this
            // method again during teardown.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop() throws IllegalStateException when the player was never prepared or is in
                // the error state, e.g. when prepare() failed or onError led here; the catch lets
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
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * The local branch clears state only if the delete succeeds. The server branch asks first and
     * resets netVoiceFilePath and voiceFile once the server has deleted the clip.
     */
    private void deleteVoice() {
        // After a successful local delete isLuyin is false, so the next double tap goes to the
        // server branch and, with netVoiceFilePath set, offers to delete the server copy.
        if (isLuyin) {
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            // With no local recording and no server URL, a double tap does nothing.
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
                        params.add("id", mId);
                        // Only a response that passes ok() clears state; a rejection shows the
                        // server's message, and an HTTP failure is ignored without any toast.
                        SpiderAsyncHttpClient.post("/g2/G2C/delSecondHousAudio", params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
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

    /**
     * Turns gestures on ivVoice into actions: long press starts recording, its release stops it
     * and refreshes both length labels, a confirmed single tap plays voiceFile and a double tap
     * deletes.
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
            // Same fallback to "0" as the tvVoice release, so an empty readerTime shows "0 秒" on
            // both labels.
            String readerTime = TextUtils.isEmpty(HouseEndVoiceActivity.this.readerTime) ? "0" : HouseEndVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "单击播放录音");

            // The empty string makes playVoice use voiceFile.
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
}
