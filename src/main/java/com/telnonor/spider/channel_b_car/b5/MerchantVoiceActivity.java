/*
 * Records, plays, uploads and deletes one voice clip for the current seller. On create it binds
 * the views, sends touches on two views to a recorder dialog, and asks the server for the stored
 * clip's URL and length, then downloads that clip. voiceFile is the shared state: an accepted
 * recording or the finished download sets it, playback and save read it, and deletion clears it.
 * readerTime holds the length that is shown and uploaded. Saving posts voiceFile with the seller
 * id and length, and closes the activity with RESULT_OK when the server accepts it.
 */
package com.telnonor.spider.channel_b_car.b5;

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

public class MerchantVoiceActivity extends BaseActivity {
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
    @BindView(R.id.iv_microphone)
    ImageView ivMic;
    /**
     * Clip currently held: the last accepted recording or the downloaded server clip. It is null
     * until one of these arrives and after a deletion; save uploads it and playVoice plays it.
     */
    private File voiceFile;
    private SpiderGestureDetector mGestureDetector;
    /**
     * Set when a recording is accepted. deleteVoice reads it to choose between deleting the
     * local file and asking to delete the server copy.
     */
    private boolean isLuyin = false;
    /**
     * The press handlers call showDg on down and cancelDg on up; stop, overridden in onCreate,
     * receives the path of the take.
     */
    private ReaderImplCount mReaderImpl;
    private MediaPlayer mediaPlayer;
    private volatile boolean isPlaying;
    /**
     * Clip length in whole seconds as text, taken from the server or from an accepted recording.
     * It is shown on the labels and sent by save; null or empty is displayed as 0.
     */
    private String readerTime;
    /**
     * Server URL of the saved clip. A non-empty value is what lets deleteVoice offer deletion on
     * the server.
     */
    private String netVoiceFilePath;
    private AudioRecorderAction audioRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Touches on ivVoice go only through the gesture detector, which records on long press,
        // plays on single tap and deletes on double tap.
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // tvVoice records on a raw press instead: down opens the recorder and up closes it.
        // Returning true consumes every event, so no click or long-press handling of the view
        // itself runs.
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
                        String readerTime = TextUtils.isEmpty(MerchantVoiceActivity.this.readerTime) ? "0" : MerchantVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
                        break;
                }
                return true;
            }
        });

        audioRecorder = new AudioRecorderAction(getBaseContext());
        // audioRecorder is built first because this helper is given it, and stop reads its record
        // time.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(final String path) {
                if (TextUtils.isEmpty(path)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                } else {
                    // Only recordings from 1 to 60 seconds are kept. Outside that range voiceFile
                    // and readerTime stay as they were, so a later save uploads the previous file.
                    if (audioRecorder.getRecordTime() > 60) {
                        showToast(mContext.getString(R.string.record_time_too_long));
                    }else if(audioRecorder.getRecordTime()<1){
                        showToast(mContext.getString(R.string.record_time_too_short));
                    }else{
                        voiceFile = new File(path);
                        isLuyin = true;
                        // Rounds the length up to whole seconds: 3.2 s gives ceil 4.0, and the
                        // pattern "#" formats that as "4".
                        readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                        // A missing file only raises a toast, because voiceFile and isLuyin are
                        // already set, so play and save still use that path.
                        if (voiceFile.exists()) {
                            Log.d("ShopGuideVoiceActivity", "录制的路径==" + path);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
        // Loads the seller's saved clip. It does not replace voiceFile if a new recording is made
        // before the download finishes.
        getUserAudio();

    }

    /**
     * Posts the seller id. On an OK response with data it reads the audio URL and readerTime from
     * the JSON content, shows the length, then starts the download. A failed request leaves the
     * screen at its defaults.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/b5/B5C/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject audioJson = JSON.parseObject(response.getContentString());

                    netVoiceFilePath = audioJson.getString("audio");
                    readerTime = audioJson.getString("readerTime");
                    // Only tvLongTime is set here; tvVoiceTime changes after a recording press or
                    // a delete.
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
     * Returns early when the server gave no URL. Otherwise it fetches that URL, with the seller id
     * as a parameter, into a fixed file in the recorder's audio folder.
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath)) return;

        // voiceFile takes the fixed download name only once the download finishes, and only if
        // nothing was recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_b5_dao_gou.mp3");

        RequestParams params = new RequestParams();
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


    /**
     * The generated binding routes three views here, but only the back icon and save have cases. A
     * click on iv_voice therefore does nothing here, and its actions come from the gesture
     * detector.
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
     * Sends voiceFile, the seller id and readerTime as one multipart post. If put reports the file
     * missing with FileNotFoundException, the catch shows a toast and nothing is posted. The
     * progress dialog opens in onStart and is dismissed on both success and failure.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            params.put("voice", voiceFile);
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime",readerTime);
            SpiderAsyncHttpClient.post("/b5/B5C/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is turned into an empty string before it is parsed.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功",Toast.LENGTH_SHORT).show();
                    // RESULT_OK is handed back to the activity that started this one before the
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dismissProgressDialog();
                    Toasty.error(mContext,"上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext,"未找到录音文件",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Maps ivVoice gestures. Long press and its release mirror tvVoice's down and up handling, a
     * single tap plays voiceFile and a double tap deletes.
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
            // Same label update as the tvVoice release, so both ways of recording leave the labels
            // alike.
            String readerTime = TextUtils.isEmpty(MerchantVoiceActivity.this.readerTime) ? "0" : MerchantVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "单击播放录音");
            // The empty path selects the voiceFile branch in playVoice.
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


    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * Releases any earlier player and builds a new one on each call, so only one player exists at
     * a time. An empty path plays voiceFile from disk, and a non-empty one is parsed as a Uri.
     * prepare runs synchronously; an IOException from it ends in playEndOrFail(false).
     */
    private void playVoice(String path) {

        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();

            // For "" this condition holds, since isEmpty is true and "" does not start with
            // "http".
            if (TextUtils.isEmpty(path) && !path.startsWith("http")) {
                // With nothing recorded or downloaded yet, this returns without a toast. The new
                // MediaPlayer is released on the next play or at destroy.
                if (voiceFile == null)
                    return;
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            } else {
                Uri uri = Uri.parse(path);
                mediaPlayer.setDataSource(mContext, uri);
            }

            // Completion and error both go to playEndOrFail, which frees the player. Returning
            // true from onError keeps MediaPlayer from also calling the completion listener.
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
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * Shows a finished or failed toast. It then detaches the listeners before stop, reset and
     * release, so no callback reaches the released player. Finally it nulls the field so the next
     * play and onDestroy skip it.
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

            // stop throws IllegalStateException when the player never reached a prepared or
            // started state, as after a failed prepare. Catching it lets reset and release still
            // run.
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
        // Frees a player that is still held, for example one mid-playback or one left by
        // playVoice's early return.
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
        // A local take comes first: its file is deleted and the labels and flag are reset. If the
        // delete fails, nothing changes and no toast appears. Otherwise, if a server clip exists,
        // a dialog asks before the server is told to delete it. With neither, a double tap does
        // nothing.
        if (isLuyin) {
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：" + 0 + " 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }

        } else if (!TextUtils.isEmpty(netVoiceFilePath)) {
            // The negative button only dismisses the dialog. The positive button posts the seller
            // id, and the reset below happens only on an OK response.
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

                    SpiderAsyncHttpClient.post("/b5/B5C/delAudio", params, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString);
                            // The labels, netVoiceFilePath and the downloaded voiceFile are reset.
                            if (response.ok()) {
                                netVoiceFilePath = null;
                                voiceFile = null;
                                tvLongTime.setText("0 秒");
                                tvVoiceTime.setText("当前录音时长：" + 0 + " 秒");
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
