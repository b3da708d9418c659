/*
 * Shows a car shop guide's public page and lets a customer act on it. onCreate picks the guide
 * uid, either from the "guideId" extra or the user's own id, and hides the action bar when the
 * page is the user's own. It then sends the profile request and the comment request in parallel
 * with the same parameters. showGuide fills the views from the profile JSON and keeps it in guide,
 * which the chat and audio actions read later, so those actions do nothing until the profile has
 * arrived. onViewClicked routes taps for favourites, sharing, audio, chat and booking. The
 * MediaPlayer is created by playAudio and released either on a second tap or in onDestroy.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.Comment;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyGridView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A car shop guide's page as customers see it (the "guideId" extra, else the user's own, which
 * the guide previews): name, level, age, place, working hours, prices, strengths, schooling, work,
 * spoken introduction (/b5/B5A/getGiudeInfo), then the comments (commentList). Customers can keep
 * the guide as a favourite, chat with them and book them.
 */
public class CarGuidePreview extends BaseActivity {

    /**
     * View fields read by showGuide, the comment handler and onViewClicked; they must be set
     * before any response arrives.
     */
    LinearLayout llChat;
    LinearLayout llSubscribe;
    ImageView ivTitileBack;
    CircleImageView civHead;
    TextView tvName;
    TextView tvClass;
    TextView tvAge;
    LinearLayout llBottom;
    IconFontTextView iftSex;
    TextView tvAddress;
    IconFontTextView iftAudio;
    IconFontTextView iftFavorite;
    IconFontTextView iftMore;
    TextView tvJobTime;
    TextView tvDealNumber;
    TextView tvGuaranteeJin;
    LinearLayout llPrice;
    TextView tvPrices;
    LinearLayout llGoodness;
    TextView tvGoodness;
    LinearLayout llEducation;
    TextView tvEducation;
    LinearLayout llWork;
    TextView tvWork;
    TextView tvVoice;
    ImageView chatTalkMsgInfoMsgVoice;
    LinearLayout llVoice;
    MyGridView gridViewVideo;
    LinearLayout llVideo;
    TextView tvEvaluateNumber;
    TextView tvScore;
    TextView tvHigherContent;
    TextView tvPraiseContent;
    TagFlowLayout flowLayout;
    MyListView listView;
    RatingBar rbDeng;

    /**
     * The guide shown on this page; it is sent as server_id and used as the favourite, chat and
     * booking target.
     */
    private String mGuideUid;
    /**
     * Stays null until the profile response arrives, and chat and audio check it before reading
     * from it.
     */
    private JSONObject guide;
    /**
     * Set from the server's is_favorite value, then flipped on each tap before the add or delete
     * request is sent.
     */
    private boolean mIsFavorite;
    /**
     * Non-null only while audio is being prepared or played; playAudio uses this to decide whether
     * to start or stop.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_preview);
        ButterKnife.bind(this);
        mGuideUid = getIntent().hasExtra("guideId") ? getIntent().getStringExtra("guideId")
                : ResearchCommon.getUserId(mContext);
        // A guide previewing their own page gets no chat or booking bar, since both would target
        // themselves.
        llBottom.setVisibility(mGuideUid.equals(ResearchCommon.getUserId(mContext)) ? View.GONE : View.VISIBLE);
        // The same parameter object is sent to both endpoints, so both requests are for the same
        // guide.
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/b5/B5A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    showGuide(response.getObject());
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(getString(R.string.network_error));
            }
        });
        // This request runs alongside the profile request, without a progress dialog, and may
        // finish before or after it.
        SpiderAsyncHttpClient.post("/b5/B5A/commentList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Stays empty when the reply has no usable data, so the count then shows 0
                // comments.
                List<String> rows = new ArrayList<>();
                if (response.okData()) {
                    for (Comment comment : response.getResponseArray(Comment.class)) {
                        // Each row shows the nickname and the comment text joined by a full-width
                        // colon.
                        rows.add(comment.getNickname() + "：" + comment.getContent());
                    }
                }
                tvEvaluateNumber.setText(rows.size() + "条评价");
                listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
            }

            // A failed comment request leaves the count and the list as they were.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void showGuide(JSONObject guide) {
        // Kept for later taps: chat reads the name and head picture, and audio reads the audio
        // address.
        this.guide = guide;
        Glide.with(mContext).load(guide.getString("trueheadsmall")).apply(SpiderApplication.optionsHead).into(civHead);
        tvName.setText(guide.getString("truename"));
        // The level is shown with an "LV" prefix, so a level of "3" displays as "LV3".
        tvClass.setText("LV" + guide.getString("level"));
        tvAge.setText(guide.getString("age"));
        tvAddress.setText(guide.getString("district"));
        tvJobTime.setText(guide.getString("work"));
        tvDealNumber.setText(guide.getString("order_num"));
        String score = guide.getString("score");
        // An empty score shows as 0 with an empty rating bar; a score of "4.5" shows as 4.5 with
        // four and a half stars.
        tvScore.setText(TextUtils.isEmpty(score) ? "0" : score);
        rbDeng.setRating(TextUtils.isEmpty(score) ? 0 : Float.parseFloat(score));
        // Each optional section is hidden when the server leaves its field empty.
        show(llPrice, tvPrices, guide.getString("price"));
        show(llGoodness, tvGoodness, guide.getString("goodness"));
        show(llEducation, tvEducation, guide.getString("education"));
        show(llWork, tvWork, guide.getString("work_experience"));
        // The voice section shows the audio length and is hidden when there is no length.
        show(llVoice, tvVoice, guide.getString("audio_time"));
        // The video section is always hidden here.
        llVideo.setVisibility(View.GONE);
        // Only the exact string "1" counts as a favourite; null or any other value shows the empty
        // icon.
        mIsFavorite = "1".equals(guide.getString("is_favorite"));
        iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
    }

    /** A section with its text, hidden when it has none. */
    private static void show(View section, TextView text, String value) {
        // The text is set even when the section is hidden, so stale text never stays behind.
        text.setText(value);
        section.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        // Taps are sorted by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ift_favorite:
                mIsFavorite = !mIsFavorite;
                // The icon changes at once, before the server request is made.
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                if (mIsFavorite) {
                    // "B5A" tags the favourite as a guide, and the current user is sent as the
                    // owner.
                    addFavorite(ResearchCommon.getUserId(mContext), mGuideUid, "B5A");
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), mGuideUid, "B5A");
                }
                break;
            case R.id.ift_more:
                goShare("");
                break;
            case R.id.ift_audio:
            // The audio icon and the voice section do the same thing: each tap starts or stops
            // playback.
            case R.id.ll_voice:
                playAudio();
                break;
            case R.id.ll_chat:
                // Until the profile has arrived there is no name or picture to give the chat, so
                // the tap does nothing.
                if (guide != null) {
                    Login talkUser = new Login();
                    // A Login object carries the guide's uid, name and small head picture into the
                    // chat screen.
                    talkUser.uid = mGuideUid;
                    talkUser.nickname = guide.getString("truename");
                    talkUser.headsmall = guide.getString("trueheadsmall");
                    startActivity(new Intent(mContext, ChatTempActivity.class).putExtra("data", talkUser));
                }
                break;
            case R.id.ll_subscribe:
                // Booking needs only the guide's uid and works even before the profile has loaded.
                startActivity(new Intent(mContext, CarGuideSubscribeActivity.class)
                        .putExtra(CarGuideSubscribeActivity.GUIDE_UID, mGuideUid));
                break;
        }
    }

    /** Plays the guide's spoken introduction, or stops it when it plays. */
    private void playAudio() {
        // A tap while a player exists stops playback: the player is released and the field
        // cleared, so the next tap starts again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // Nothing plays when the profile is not yet loaded or has no audio address.
        if (guide == null || TextUtils.isEmpty(guide.getString("audio"))) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(guide.getString("audio"));
            // Playback starts only once preparation finishes; prepareAsync prepares the audio
            // without blocking the UI thread.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A data source that cannot be set is reported as a missing file.
            showToast(getString(R.string.file_not_exist));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases a player that is still preparing or playing when the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
