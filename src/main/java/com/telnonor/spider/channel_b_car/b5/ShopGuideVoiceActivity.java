/*
 * Lets a user record, play, delete and upload one voice clip kept on the server. On creation it
 * asks the server for the user's clip address and length, then downloads the clip into the local
 * audio folder. A long press on the icon, or a press on the text view, opens the recording dialog,
 * and the dialog's stop callback keeps an accepted recording as voiceFile. A single tap on the
 * icon plays voiceFile. A double tap deletes either the local recording or, after confirmation,
 * the server copy. Save uploads voiceFile together with readerTime. voiceFile, readerTime,
 * netVoiceFilePath and isLuyin are the shared state that these callbacks read and overwrite.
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

public class ShopGuideVoiceActivity extends BaseActivity {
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

    private SpiderGestureDetector mGestureDetector;
    /**
     * At most one player exists at a time: playVoice releases any earlier one, and both
     * playEndOrFail and onDestroy release it and set the field back to null.
     */
    private MediaPlayer mediaPlayer;
    private volatile boolean isPlaying;
    private String netVoiceFilePath;// audio address returned by the server
    private ReaderImplCount mReaderImpl;// recording dialog helper
    private AudioRecorderAction audioRecorder;
    private File voiceFile;// local audio file, recorded or downloaded
    /**
     * Holds either the server value loaded by getUserAudio or the rounded-up length of the last
     * accepted recording; null or empty is shown as 0 on the labels.
     */
    private String readerTime;// recorded length in seconds, sent with the upload
    private boolean isLuyin = false;// true while a local recording is the current one

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        mGestureDetector = new SpiderGestureDetector(mContext, new MyGestureListener());
        // Touches on the icon go to the gesture detector, which turns them into the long-press,
        // long-press-up, single-tap and double-tap callbacks of MyGestureListener.
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        tvVoice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing and releasing on the text view drives the same record dialog as a long
                // press on the icon. isLuyin is set only once a recording is accepted, so a later
                // delete then targets the local file.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mReaderImpl.showDg();
                        break;
                    case MotionEvent.ACTION_UP:
                        mReaderImpl.cancelDg();
                        // stop() has run inside cancelDg and kept readerTime only for an accepted
                        // recording, so a rejected press leaves the kept length on the labels.
                        String readerTime = TextUtils.isEmpty(ShopGuideVoiceActivity.this.readerTime) ? "0" : ShopGuideVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " \u79d2");
                        tvVoiceTime.setText("\u5f53\u524d\u5f55\u97f3\u65f6\u957f\uff1a" + readerTime + " \u79d2");
                        break;
                }
                // Returning true for ACTION_DOWN keeps the view receiving the rest of the gesture,
                // so the matching ACTION_UP arrives and closes the dialog.
                return true;
            }
        });

        audioRecorder = new AudioRecorderAction(getBaseContext());
        // The touch listeners above refer to mReaderImpl before it is assigned; this works because
        // no touch is delivered until onCreate has returned.
        mReaderImpl = new ReaderImplCount(mContext, 10, audioRecorder) {

            @Override
            public void stop(String pathString) {
                // An empty path, or a length outside 1 to 60, is rejected with a toast and leaves
                // voiceFile, isLuyin and readerTime unchanged. For example, 0.6 and 60.4 are
                // rejected while 60.0 is accepted.
                if (TextUtils.isEmpty(pathString)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                } else if (audioRecorder.getRecordTime() > 60.0F) {
                    showToast(mContext.getString(R.string.record_time_too_long));
                    return;
                } else if (audioRecorder.getRecordTime() < 1) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }
                voiceFile = new File(pathString);
                isLuyin = true;
                // The length is rounded up and printed without decimals: 3.2 becomes 4.0 and then
                // "4", while 5.0 stays "5".
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));

                // The existence check only reports a missing file, since voiceFile and isLuyin
                // have already been set either way.
                if (voiceFile.exists()) {
                    Log.d("ShopGuideVoiceActivity", "\u5f55\u5236\u7684\u8def\u5f84==" + pathString);

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT)
                            .show();
                }
            }

        };
        getUserAudio();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so that its native resources do not
        // outlive the activity.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /* Loads the current user's audio info from the server */
    private void getUserAudio() {
        RequestParams requestParams = new RequestParams();
        requestParams.add("server_id", ResearchCommon.getUserId(mContext));
        // Only the user id is sent. On an ok reply with data, the content is parsed as JSON whose
        // "audio" and "readerTime" keys fill netVoiceFilePath and readerTime, and only then does
        // the download start.
        SpiderAsyncHttpClient.post("/b5/B5A/getAudio", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response resp = new Response(responseString);
                if (resp.okData()) {
                    JSONObject jsonObject = JSON.parseObject(resp.getContentString());
                    netVoiceFilePath = jsonObject.getString("audio");
                    // The server value is displayed and kept for an upload.
                    readerTime = jsonObject.getString("readerTime");

                    // Only the length label is set here; the current-recording label changes only
                    // when a press is released or a clip is deleted.
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 \u79d2" : readerTime + " \u79d2");
                    downloadUserAudioFile();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void downloadUserAudioFile() {
        // When the server gave no address, nothing is downloaded and voiceFile stays as it was, so
        // a tap may have nothing to play.
        if (TextUtils.isEmpty(netVoiceFilePath)) {
            return;
        }
        // voiceFile takes the target only once the download finishes, and only if nothing was
        // recorded meanwhile.
        final File netFile = new File(ReaderImplCount.getAudioPath(mContext), "net_dao_gou.mp3");
        RequestParams requestParams = new RequestParams();
        requestParams.add("server_id", ResearchCommon.getUserId(mContext));
        // The handler writes the response body into netFile, and because the name is fixed, each
        // download replaces the previous one in the audio folder.
        SpiderAsyncHttpClient.get(netVoiceFilePath, requestParams, false, new FileAsyncHttpResponseHandler(netFile) {
            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
                if (voiceFile == null) {
                    voiceFile = file;
                }
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        // iv_voice reaches the default branch, so a click on it does nothing here; its taps act
        // only through the gesture listener.
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        RequestParams requestParams = new RequestParams();
        try {
            // The upload part name joins the user id and the current millisecond count: user "42"
            // at millis 123 gives "android_42123voice".
            requestParams.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "voice", voiceFile);
            requestParams.put("server_id", ResearchCommon.getUserId(mContext));
            // This is the server length unless a recording has been accepted since the screen
            // opened.
            requestParams.put("readerTime", readerTime);
            // An HTTP success can still be a failure: if the body does not parse as ok, the server
            // message is shown and the screen stays open. A null body is treated as empty text.
            SpiderAsyncHttpClient.post("/b5/B5A/addAudio", requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("\u4e0a\u4f20\u4e2d...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "\u4e0a\u4f20\u6210\u529f", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the calling screen that the upload went through before this
                    // one closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "\u672a\u627e\u5230\u5f55\u97f3\u6587\u4ef6", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    private void playVoice(String filePathUrl) {
        try {
            // Releasing the earlier player first means that a repeated tap restarts playback
            // instead of layering a second player.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // an empty argument plays the local voiceFile
            if (!TextUtils.isEmpty(filePathUrl) || filePathUrl.startsWith("http")) {
                Uri audioUri = Uri.parse(filePathUrl);
                mediaPlayer.setDataSource(mContext, audioUri);
            } else {
                // With neither a local nor a downloaded file there is nothing to play, so the new
                // player is released at once and no message is shown.
                if (voiceFile == null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    return;
                }
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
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
                    // Returning true marks the error as handled, so the framework does not also
                    // call the completion listener for the same failure.
                    return true;
                }
            });
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            // prepare runs synchronously, so start follows only once the source is ready; a source
            // that cannot be opened throws IOException and leads to playEndOrFail(false).
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    private void playEndOrFail(boolean isSuccess) {
        // Reached from completion, from error, or from an IOException; it reports the outcome and
        // tears the player down so the next tap starts with a fresh one.
        isPlaying = false;
        if (isSuccess) {
            Toast.makeText(mContext, "\u64ad\u653e\u5b8c\u6bd5", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "\u64ad\u653e\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            // The listeners are detached first so that none of them fires again while the player
            // is being torn down.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop is illegal in some states, for example right after a failed prepare, so its
                // IllegalStateException is caught and reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void deleteVoice() {
        // a local recording is deleted locally, otherwise the server copy is deleted after confirmation
        if (isLuyin) {
            // Local state is cleared only if File.delete returns true; a failed delete leaves
            // everything unchanged and shows no message.
            if (voiceFile != null && voiceFile.delete()) {
                voiceFile = null;
                tvLongTime.setText("0 \u79d2");
                tvVoiceTime.setText("\u5f53\u524d\u5f55\u97f3\u65f6\u957f\uff1a" + "0 \u79d2");
                // Once isLuyin is cleared, the next double tap targets the server copy, provided
                // netVoiceFilePath is still set.
                isLuyin = false;
                Toast.makeText(mContext, "\u5df2\u6210\u529f\u5220\u9664\u672c\u5730\u5f55\u97f3", Toast.LENGTH_LONG).show();
            }
        } else {
            if (TextUtils.isEmpty(netVoiceFilePath)) {
                return;
            }
            // The cancel button only closes the dialog, and the request is sent only from the
            // delete button.
            new AlertDialog.Builder(mContext)
                    .setMessage("\u662f\u5426\u5220\u9664\u670d\u52a1\u5668\u4e0a\u7684\u5f55\u97f3\uff1f")
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("\u5220\u9664", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RequestParams requestParams = new RequestParams();
                            requestParams.add("server_id", ResearchCommon.getUserId(mContext));
                            SpiderAsyncHttpClient.post("/b5/B5A/delAudio", requestParams, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    Response resp = new Response(responseString);
                                    // The labels, netVoiceFilePath and voiceFile are reset
                                    // after a server delete.
                                    if (resp.ok()) {
                                        netVoiceFilePath = null;
                                        voiceFile = null;
                                        tvLongTime.setText("0 \u79d2");
                                        tvVoiceTime.setText("\u5f53\u524d\u5f55\u97f3\u65f6\u957f\uff1a" + "0 \u79d2");
                                        Toasty.success(mContext, "\u5df2\u5220\u9664\u670d\u52a1\u5668\u4e0a\u7684\u5f55\u97f3", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toasty.error(mContext, resp.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }
                            });
                        }
                    })
                    .show();
        }
    }

    /**
     * Maps gestures on the icon: a long press opens the recording dialog and its release closes
     * it, a single tap plays the current voiceFile, and a double tap deletes it.
     */
    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {

        public MyGestureListener() {
            super();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener", "\u957f\u6309\u5f55\u97f3");
            mReaderImpl.showDg();
        }

        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener", "\u957f\u6309\u53d6\u6d88\u5f55\u97f3");
            mReaderImpl.cancelDg();
            // Shows the same kept length as the text-view release path.
            String readerTime = TextUtils.isEmpty(ShopGuideVoiceActivity.this.readerTime) ? "0" : ShopGuideVoiceActivity.this.readerTime;

            tvLongTime.setText(readerTime + " \u79d2");
            tvVoiceTime.setText("\u5f53\u524d\u5f55\u97f3\u65f6\u957f\uff1a" + readerTime + " \u79d2");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener", "\u5355\u51fb\u64ad\u653e\u5f55\u97f3");
            playVoice("");
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d("MyGestureListener", "\u53cc\u51fb\u5220\u9664\u5f55\u97f3");
            deleteVoice();
            return true;
        }
    }
}
