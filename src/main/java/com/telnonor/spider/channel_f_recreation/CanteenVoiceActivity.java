/*
 * Lets a seller record, play back, delete and upload one voice clip, starting from the clip the
 * server already holds. On create it asks the server for the clip's address and length, then
 * downloads it to a local file. Holding the voice text, or long-pressing the voice image, records
 * through mReaderImpl, whose overridden stop() keeps or rejects each take. voiceFile, readerTime,
 * isLuyin and netVoiceFilePath are the shared state: a kept take sets voiceFile and isLuyin, a
 * single tap plays voiceFile, a double tap deletes the local take or the server copy, and save
 * uploads voiceFile with readerTime.
 */
package com.telnonor.spider.channel_f_recreation;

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
     * Player for the current playback; playVoice releases any earlier one before creating it, and
     * playEndOrFail or onDestroy releases it, so at most one is held at a time.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True only while voiceFile is a take made on this screen that passed the length checks;
     * deleteVoice uses it to choose between deleting the local file and deleting the server copy.
     */
    private boolean isLuyin = false;
    private volatile boolean isPlaying;
    private SpiderGestureDetector mGestureDetector;
    /**
     * Audio address returned by getAudio; when it is null or empty, the download is skipped and
     * deleteVoice does nothing unless a local take exists.
     */
    private String netVoiceFilePath;
    /**
     * The file that play and save act on: a kept take or the downloaded server clip, or null when
     * neither exists.
     */
    private File voiceFile;

    /**
     * Length as a string, from the server or from the last accepted take; save sends it as
     * readerTime and the labels show it.
     */
    private String readerTime;
    private ReaderImplCount mReaderImpl;
    private AudioRecorderAction audioRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Touches on the voice image go only through this detector, which calls back into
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
                // Down calls showDg and up calls cancelDg, so the voice text records for as long
                // as it is held, like the long-press path on the image.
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
                // Returning true consumes every event on the text, including moves and cancels
                // that the switch ignores.
                return true;
            }
        });

        audioRecorder = new AudioRecorderAction(getBaseContext());
        // stop() gets the take's file path and decides whether it is kept. The checks run in
        // order: an empty path, more than 60 seconds, then under 1 second; each one shows a toast
        // and leaves voiceFile, readerTime and isLuyin unchanged.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {
            @Override
            public void stop(String filePath) {
                if (TextUtils.isEmpty(filePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                } else if (audioRecorder.getRecordTime() > 60) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                } else if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }

                // A kept take replaces voiceFile, so play and save no longer use the downloaded
                // server clip.
                voiceFile = new File(filePath);
                isLuyin = true;
                // Rounds up to whole seconds: a reader time of 3.2 gives Math.ceil 4.0, which the
                // "#" pattern formats as "4".
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                // voiceFile, isLuyin and readerTime are already set by this point, so a missing
                // file is only reported and nothing is undone.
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
     * Loads the seller's stored clip. The download starts only after an okData response has
     * supplied the address; a failed or rejected request is ignored and leaves netVoiceFilePath
     * and readerTime unset.
     */
    private void getUserAudio() {
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    readerTime = jsonObject.getString("readerTime");
                    // A blank readerTime from the server is shown as "0 秒"; the field keeps it
                    // for a later save.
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
     * 使用第三方框架下载录音文件
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath))
            return;
        // The download has a fixed name, so each opening overwrites the last downloaded clip, and
        // voiceFile points here only once the download has finished and nothing was recorded.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext),
                "net_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        // A failed download is silent and leaves voiceFile as it was.
        SpiderAsyncHttpClient.get(netVoiceFilePath, params, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                if (voiceFile == null)
                    voiceFile = file;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
            }
        });
    }

    /**
     * Clicks on the voice image reach this method but match no case; its taps and presses are
     * handled by MyGestureListener.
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
     * Uploads voiceFile and readerTime for the seller. Only a response that passes ok() shows
     * success, sets RESULT_OK and closes the screen; any other reply shows its message and keeps
     * the screen open.
     */
    private void save() {
        RequestParams params = new RequestParams();
        try {
            // The multipart field name is built for each upload from the user id and the current
            // time: for example, id "7" at time 123 gives "android_7123voice".
            String fileName = "android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "voice";
            // If put rejects the file with FileNotFoundException, no request is sent and the catch
            // below shows a toast instead.
            params.put(fileName, voiceFile);
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("readerTime", readerTime);
            SpiderAsyncHttpClient.post("/f1/F1C/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is read as an empty string, so Response is always built from
                    // text.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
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
     * 长按录音
     */
    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    /**
     * 单击播放录音
     */
    private void playVoice(String netVoiceFilePath) {
        // The parameter shadows the field: an empty value plays voiceFile, and anything else is
        // parsed as a URI. The only call passes an empty string.
        try {
            // A new player is created on each call; an earlier one still playing is released
            // first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // With no address and no voiceFile, it returns without a toast.
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                if (voiceFile == null) {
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
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            // prepare() runs synchronously and blocks until the source is ready; an IOException
            // from it or from setDataSource is passed to playEndOrFail(false).
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * The common end of playback for completion, player errors and setup failures: it toasts which
     * case happened, then detaches the listeners and stops, resets and releases the player.
     */
    private void playEndOrFail(boolean isEnd) {
        isPlaying = false;
        if (isEnd) {
            Toast.makeText(mContext, "播放完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        }

        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnErrorListener(null);
        // stop() throws IllegalStateException in states where stopping is not allowed, such as
        // after an error; catching it lets reset and release still run.
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    protected void onDestroy() {
        // Releases any player still held, so that playback does not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 双击删除录音
     */
    private void deleteVoice() {
        // Decides what a double tap removes: a kept local take is deleted at once, otherwise the
        // server clip after a confirmation; with neither, nothing happens.
        if (isLuyin) {
            // If the file cannot be deleted, no state changes and no message is shown.
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime.setText("当前录音时长：0 秒");
                isLuyin = false;
                Toast.makeText(mContext, "已成功删除本地录音", Toast.LENGTH_LONG).show();
            }
        } else {
            if (!TextUtils.isEmpty(netVoiceFilePath)) {
                // The negative button's handler is empty; the dialog closes and nothing is sent.
                new AlertDialog.Builder(mContext).setMessage("是否删除服务器上的录音？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RequestParams params = new RequestParams();
                        params.add("seller_id", ResearchCommon.getUserId(mContext));
                        // A failed request is ignored and leaves the server clip and the local
                        // state as they were.
                        SpiderAsyncHttpClient.post("/f1/F1C/delAudio", params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // After a server delete, netVoiceFilePath, the downloaded file
                                // and the labels are reset.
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
     * Maps gestures on the voice image: a long press records, releasing it ends the take and
     * refreshes the labels, a single tap plays and a double tap deletes.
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
            // Shows the same kept length as the ACTION_UP path.
            String readerTime = TextUtils.isEmpty(CanteenVoiceActivity.this.readerTime) ? "0" : CanteenVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" + readerTime + " 秒");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "单击播放录音");
            // An empty argument makes playVoice use voiceFile, whichever source it came from.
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
