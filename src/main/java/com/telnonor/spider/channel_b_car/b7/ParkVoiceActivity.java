/*
 * Lets a seller record, play back, upload and delete one voice clip. On start it asks the server
 * for an existing clip's address and length, then downloads that clip to a fixed local file.
 * Holding tvVoice or long-pressing ivVoice records through mReaderImpl, whose stop callback keeps
 * a clip only when its length is within limits. voiceFile, readerTime and isLuyin are shared by
 * every path: a tap plays voiceFile, save uploads voiceFile with readerTime, and a double tap
 * deletes either the local recording or, after confirmation, the server copy. Server replies
 * arrive on callbacks that update these fields and the labels.
 */
package com.telnonor.spider.channel_b_car.b7;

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

public class ParkVoiceActivity extends BaseActivity {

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
     * Drives the recording dialog and the recorder; its stop callback, set up in onCreate, decides
     * whether a finished recording is kept.
     */
    private ReaderImplCount mReaderImpl;

    /**
     * The clip that playback and upload use: an accepted recording, or the downloaded server clip
     * when nothing was recorded first; null when there is neither or after a delete.
     */
    private File voiceFile;
    /**
     * Server address of the clip, as returned by getAudio; a non-empty value allows the download
     * and the server-delete dialog.
     */
    private String netVoiceFilePath;
    /**
     * Clip length as text, from the server or from an accepted recording; both labels show it and
     * the upload sends it, and null is shown as 0.
     */
    private String readerTime;

    /**
     * Set when a recording is accepted and cleared only by a local delete. It decides whether a
     * double tap deletes the local file or asks to delete the server copy.
     */
    private boolean isLuyin = false;
    private AudioRecorderAction audioRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);

        // Every touch on ivVoice goes to the detector, which turns it into the long press,
        // long-press release, single tap and double tap handled by MyGestureListener.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        tvVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Holding tvVoice records: down opens the recording dialog and up closes it.
                // Returning true keeps this view receiving the rest of the gesture, so the up
                // event arrives here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();
                        break;
                    case MotionEvent.ACTION_UP:
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(ParkVoiceActivity.this.readerTime) ? "0" : ParkVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // stop receives the finished recording's path, and an empty path counts as too short.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(final String filePath) {
                if (TextUtils.isEmpty(filePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else {
                    // A recording is kept only when the recorder's time is from 1 to 60 inclusive;
                    // outside that range, the previous voiceFile and readerTime stay.
                    if (audioRecorder.getRecordTime() > 60.0F) {
                        showToast(mContext.getString(R.string.record_time_too_long));
                    } else if (audioRecorder.getRecordTime() < 1) {
                        showToast(mContext.getString(R.string.record_time_too_short));
                    } else {
                        // voiceFile and isLuyin are set before the existence check below, so a
                        // missing file still counts as the local recording.
                        voiceFile = new File(filePath);
                        isLuyin = true;
                        // ceil rounds up before formatting and the "#" pattern prints no decimals,
                        // so 3.2 becomes "4" and 4.0 stays "4".
                        readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                        if (voiceFile.exists()) {
                            Log.d("ShopGuideVoiceActivity", "录制的路径==" + filePath);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
        // Loads any existing server clip once each time the screen is created.
        getUserAudio();
    }

    /**
     * A failed request is ignored, which leaves the screen with no server clip and the labels at
     * their layout text.
     */
    private void getUserAudio() {
        final RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b6/B6A/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);

                // Only a reply accepted by okData is parsed; its content holds the clip address
                // under audio and the length under readerTime.
                if (response.okData()) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime + " 秒");
                    downloadUserAudioFile();
                }
            }
        });
    }

    /**
     * Does nothing when the server has no clip. Otherwise voiceFile takes the fixed local name only
     * once the download finishes, and only if nothing was recorded meanwhile.
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) return;
        // The download always goes to the same name in the audio folder, so each visit overwrites
        // the copy from the one before.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_che_chang.mp3");
        final RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                if (voiceFile == null) voiceFile = file;
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        // iv_voice is listed but has no case here, so its clicks do nothing in this method; the
        // gesture detector handles its taps.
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
     * Uploads voiceFile with readerTime, the accepted recording's or the server clip's duration.
     * params.put throws FileNotFoundException when the file
     * is missing, and the message below reports it.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            params.put("voice", voiceFile);
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);
            // The progress dialog opened in onStart is closed in both outcomes.
            SpiderAsyncHttpClient.post("/b6/B6A/addAudio", params, new AsyncHttpResponseHandler() {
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
                    // RESULT_OK tells the screen that launched this one that the clip was stored.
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
     * Created in onCreate and fed every touch on ivVoice.
     */
    private SpiderGestureDetector mGestureDetector;
    private volatile boolean isPlaying;
    /**
     * Player of the current playback, or null when nothing is playing; playVoice, playEndOrFail
     * and onDestroy each release it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Maps ivVoice gestures: a long press records, releasing it closes the dialog and refreshes
     * the labels, a single tap plays voiceFile, and a double tap deletes.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "长按录音");
            startRecodeVoice();
        }

        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "长按取消录音");
            // Takes the same steps as releasing tvVoice: after cancelDg, both labels show the kept
            // length, or 0.
            mReaderImpl.cancelDg();
            String readerTime = TextUtils.isEmpty(ParkVoiceActivity.this.readerTime) ? "0" : ParkVoiceActivity.this.readerTime;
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

    /**
     * Opens the same recording dialog that pressing tvVoice opens.
     */
    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * An empty voiceUrl plays voiceFile, and playback is skipped when it is null. prepare() is
     * synchronous and blocks the UI thread while the source loads. A new player is made on each
     * call, after the one before is released.
     */
    private void playVoice(String voiceUrl) {
        try {
            if (TextUtils.isEmpty(voiceUrl) && voiceFile == null) return;
            // Releasing first keeps only one player alive when taps come faster than playback
            // ends.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(voiceUrl)) {
                if (voiceFile == null) return;
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri myUri = Uri.parse(voiceUrl);
                mediaPlayer.setDataSource(mContext, myUri);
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
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // setDataSource and prepare throw IOException for an unreadable source; the new player
            // is then reported as failed and released.
            playEndOrFail(false);
        }
    }

    /**
     * Ends playback either way: shows the result, then clears the listeners, stops, resets and
     * releases the player and drops the reference, so the next playVoice builds a fresh one.
     */
    private void playEndOrFail(boolean isSuccess) {
        isPlaying = false;
        if (isSuccess) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop can throw IllegalStateException when the player never reached a playable
                // state, as on the IOException path; catching it lets reset and release still run.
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
        // Frees a player still held when the screen closes, so playback does not outlive it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void deleteVoice() {
        // Once a recording is accepted, a double tap removes that local file. Otherwise, if the
        // server has a clip, it asks before posting delAudio, and with neither it does nothing.
        if (isLuyin) {
            // a too short recording leaves no file behind
            if (voiceFile != null && voiceFile.delete()) {
                // Labels and isLuyin are reset only when the file was really deleted; a failed
                // delete changes nothing and shows no message.
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                // With isLuyin cleared and netVoiceFilePath still set, the next double tap offers
                // to delete the server clip.
                isLuyin = false;

                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
                // The negative button only closes the dialog.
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
                        // A failed request is ignored, leaving the clip and the labels as they
                        // were.
                        SpiderAsyncHttpClient.post("/b6/B6A/delAudio", params, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // netVoiceFilePath and voiceFile are cleared after a successful
                                // delete.
                                if (response.ok()) {
                                    netVoiceFilePath = null;
                                    // isLuyin is false on this path, so voiceFile is either null
                                    // or the downloaded server clip; clearing it stops the deleted
                                    // clip from being played or uploaded.
                                    voiceFile = null;
                                    tvLongTime.setText("0 秒");
                                    tvVoiceTime.setText("当前录音时长：0 秒");
                                    Toasty.success(mContext, "已删除服务器上的录音", Toast.LENGTH_LONG).show();
                                } else {
                                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                }).show();
            }
        }
    }

}
