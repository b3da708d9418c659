/*
 * Lets a seller record, play, upload and delete one short voice clip. On start it asks the server
 * for any saved clip and its length, then downloads it into the audio cache. A recording accepted
 * by the ReaderImplCount stop hook takes over voiceFile, which every later action uses. On
 * ivVoice, a long press calls showDg and its release calls cancelDg, a single tap plays voiceFile,
 * and a double tap deletes either the local take or, after confirmation, the server copy. Holding
 * tvVoice calls the same showDg and cancelDg pair. The save button uploads voiceFile with
 * readerTime and closes with RESULT_OK when the server accepts it.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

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

public class RecreationGuideVoiceActivity extends BaseActivity {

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

    /**
     * The touch handlers call showDg on press and cancelDg on release; the stop override below
     * decides whether a take is kept.
     */
    private ReaderImplCount mReaderImpl;
    /**
     * The one clip that play, upload and delete act on. It holds a kept recording or the
     * downloaded server copy, and is null after a delete.
     */
    private File voiceFile;

    private AudioRecorderAction audioRecorder;
    /**
     * Set when a recording is accepted; deleteVoice uses it to choose between deleting the
     * local file and deleting the server copy.
     */
    private boolean isLuyin = false;
    /**
     * Whole seconds rounded up from the reader, e.g. 3.2 s becomes "4"; sent as readerTime on
     * upload and null until a recording is accepted or the server's duration arrives.
     */
    private String readerTime;
    private volatile boolean isPlaying;
    private MediaPlayer mediaPlayer;
    /**
     * URL of the server's clip from getAudio. When it is empty or null there is no clip, so both
     * the download and the server-side delete are skipped.
     */
    private String netVoiceFilePath;
    private SpiderGestureDetector mGestureDetector;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        // The detector receives every touch on ivVoice, and its result decides whether the event
        // is consumed, so long press, tap and double tap all come through MyGestureListener.
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mGestureDetector.onTouchEvent(motionEvent);
            }
        });
        // Returns true for every event so tvVoice keeps the whole press; only the down and up
        // actions do anything.
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://手指按下
                        mReaderImpl.showDg();
                        break;
                    case MotionEvent.ACTION_UP://手指松开
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(RecreationGuideVoiceActivity.this.readerTime) ? "0" : RecreationGuideVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;

                }
                return true;
            }
        });
        //语音
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // stop receives the recorded path and keeps the take only if every check passes, tested in
        // order: empty path, then a record time over 60, then under 1. For example, a record time
        // of 61 is rejected as too long and 0.5 as too short.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String _path) {
                if (TextUtils.isEmpty(_path)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                } else if (audioRecorder.getRecordTime() < 1) {//录小于1秒为不行
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else {
                    voiceFile = new File(_path);
                    isLuyin = true;
                    readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                    // voiceFile and isLuyin are already set by this point, so a missing file only
                    // produces a log line or a toast, not a rejection.
                    if (voiceFile.exists()) {
                        Log.d("ShopGuideVoiceActivity", "录制的路径==" + _path);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // Runs after mReaderImpl is built. Its reply can arrive after the user has already
        // recorded, which the download handler allows for.
        getUserAudio();
    }

    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/getAudio", params, new TextHttpResponseHandler() {
            // Failures are dropped without a message, leaving the labels at their layout text and
            // voiceFile unchanged.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                com.telnonor.spider.Entity.Response rsp = new com.telnonor.spider.Entity.Response(responseString);
                if (rsp.okData()) {
                    JSONObject obj = JSON.parseObject(rsp.getContentString());
                    netVoiceFilePath = obj.getString("audio");
                    // Assigned unconditionally, so this reply replaces readerTime even when a
                    // recording was kept before it arrived.
                    readerTime = obj.getString("readerTime");
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    downloadUserAudioFile();
                }
            }
        });
    }

    /**
     * Does nothing when the server has no clip; otherwise downloads to a fixed cache name, so each
     * download overwrites the previous one.
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        // voiceFile is reassigned only once the download completes, and only if nothing was
        // recorded meanwhile.
        final File audioFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(audioFile) {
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

    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        // A click on iv_voice matches no case and does nothing here; that view acts through the
        // gesture detector instead.
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        RequestParams params = new RequestParams();
        try {
            // The part name joins the user id and the current millis; for example, user 7 at 123
            // ms gives android_7123voice. put with a File throws FileNotFoundException when the
            // file is absent, and the catch below turns that into a toast with nothing sent.
            params.put(
                    "android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "voice",
                    voiceFile
            );
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);
            SpiderAsyncHttpClient.post("/f1/F1C/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The progress dialog opened in onStart is dismissed first on both outcomes.
                    dismissProgressDialog();
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    // An HTTP success can still carry a server-side error; its message is shown
                    // and the screen stays open.
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // Tells the calling screen that the clip changed before closing.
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

    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {
        public MyGestureListener() {
            super();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            mReaderImpl.showDg();
        }

        @Override
        public void onLongPressUp(MotionEvent event) {
            Log.d("MyGestureListener", "长按取消录音");
            mReaderImpl.cancelDg();
            // Shows the same kept length as the ACTION_UP path.
            String readerTime = TextUtils.isEmpty(RecreationGuideVoiceActivity.this.readerTime) ? "0" : RecreationGuideVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "单击播放录音");
            // The empty string selects the voiceFile branch of playVoice.
            playVoice("");
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d("MyGestureListener", "双击删除录音");
            // deleteVoice uses isLuyin to choose between the local take and the server copy.
            deleteVoice();
            return true;
        }

    }


    /**
     * Each call creates a new MediaPlayer after releasing the previous one. An empty netFile
     * plays voiceFile, otherwise netFile is parsed as a URI; with no file it returns early.
     */
    private void playVoice(String netFile) {
        try {
            // Releasing the previous player first means a tap during playback restarts the clip
            // rather than playing it twice at once.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(netFile)) {
                if (voiceFile == null) {
                    // This return leaves the new, unprepared player in mediaPlayer; the next call
                    // or onDestroy releases it.
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(netFile);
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
            // prepare is synchronous, so with a URI source this call waits for the stream before
            // start runs.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from setDataSource or prepare goes through the same cleanup as a
            // playback error.
            playEndOrFail(false);
        }
    }

    /**
     * Shared end path for completion, error and IOException. It shows a toast for the outcome and
     * frees the player.
     */
    private void playEndOrFail(boolean isEnd) {
        isPlaying = false;
        if (isEnd) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // The listeners are detached before teardown so the player cannot call back into this
            // method while it is being released.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop throws IllegalStateException in states such as error or idle. Catching it
                // lets reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the field lets playVoice and onDestroy skip a player that is already
            // released.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases any player still held, such as one that is still playing or one left unprepared
        // by the early return in playVoice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void deleteVoice() {
        if (isLuyin) {//本地录音
            // If the delete fails, nothing is reset and no message appears, so the labels keep the
            // recorded length.
            boolean isDelSuccess = voiceFile != null && voiceFile.delete();
            if (isDelSuccess) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：" + "0 秒");
                // Clearing isLuyin sends the next double tap to the server branch.
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                // With no server clip there is nothing to delete, so no dialog is shown.
                return;
            }
            new AlertDialog.Builder(mContext)
                    .setMessage("是否删除服务器上的录音？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RequestParams params = new RequestParams();
                    params.add("seller_id", ResearchCommon.getUserId(mContext));
                    SpiderAsyncHttpClient.post("/f1/F1C/delAudio", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            com.telnonor.spider.Entity.Response rsp = new com.telnonor.spider.Entity.Response(responseString);
                            // Only a delete the server confirms clears the URL and voiceFile. A
                            // failed request is ignored and leaves both as they were.
                            if (rsp.ok()) {
                                netVoiceFilePath = null;
                                voiceFile = null;
                                tvLongTime.setText("0 秒");
                                tvVoiceTime.setText("当前录音时长：" + "0 秒");
                                Toasty.success(mContext, "已删除服务器上的录音", Toast.LENGTH_LONG).show();
                            } else {
                                Toasty.error(mContext, rsp.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }).show();
        }
    }
}
