/*
 * Lets a seller record, play back, upload and delete one voice clip, and loads any clip already
 * stored on the server. On start it asks the server for the clip's URL and duration, then
 * downloads the file. A press and release on either voice view drives the recorder, whose stop
 * callback accepts or rejects the new take. The fields voiceFile, readerTime, isLuyin and
 * netVoiceFilePath are shared state: playback and upload use whichever file voiceFile holds, and
 * deletion picks the local or the server copy by isLuyin. Network replies and gestures can arrive
 * in any order, so a finished download never replaces a recording that voiceFile already holds.
 */
package com.telnonor.spider.channel_d_travel;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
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

public class CanteenVoiceActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_long_time)
    TextView tvLongTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private SpiderGestureDetector mGestureDetector; // 手势
    private AudioRecorderAction audioRecorder;
    private ReaderImplCount mReaderImpl;
    /**
     * True once a recording passes the length checks in stop, and false again after a local
     * delete; deleteVoice uses it to choose between deleting the local file and the server copy.
     */
    private boolean isLuyin = false;
    /**
     * The file that play and save use: the accepted recording or the downloaded server clip, or
     * null when there is neither.
     */
    private File voiceFile;
    private volatile boolean isPlaying;
    /**
     * URL of the server clip from getAudio; when it is empty or null the download is skipped and
     * no server-delete prompt is offered.
     */
    private String netVoiceFilePath;
    /**
     * Duration in whole seconds as text, taken from the server or from the last accepted
     * recording; the release handlers show it and save uploads it.
     */
    private String readerTime;
    /**
     * A new player is created for each play and released in playEndOrFail, on the next play, or in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Long press, long-press release, single tap and double tap on ivVoice go through this
        // detector to MyGestureListener.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // tvVoice handles raw touch events instead: pressing shows the recording dialog and
        // lifting cancels it, and returning true claims the whole gesture so that ACTION_UP
        // reaches this listener.
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();
                        break;
                    case MotionEvent.ACTION_UP:
                        mReaderImpl.cancelDg();
                        // 时长秒
                        String readerTime = TextUtils.isEmpty(CanteenVoiceActivity.this.readerTime) ? "0" : CanteenVoiceActivity.this.readerTime;
                        // The labels show readerTime as it stands at release, or 0 秒 when no
                        // duration is known yet.
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // The recorder reports a finished take through stop; a rejected take returns early and
        // leaves voiceFile, readerTime and isLuyin as they were.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String filePath) {
                if (TextUtils.isEmpty(filePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                // Accepted lengths run from 1 to 60 by getRecordTime, both ends included; for
                // example 0.5 or 61 is rejected with a toast.
                if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                }
                if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                voiceFile = new File(filePath);
                isLuyin = true;
                // Rounded up to whole seconds: a reader time of 3.2 gives ceil 4.0, which the
                // pattern "#" formats as "4".
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                // A missing file only triggers a toast, because voiceFile and isLuyin are already
                // set by this point.
                if (voiceFile.exists()) {
                    Log.d("ShopGuideVoiceActivity", "录制的路径==" + filePath);
                } else {
                    Toast.makeText(mContext,
                            mContext.getString(R.string.file_not_exist),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Starts the asynchronous load of the server clip; recording can begin before the server
        // answers.
        getUserAudio();
    }

    //  根据用户id 获取服务器上录音地址
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        // Only a reply that passes okData fills netVoiceFilePath and readerTime and starts the
        // download; failures are dropped and both fields keep their values.
        SpiderAsyncHttpClient.post("/c1/C1C/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The content is a JSON object whose "audio" key holds the clip URL and whose
                    // "readerTime" key holds the duration; a missing key yields null.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    // The server duration is shown and kept in the field for a later save.
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    downloadUserAudioFile();//有录音文件 下载到本地
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Fetches the server clip into a fixed file name under the recorder's audio folder, so each
     * download writes to the same file.
     */
    private void downloadUserAudioFile() {
        // There is nothing to fetch when getAudio returned no URL.
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        // voiceFile takes the download target only once the download finishes, and only if
        // nothing was recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        // The seller id is also sent with the GET; download errors are dropped, so voiceFile stays
        // null if nothing was recorded.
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
     * The back icon closes the screen without saving, and tv_save uploads the current clip.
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
     * Uploads whatever voiceFile currently refers to, together with the field readerTime, which is
     * null until a recording is accepted or the server duration arrives.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            // When put rejects the file it throws FileNotFoundException; the catch shows a toast
            // and no request is sent.
            params.put("voice", voiceFile);
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);
            // The progress dialog opens in onStart and is dismissed on both success and failure,
            // before any toast appears.
            SpiderAsyncHttpClient.post("/c1/C1C/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is read as an empty string so Response can still be built; the
                    // server's ok flag, not the HTTP status, decides whether the upload succeeded.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller that a clip was uploaded before this screen
                    // closes.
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

    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * Maps ivVoice gestures: holding records, releasing stops and shows the duration, one tap
     * plays the current file, and a double tap deletes it.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        public MyGestureListener() {
        }

        @Override
        public void onLongPress(MotionEvent event) {
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();
        }

        /**
         * 长按松开清理动作
         */
        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            mReaderImpl.cancelDg();
            // 时长秒
            String readerTime = TextUtils.isEmpty(CanteenVoiceActivity.this.readerTime) ? "0" : CanteenVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "单击播放录音");
            // An empty argument makes playVoice use the local voiceFile rather than a URL.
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
     * 播放录音
     */
    private void playVoice(String netVoiceFilePath) {
        try {
            // Any previous player is released first, so only one player exists at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                // With no file yet, this returns before any listener is set; the new player is
                // released on the next play or when the screen is destroyed.
                if (voiceFile == null) {
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                // A non-empty argument is parsed as a URI and opened through the context.
                Uri uri = Uri.parse(netVoiceFilePath);
                mediaPlayer.setDataSource(mContext, uri);
            }
            // Both completion and error lead to playEndOrFail, which tears the player down;
            // returning true from onError marks the error as handled, so completion is not also
            // reported.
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
            // prepare blocks until the source is ready and throws IOException for a source it
            // cannot read, which is caught below.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed source or prepare takes the same cleanup path as an error during playback.
            playEndOrFail(false);
        }
    }

    /**
     * mediaPlayer释放资源
     *
     */
    private void playEndOrFail(boolean isSuccess) {
        isPlaying = false;
        if (isSuccess) {
            Toast.makeText(mContext,
                    "播放完毕",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext,
                    "播放失败",
                    Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // Listeners are cleared before stop and reset so that no further callback from this
            // player can re-enter here.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop throws IllegalStateException when the player is in a state that cannot
                // stop, such as after an error, so the exception is caught and teardown continues.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the field lets the next play and onDestroy skip this player.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases any player still open, including one created when voiceFile was null, before
        // the activity is torn down.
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
        // A recording that is held gets deleted from disk; otherwise, if there is a URL, the
        // server clip is deleted after confirmation, and with neither a double tap does nothing.
        if (isLuyin) {
            boolean delete = voiceFile != null && voiceFile.delete();
            // State and labels reset only when the file was actually removed; a failed delete
            // changes nothing and shows no message.
            if (delete) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
                new AlertDialog.Builder(mContext)
                        .setMessage("是否删除服务器上的录音？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        RequestParams params = new RequestParams();
                        params.add("seller_id", ResearchCommon.getUserId(mContext));
                        // Only the seller id is sent, and a failed request is dropped without a
                        // message.
                        SpiderAsyncHttpClient.post("/c1/C1C/delAudio", params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // The labels, netVoiceFilePath and voiceFile are reset after the
                                // server copy is deleted.
                                if (response.ok()) {
                                    netVoiceFilePath = null;
                                    voiceFile = null;
                                    tvLongTime.setText("0 秒");
                                    tvVoiceTime.setText("当前录音时长：0 秒");
                                    Toasty.success(mContext, "已删除服务器上的录音", Toast.LENGTH_LONG).show();

                                } else {
                                    // When the server refuses, its message is shown and all state
                                    // stays as it was.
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
