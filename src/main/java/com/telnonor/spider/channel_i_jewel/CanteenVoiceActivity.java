/*
 * Lets the user keep one voice clip on the server under their user id: record it, play it back,
 * upload it or delete it. onCreate wires the touch handlers and the recorder, then asks the server
 * for the stored clip's URL and length and downloads the clip into a local file. Holding tv_voice,
 * or long-pressing iv_voice, records through mReaderImpl, whose stop callback accepts a clip and
 * sets voiceFile, readerTime and isLuyin. A single tap on iv_voice plays voiceFile, a double tap
 * deletes the local or the server clip, and tv_save uploads voiceFile with readerTime. All of
 * these paths share voiceFile, readerTime, isLuyin and netVoiceFilePath.
 */
package com.telnonor.spider.channel_i_jewel;

import android.app.Activity;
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
     * The clip that playback and upload use. An accepted recording sets it, a finished download
     * sets it only while it is still null, and either delete path sets it back to null.
     */
    private File           voiceFile;
    private AudioRecorderAction audioRecorder;
    //录音时间
    private String              readerTime;
    private ReaderImplCount     mReaderImpl;
    private SpiderGestureDetector mGestureDetector;
    //播放音频
    private MediaPlayer mediaPlayer;

    /**
     * Download URL of the server clip, taken from the getAudio response. A non-empty value is what
     * lets a double tap offer to delete the server copy, and a successful server delete clears it.
     */
    private String netVoiceFilePath;

    /**
     * True once a recording has been accepted on this screen. A double tap then deletes the local file
     * instead of offering to delete the server copy.
     */
    private boolean isLuyin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_voice);
        ButterKnife.bind(this);
        // Every touch on iv_voice goes to the gesture detector, which maps it to
        // MyGestureListener: a long press records, lifting after it stops, a single tap plays and
        // a double tap deletes.
        mGestureDetector = new SpiderGestureDetector(mContext,new MyGestureListener());
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        // Raw press-and-hold on tv_voice: the down event opens the recording dialog and the up
        // event ends it. Returning true consumes every event, so the up event keeps reaching this
        // listener after the down.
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
                        String readerTime = TextUtils.isEmpty(CanteenVoiceActivity.this.readerTime) ? "0" : CanteenVoiceActivity.this.readerTime;
                        tvLongTime.setText(readerTime + " 秒");
                        tvVoiceTime.setText("当前录音时长：" +readerTime  + " 秒");
                        break;
                }
                return true;
            }
        });
        audioRecorder = new AudioRecorderAction(getBaseContext());
        // stop receives the recorded file path when the dialog ends, and an empty path is treated
        // as too short. A clip is kept only when getRecordTime() is from 1 to 60 inclusive. Any
        // rejected clip leaves voiceFile, readerTime and isLuyin as they were.
        mReaderImpl = new ReaderImplCount(mContext,10,audioRecorder) {
            @Override
            public void stop(String filePath) {
                if (TextUtils.isEmpty(filePath)) {
                    showToast(mContext.getString(R.string.record_time_too_short));
                    return;
                }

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
                // Rounds the length up to a whole number with no decimals, e.g. 3.2 gives ceil
                // 4.0, which formats as "4". This string is shown on the labels and sent by
                // save().
                readerTime = new DecimalFormat("#").format(Math.ceil(getReaderTime()));
                if (voiceFile.exists()) {
                    Log.d("ShopGuideVoiceActivity", "录制的路径==" + filePath);

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Runs last, after mReaderImpl exists, so the server clip loads in the background while
        // the screen is already usable.
        getUserAudio();
    }

    /**
     * 获取服务器的录音文件
     */
    private void getUserAudio(){
        RequestParams params = new RequestParams();
        params.add("seller_id", ResearchCommon.getUserId(mContext));
        // On an ok response, the content's "audio" URL and "readerTime" replace the stored fields,
        // the duration label shows the length ("0 秒" when empty), and the download starts.
        // Failures and responses that are not ok are ignored, which leaves the screen empty.
        SpiderAsyncHttpClient.post( "/i1/i1C/getAudio", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()){
                    JSONObject jsonObj = JSON.parseObject(response.getContentString());
                    netVoiceFilePath = jsonObj.getString("audio");
                    readerTime = jsonObj.getString("readerTime");
                    tvLongTime.setText(TextUtils.isEmpty(readerTime) ? "0 秒" : readerTime+" 秒");
                    downloadUserAudioFile();
                }

            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    /**
     * 下载服务器的录音文件
     */
    private void downloadUserAudioFile() {
        if (TextUtils.isEmpty(netVoiceFilePath))
            return;
        // Uses a fixed file name, so every download overwrites the previous one. voiceFile points
        // at that file only after the download finishes and if nothing was recorded meanwhile.
        final File audioFile = new File(ReaderImplCount.getAudioPath(mContext),"shi_dao_gou.mp3");
        RequestParams params = new RequestParams();
        params.add("seller_id",ResearchCommon.getUserId(mContext));
        // GET of the clip URL with seller_id; the handler writes the body into audioFile. A failed
        // download is ignored.
        SpiderAsyncHttpClient.get(netVoiceFilePath,params,false,new FileAsyncHttpResponseHandler(audioFile) {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, File file) {

            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, File file) {
                // Fills voiceFile only when nothing is set, so a recording accepted before the
                // download finished is not replaced by the server copy.
                if (voiceFile == null)
                    voiceFile = file;
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.left_icon, R.id.iv_voice, R.id.tv_save})
    public void onViewClicked(View view) {
        // left_icon closes the screen and tv_save uploads; any other id reaching here does
        // nothing.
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
        /**
         * 文件参数名：android_<用户id><当前时间戳>voice
         */
        RequestParams params = new RequestParams();
        try {
            // The file part's name joins the user id and the current milliseconds, e.g. user 42 at
            // millis 1000 gives "android_421000voice". Putting a File throws FileNotFoundException
            // when voiceFile is missing; the catch turns that into a toast, so nothing is sent.
            params.put("android_"+ResearchCommon.getUserId(mContext)+System.currentTimeMillis()+"voice", voiceFile);
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            // readerTime is the accepted recording's length or the server's duration.
            params.put("readerTime", readerTime);
            SpiderAsyncHttpClient.post( "/i1/i1C/addAudio", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    // The progress dialog opened here is dismissed in both onSuccess and
                    // onFailure.
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    dismissProgressDialog();
                    // A null body becomes an empty string, so Response always gets a string to
                    // parse. A response that is not ok shows the server message and keeps the
                    // screen open.
                    Response response = new Response(bytes == null ? "" : new String(bytes));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext,"上传成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller that the upload succeeded before the screen
                    // closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext,"上传失败", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext,"未找到录音文件", Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        }

    }

    private void startRecodeVoice() {
        mReaderImpl.showDg();
    }

    class MyGestureListener extends SpiderGestureDetector.SimpleOnGestureListener {
        // 长按录制语音
        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("MyGestureListener","长按录音");
            mReaderImpl.showDg();
        }

        @Override
        public void onLongPressUp(MotionEvent e) {
            Log.d("MyGestureListener","长按取消录音");

            mReaderImpl.cancelDg();
            // Same label refresh as the tv_voice release: it shows the kept length, or "0" when no
            // length was ever set.
            String readerTime = TextUtils.isEmpty(CanteenVoiceActivity.this.readerTime) ? "0" : CanteenVoiceActivity.this.readerTime;
            tvLongTime.setText(readerTime + " 秒");
            tvVoiceTime.setText("当前录音时长：" +readerTime  + " 秒");
        }

        /**
         * 单击进行播放音频
         * @param e
         * @return
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("MyGestureListener","单击播放录音");
            // The empty URL makes playVoice play voiceFile instead of a remote address.
            playVoice("");
            return true;
        }
        // 删除录音
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d("MyGestureListener","双击删除录音");

            deleteVoice();
            return true;
        }
    }

    /**
     * Plays voiceFile when audioUrl is empty; otherwise it plays the URL parsed as a Uri. The
     * player is prepared synchronously on the calling thread and then started. Completion, a
     * playback error and an IOException from setup all end in playEndOrFail, which releases the
     * player.
     */
    private void playVoice(String audioUrl) {

        try {
            // A new player is created for each tap, after the one before is released.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            if(TextUtils.isEmpty(audioUrl)){
                // With nothing to play, the fresh player is left unconfigured and no toast is
                // shown.
                if(voiceFile==null)
                    return;
                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
            }else{
                Uri uri = Uri.parse(audioUrl);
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
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener, and playEndOrFail runs once.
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

    private volatile boolean isPlaying;
    /**
     * 播放音频结束或失败处理
     * @param success 是否播放完毕
     */
    private void playEndOrFail(boolean success) {
        isPlaying = false;
        if (success) {
            Toast.makeText(mContext,"播放完毕",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext,"播放失败",Toast.LENGTH_SHORT).show();
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop throws IllegalStateException when the player never reached a playable
                // state, for example after setDataSource failed. Catching it lets reset and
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
        // Releases a player still held when the screen closes, e.g. one that was mid-playback, to
        // free its native resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void deleteVoice() {
        // A kept recording is deleted from disk without asking. The labels drop to 0 only when
        // File.delete succeeds; otherwise nothing changes and no message appears.
        if (isLuyin){
            if (voiceFile != null && voiceFile.delete()){
                voiceFile = null;
                tvLongTime.setText("0 秒");
                tvVoiceTime. setText("当前录音时长：" +"0"  + " 秒");
                isLuyin = false;
                Toast.makeText(mContext,"已成功删除本地录音",Toast.LENGTH_LONG).show();
            }
        }else{
            // With no kept recording, the server copy can be deleted only when its URL is known,
            // and only after confirming in a dialog whose cancel button just closes it.
            if (!TextUtils.isEmpty(netVoiceFilePath))
                new AlertDialog.Builder(mContext)
                        .setMessage("是否删除服务器上的录音？")
                        .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("删除",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RequestParams params = new RequestParams();
                        params.add("seller_id",ResearchCommon.getUserId(mContext));
                        // Posts seller_id to delAudio. A network failure is ignored, and a
                        // response that is not ok shows the server message.
                        SpiderAsyncHttpClient.post("/i1/i1C/delAudio",params,new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // On success the labels, netVoiceFilePath and voiceFile are cleared.
                                if (response.ok()){
                                    netVoiceFilePath = null;
                                    voiceFile = null;
                                    tvLongTime.setText("0 秒");
                                    tvVoiceTime. setText("当前录音时长：" +"0"  + " 秒");
                                    Toasty.success(mContext,"已删除服务器上的录音",Toast.LENGTH_LONG).show();
                                }else{
                                    Toasty.error(mContext,response.getMsg(),Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {

                            }
                        });
                    }
                }).show();
        }
    }


}
