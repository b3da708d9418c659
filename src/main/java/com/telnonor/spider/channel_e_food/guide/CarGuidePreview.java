/*
 * Loads one guide's profile and shows it, together with chat and booking actions. onCreate picks
 * the guide uid and hides the action bar when that uid is the signed-in user. It wires the three
 * clicks through this activity's onClick and posts the uid to the guide-info call. A good reply is
 * stored in guide and drawn by showGuide; chat needs that stored object, while booking needs only
 * the uid. api() and subscribeScreen() let a subclass reuse the same flow.
 */
package com.telnonor.spider.channel_e_food.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * A food guide's page as customers see it (the "guideId" extra, else the user's own, which the
 * guide previews): name, level, age, place, working hours, orders, score, strengths
 * (/e1/E1A/getGiudeInfo). Customers chat with the guide or book them. The recreation channel's
 * page extends this one with its own calls and booking screen.
 */
public class CarGuidePreview extends BaseActivity {

    private String mGuideUid;
    /**
     * Null until the info call succeeds; chat reads the name and head picture from it.
     */
    private JSONObject guide;

    /** The server path of a call of this channel: "A/getGiudeInfo" is /e1/E1A/getGiudeInfo. */
    protected String api(String path) {
        return "/e1/E1" + path;
    }

    /** The booking screen, given the guide as its "guide_uid" extra. */
    protected Class<? extends Activity> subscribeScreen() {
        return CarGuideSubscribeActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_preview);
        // With no "guideId" extra, the page shows the current user's own profile, which is how a
        // guide previews it.
        mGuideUid = getIntent().hasExtra("guideId") ? getIntent().getStringExtra("guideId")
                : ResearchCommon.getUserId(mContext);
        // On one's own page, chat and booking are hidden, so nobody books or messages themself.
        findViewById(R.id.ll_bottom).setVisibility(mGuideUid.equals(ResearchCommon.getUserId(mContext)) ? View.GONE : View.VISIBLE);
        // The activity is the listener for all three views, so their taps arrive in onClick below.
        findViewById(R.id.iv_titile_back).setOnClickListener(this);
        findViewById(R.id.ll_chat).setOnClickListener(this);
        findViewById(R.id.ll_subscribe).setOnClickListener(this);
        RequestParams params = new RequestParams();
        // The guide is sent as server_id.
        params.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post(api("A/getGiudeInfo"), params, new TextHttpResponseHandler() {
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
                showToast("网络错误");
            }
        });
    }

    private void showGuide(JSONObject guide) {
        this.guide = guide;
        // The head picture loads through Glide with the app's shared head options into civ_head.
        Glide.with(mContext).load(guide.getString("trueheadsmall")).apply(SpiderApplication.optionsHead)
                .into((ImageView) findViewById(R.id.civ_head));
        setText(R.id.tv_name, guide.getString("truename"));
        // The level is shown with an LV prefix: "3" becomes "LV3".
        setText(R.id.tv_class, "LV" + guide.getString("level"));
        setText(R.id.tv_age, guide.getString("age"));
        setText(R.id.tv_address, guide.getString("district"));
        setText(R.id.tv_job_time, guide.getString("work"));
        setText(R.id.tv_deal_number, guide.getString("order_num"));
        // An empty or missing score becomes "0", while "4.5" gives the text 4.5 and four and a
        // half stars; any score given must be numeric text for Float.parseFloat.
        String score = TextUtils.isEmpty(guide.getString("score")) ? "0" : guide.getString("score");
        setText(R.id.tv_score, score);
        ((RatingBar) findViewById(R.id.rb_deng)).setRating(Float.parseFloat(score));
        setText(R.id.tv_goodness, guide.getString("goodness"));
        // The strengths row is hidden when the guide has none.
        findViewById(R.id.ll_goodness).setVisibility(TextUtils.isEmpty(guide.getString("goodness")) ? View.GONE : View.VISIBLE);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View view) {
        // BaseActivity's own handling runs before the id switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ll_chat:
                // Taps made before the info loads do nothing, since the chat screen needs the
                // guide's name and head picture.
                if (guide != null) {
                    Login talkUser = new Login();
                    talkUser.uid = mGuideUid;
                    talkUser.nickname = guide.getString("truename");
                    talkUser.headsmall = guide.getString("trueheadsmall");
                    startActivity(new Intent(mContext, ChatTempActivity.class).putExtra("data", talkUser));
                }
                break;
            case R.id.ll_subscribe:
                // Booking opens the hook's screen with the uid under
                // CarGuideSubscribeActivity.GUIDE_UID, even before the profile has loaded.
                startActivity(new Intent(mContext, subscribeScreen()).putExtra(CarGuideSubscribeActivity.GUIDE_UID, mGuideUid));
                break;
        }
    }
}
