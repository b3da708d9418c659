/*
 * Records, plays, uploads and deletes a short voice clip for the current seller. onCreate connects
 * two touch paths to the shared ReaderImplCount: a long press on ivVoice through the gesture
 * detector, and a raw press on tvVoice. Its stop callback accepts only clips of 1 to 60 seconds
 * into voiceFile and readerTime. At start getUserAudio fetches the server clip's address and
 * duration, then downloadUserAudioFile stores that clip as voiceFile unless a recording already
 * holds the field. A single tap plays voiceFile, a double tap deletes the local recording or else
 * the server clip, and the save button uploads voiceFile with readerTime.
 */
package com.telnonor.spider.channel_e_food;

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    /**
     * One instance serves both touch paths, so ivVoice and tvVoice record into the same voiceFile
     * and readerTime.
     */
    private ReaderImplCount mReaderImpl;
    /**
     * Null whenever nothing is playing; completion, error and releasePlayer all set it back to
     * null so playVoice can build a fresh player.
     */
    private MediaPlayer mediaPlayer;
    private volatile boolean isPlaying;
    private AudioRecorderAction audioRecorder;
    /**
     * The clip that play and save use. An accepted recording sets it, a finished download sets it
     * only while it is still null, and both delete paths clear it.
     */
    private File voiceFile;
    /**
     * Whole seconds as text, written by the server fetch and by an accepted recording; the labels
     * and save read it, and the labels fall back to "0" when it is empty.
     */
    private String readerTime;
    /**
     * Server address of the saved clip; it drives the download and decides whether a server delete
     * is offered.
     */
    private String netVoiceFilePath;
    //是否录音了
    private boolean isLuyin = false;
    private SpiderGestureDetector mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Gestures on ivVoice go through this detector, so a long press records, a tap plays and a
        // double tap deletes, as MyGestureListener defines.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mGestureDetector.onTouchEvent(motionEvent);
            }
        });
        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event, ACTION_DOWN included, keeps the rest of the
                // gesture on this view, so the ACTION_UP that ends the recording arrives here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();
                        break;
                    case MotionEvent.ACTION_UP:
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(CanteenVoiceActivity.this.readerTime) ? "0" : CanteenVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        mReaderImpl = new ReaderImplCount(this.mContext, 10, audioRecorder) {
            @Override
            public void stop(String voicePath) {
                if (TextUtils.isEmpty(voicePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else {
                    // A 75-second clip shows the too-long toast and returns before voiceFile,
                    // isLuyin or readerTime change, so any earlier clip stays in place.
                    if (audioRecorder.getRecordTime() > 60) {
                        showToast(mContext.getString(R.string.record_time_too_long));
                        return;
                    }
                    if (audioRecorder.getRecordTime() < 1) {
                        showToast(mContext.getString(R.string.record_time_too_short));
                        return;
                    }
                    voiceFile = new File(voicePath);
                    isLuyin = true;
                    // Rounds up to whole seconds: 3.2 gives ceil 4.0, which the "#" pattern prints
                    // as "4".
                    readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                    // The clip is kept even if the file is missing; this check only logs or shows
                    // a toast.
                    if (voiceFile.exists()) {
                        Log.d("ShopGuideVoiceActivity", "录制的路径==" + voicePath);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // The server clip is fetched after the recorder is ready; a recording accepted before the
        // download finishes keeps its place in voiceFile.
        getUserAudio();
    }

    /**
     * 服务端获取后台设置的音频地址
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("/e1/E1C/getAudio"), params, new TextHttpResponseHandler() {
            // A failed fetch is ignored, leaving tvLongTime as the layout set it and voiceFile
            // unset.
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Response res = new Response(response);
                // Only a response carrying data counts; its content is a JSON object with "audio"
                // and "readerTime" keys.
                if (res.okData()) {
                    JSONObject jsonObject = JSON.parseObject(res.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    // Overwrites readerTime whenever the response arrives, even if a recording was
                    // accepted first.
                    readerTime = jsonObject.getString("readerTime");
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : (readerTime + " 秒"));
                    downloadUserAudioFile();
                }
            }
        });
    }

    /**
     * 下载录制的音频
     */
    private void downloadUserAudioFile() {
        // With no server clip there is nothing to download, and voiceFile stays as recorded or
        // null.
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }

        // Fixed name in the recorder's audio directory, so every download targets the same file.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "shi_dao_gou.mp3");

        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        // A failed download reports nothing. A finished one becomes voiceFile only if nothing was
        // recorded meanwhile.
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

    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        // iv_voice reaches this method but matches no case, so taps on it act only through the
        // gesture detector.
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
    private void save() {
        // The part name joins the user id, the current milliseconds and a suffix, so each upload
        // gets a distinct name. put throws FileNotFoundException when voiceFile is null or does
        // not exist; the catch below shows a toast and nothing is sent.
        RequestParams params = new RequestParams();
        try {
            params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "voice", voiceFile);
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            // readerTime is the accepted recording's length or the server's duration.
            params.put("readerTime", readerTime);
            // onStart shows the progress dialog, and both outcomes dismiss it before showing any
            // toast.
            SpiderAsyncHttpClient.post(api("/e1/E1C/addAudio"), params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body becomes empty text before Response parses it.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    // An HTTP success that the server refuses keeps this screen open with the
                    // server's message; only an accepted upload returns RESULT_OK and closes.
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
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
     * 播放录音
     */
    private void playVoice(String netFilePath) {
        try {
            // Any earlier player is released first, and a new one is created only when there is
            // something to play.
            releasePlayer();
            if (TextUtils.isEmpty(netFilePath) && null == voiceFile) {
                return;
            }
            mediaPlayer = new MediaPlayer();
            // The only call passes an empty string, which selects the local voiceFile; a non-empty
            // string would be parsed as a URI.
            if (TextUtils.isEmpty(netFilePath)) {
                if (null == voiceFile) {
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(netFilePath);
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
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    playEndOrFail(false);
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            // prepare() runs synchronously before start; an IOException from it reaches the catch,
            // which calls playEndOrFail(false) to free the half-built player.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException ex) {
            ex.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Ends playback with a toast and frees the player. stop() runs only after normal completion,
     * because MediaPlayer does not allow stop in the error state or before prepare, while reset
     * and release are allowed in any state.
     */
    private void playEndOrFail(boolean seccess) {
        isPlaying = false;
        if (seccess) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // Listeners are removed first so that no callback reaches a released player.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            if (seccess) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Frees the player without a toast; it runs before each new playback and on destroy, and
     * unlike playEndOrFail it skips stop and reset.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
    }

    @Override
    protected void onDestroy() {
        // Releasing here keeps a playing clip from outliving the screen.
        releasePlayer();
        super.onDestroy();
    }

    /**
     * 删除录音
     */
    private void deleteVoice() {
        // The local branch deletes without asking, and the fields reset only if File.delete
        // succeeds, so a failed delete changes nothing. Afterwards isLuyin is false, so the next
        // double tap offers to delete the server clip.
        if (isLuyin) {//本地
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {//服务端
            // Without a server address there is nothing to delete, and the double tap does
            // nothing.
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                return;
            }
            new AlertDialog.Builder(mContext).setMessage("是否删除服务器上的录音？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RequestParams params = new RequestParams();
                    params.add("seller_id", ResearchCommon.getUserId(mContext));
                    // A failed request is silent, and the dialog has already closed.
                    SpiderAsyncHttpClient.post(api("/e1/E1C/delAudio"), params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String response) {
                            Response res = new Response(response);
                            // The duration labels, netVoiceFilePath and voiceFile are reset.
                            if (res.ok()) {
                                netVoiceFilePath = null;
                                voiceFile = null;
                                tvLongTime.setText("0 秒");
                                tvVoiceTime.setText("当前录音时长：0 秒");
                                Toasty.success(mContext, "已删除服务器上的录音", Toast.LENGTH_LONG).show();
                            } else {
                                Toasty.error(mContext, res.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }).show();
        }
    }

    /**
     * Maps ivVoice gestures to this screen's actions. Returning true from the tap and double-tap
     * handlers consumes those events.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        public MyGestureListener() {
            super();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            startRecodeVoice();
        }

        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            // Same steps as tvVoice's ACTION_UP: end the press, then show readerTime, or "0" when
            // it is empty.
            mReaderImpl.cancelDg();
            String readerTime = TextUtils.isEmpty(CanteenVoiceActivity.this.readerTime) ? "0" : CanteenVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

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
    }

    /** The server path of a call; the hospital channel's screen built on this one gives its own. */
    protected String api(String path) {
        // The three server calls getAudio, addAudio and delAudio pass through here; the download
        // uses netVoiceFilePath as given.
        return path;
    }
}
