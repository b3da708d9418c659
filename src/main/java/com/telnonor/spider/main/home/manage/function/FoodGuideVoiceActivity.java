/*
 * Lets a seller record, play back, upload and delete a voice guide. initView wires the touch
 * handlers, builds the recorder whose stop callback accepts or rejects each take, and fetches the
 * server's audio, which is then downloaded to a local file. voiceFile, readerTime and isLuyin are
 * shared by these paths: recording or the download sets them, a single tap plays voiceFile, a
 * double tap deletes it, and save uploads it with readerTime. Each request posts the logged-in
 * seller id.
 */
package com.telnonor.spider.main.home.manage.function;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.frame.base.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.common.audio.AudioRecorderAction;
import com.telnonor.spider.common.audio.ReaderImplCount;
import com.telnonor.spider.common.net.Response;
import com.telnonor.spider.common.net.SpiderAsyncHttpClient;
import com.telnonor.spider.logininfo.ResearchCommon;
import com.telnonor.spider.widget.SpiderGestureDetector;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class FoodGuideVoiceActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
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
     * Drives the recording dialog; its stop override below decides whether a take is kept.
     */
    private ReaderImplCount mReaderImpl;
    private AudioRecorderAction audioRecorder;
    private SpiderGestureDetector mGestureDetector;

    /**
     * URL of the server's copy from getAudio; empty or null means the server has none, and a
     * server delete clears it.
     */
    private String netVoiceFilePath;
    /**
     * Local file that play and save use: either the accepted recording or the downloaded server
     * copy, null when neither exists.
     */
    private File voiceFile;
    /**
     * Created for each playback and released in playEndOrFail, on a replay, or in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private volatile boolean isPlaying;
    private String readerTime;//录音时长 单位秒
    /**
     * True once a local recording has been accepted. deleteVoice uses it to choose between deleting
     * the local file and deleting the server copy.
     */
    private boolean isLuyin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_voice;
    }

    @Override
    protected void initView() {
        // Long press records, lifting stops, single tap plays and double tap deletes, through
        // MyGestureListener.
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
                // tvVoice gets raw events instead of the detector: pressing opens the recording
                // dialog and lifting closes it, and returning true keeps the rest of the gesture
                // coming to this listener.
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
                    default:
                        break;
                }
                return true;
            }
        });

        audioRecorder = new AudioRecorderAction(getBaseContext());
        // The stop override runs when the dialog closes, with the recorded file name; it rejects a
        // take by returning early, which leaves voiceFile, isLuyin and readerTime as they were.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String mFileName) {
                {
                    if (TextUtils.isEmpty(mFileName)) {
                        showToast(mContext.getString(R.string.record_time_too_short));
                        return;
                    }
                    // Both bounds use the recorder's own count: a value of 61 is rejected as too
                    // long, 0 as too short, and 1 through 60 pass.
                    if (audioRecorder.getRecordTime() > 60) {
                        //录音时间超过最大时长，提示下
                        showToast(mContext.getString(R.string.record_time_too_long));
                        return;
                    }
                    if (audioRecorder.getRecordTime() < 1) {
                        //录音时间太短
                        showToast(mContext.getString(R.string.record_time_too_short));
                        return;
                    }
                    voiceFile = new File(mFileName);
                    isLuyin = true;
                    // The length shown and uploaded is getReaderTime rounded up: 3.2 becomes 4.0,
                    // and DecimalFormat "#" prints it as "4".
                    readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                    // The take is accepted before this check, so a missing file only produces a
                    // toast.
                    if(voiceFile.exists()){
                        Log.d("ShopGuideVoiceActivity","录制的路径=="+mFileName);
                    }else{
                        Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        getUserAudio();

    }

    /**
     * Reads the seller's stored audio URL and duration; a failed request or a reply that okData
     * rejects leaves the screen showing no server audio and starts no download.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The content is read as a JSON object with an "audio" URL and a "readerTime"
                    // string; a missing key gives null, which the empty checks below handle.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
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
     * Saves the server audio into the app's audio folder; a failure is ignored, so voiceFile stays
     * null and a tap plays nothing until something is recorded.
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) return;
        String fileName = "net_dao_gou.mp3";
        // Uses a fixed file name, so each download overwrites the last one. voiceFile points here
        // once the download finishes, unless something was recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), fileName);
        RequestParams p = new RequestParams();
        p.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.get(netVoiceFilePath, p, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File response) {
                if (voiceFile == null) voiceFile = response;
            }
        });
    }

    /**
     * Only the back icon and save have cases; taps on iv_voice are handled by the gesture detector
     * set in initView.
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
     * Uploads voiceFile as a multipart file with seller_id and readerTime; success returns
     * RESULT_OK and closes the screen, while any failure keeps the screen open with a toast.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            // The part name is unique per upload: seller id "42" at millisecond 1000 gives
            // "android_421000voice".
            params.put("android_" + ResearchCommon.getUserId(mContext)+System.currentTimeMillis()+"voice", voiceFile);
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            // readerTime is the accepted recording's length or the server's duration.
            params.put("readerTime", readerTime);


            SpiderAsyncHttpClient.post("/e1/E1C/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body becomes an empty string before parsing, and ok() decides
                    // success, not the HTTP status alone.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功").show();
                    // RESULT_OK tells the starting activity that the upload went through.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败").show();
                }
            });
        } catch (FileNotFoundException e) {
            // put declares FileNotFoundException for a file part it cannot find; the request is
            // then never sent.
            Toasty.error(mContext, "未找到录音文件").show();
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
     * An empty path plays voiceFile, and the only caller, single tap, passes one; any other string
     * is parsed as a URI and opened through the context.
     */
    private void playVoice(String user_voice_path) {
        try {
            // A new player is created for each call. A player still running from an earlier tap is
            // released first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if (TextUtils.isEmpty(user_voice_path)) {
                // With neither a recording nor a download there is nothing to play, and no toast
                // is shown.
                if (voiceFile == null) return;
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri voiceUri = Uri.parse(user_voice_path);
                mediaPlayer.setDataSource(mContext, voiceUri);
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
                    // the completion listener, and the failure toast is the only one.
                    playEndOrFail(false);
                    return true;
                }
            });
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            // prepare runs synchronously on the calling thread before start; an IOException from
            // it or from setDataSource goes to the failure path.
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Ends playback for both completion and error: clears the listeners so none fires on this
     * player again, then stops, resets and releases it and drops the reference, so the next tap
     * builds a fresh one.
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
            // stop() in the error state may itself throw IllegalStateException, which is caught.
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
        // Releasing before super frees the player even mid-playback when the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 删除语音刷新界面
     */
    private void deleteVoice() {
        // isLuyin picks the target: a kept take is deleted from disk without asking, otherwise the
        // server copy is offered for deletion.
        if (isLuyin) {
            // If delete returns false, nothing changes and no message is shown. After a successful
            // delete isLuyin is false, so a second double tap reaches the server branch when a
            // server copy is known.
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            // The server copy is deleted only after confirmation; netVoiceFilePath is then cleared.
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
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
                                params.add("seller_id", ResearchCommon.getUserId(mContext));
                                SpiderAsyncHttpClient.post("/e1/E1C/delAudio", params, new TextHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        Response response = new Response(responseString);
                                        // Only ok() clears the URL and voiceFile; the downloaded
                                        // file itself stays on disk.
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

                                    // A failed request changes nothing and shows nothing.
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    }
                                });
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Maps detector gestures onto recording, playback and deletion; SpiderGestureDetector supplies
     * the onLongPressUp callback.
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
            // Shows the same kept length as the ACTION_UP path.
            String readerTime = TextUtils.isEmpty(FoodGuideVoiceActivity.this.readerTime) ? "0" : FoodGuideVoiceActivity.this.readerTime;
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
}
