/*
 * Shows a guide's profile header, a listing switch and six section labels, and opens the editing
 * screens for each part of the profile. onCreate binds the views and then sends two independent
 * POSTs: getGuideInfo fills the header and the listing state, and getGuideStatus sets each section
 * label to 待完善 or 修改. Tapping the switch calls setServerStatus, which asks the server for the
 * opposite state and flips the local flag and icon only after the server accepts. Editors are
 * started for a result. A RESULT_OK from the identity page closes this screen and passes RESULT_OK
 * on, while a RESULT_OK from any section editor re-queries the section labels.
 */
package com.telnonor.spider.channel_e_food.guide;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_e_food.FoodGuideEducationActivity;
import com.telnonor.spider.channel_e_food.FoodGuidePhotosActivity;
import com.telnonor.spider.channel_e_food.FoodGuideServerInfoActivity;
import com.telnonor.spider.channel_e_food.FoodGuideVideoActivity;
import com.telnonor.spider.channel_e_food.FoodGuideVoiceActivity;
import com.telnonor.spider.channel_e_food.FoodGuideWorkActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * E1A 向导信息录入-首页管理
 */

public class CarGuideManage extends BaseActivity {

    /**
     * Results from this request code are handled by closing this screen rather than refreshing it
     * (see onActivityResult).
     */
    private static final int REQUEST_CAR_GUIDE_IDENTIFY = 100;  // 身份信息录入页
    /**
     * All six section editors share this code, so onActivityResult cannot tell which one finished
     * and re-queries every label.
     */
    private static final int REQUEST_CAR_GUIDE_ADD = 101;   // 服务项目、照片录入页
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_server_status)
    ImageView ivServerStatus;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_server_project)
    TextView tvServerProject;
    @BindView(R.id.rl_server_project)
    RelativeLayout rlServerProject;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    /**
     * It stays 0 until getGuideInfo succeeds. It is 0 for the butn_close icon and any other value
     * shows butn_open, and setServerStatus reads it to decide which state to request.
     */
    private int serverStatus;   // 服务上下架状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_manage);
        // Binding has to come before the two requests, because their callbacks write into the
        // bound views.
        ButterKnife.bind(this);
        // The two requests update separate views, so their responses may arrive in either order.
        getGuideInfo();
        getGuideStatus();
    }

    // 查询"待完善"项目
    private void getGuideStatus() {
        RequestParams params = new RequestParams();
        params.put("type", "E1A");
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getGuideStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On a non-OK response, or when onFailure runs, the labels keep whatever text the
                // layout gives them.
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // A flag of 0 shows 待完善 and any other value shows 修改. fastjson's getIntValue
                    // also returns 0 for a missing key, so an absent "server" reads as 待完善. For
                    // example, {"server":1,"video":0} gives 修改 here and 待完善 for video.
                    tvServerProject.setText(object.getIntValue("server") == 0 ? "待完善" : "修改");
                    tvVideo.setText(object.getIntValue("video") == 0 ? "待完善" : "修改");
                    tvAudio.setText(object.getIntValue("audio") == 0 ? "待完善" : "修改");
                    tvPicture.setText(object.getIntValue("picture") == 0 ? "待完善" : "修改");
                    tvEducation.setText(object.getIntValue("education") == 0 ? "待完善" : "修改");
                    tvWork.setText(object.getIntValue("work") == 0 ? "待完善" : "修改");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    // 查询向导地接服务信息
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // The stored value is what a later tap on the switch toggles away from.
                    serverStatus = object.getIntValue("status"); // 1上架  0下架
                    // The icon is chosen by the same rule as in setServerStatus, so both places
                    // must be kept in step.
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                    tvName.setText(object.getString("truename"));
                    // The level is shown with an LV prefix, so a level of "3" displays as "LV3".
                    tvClass.setText("LV" + object.getString("level"));
                    // Glide loads the small head image asynchronously into civHead.
                    Glide.with(mContext).load(object.getString("trueheadsmall")).into(civHead);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    // 设置服务状态-上架/下架
    public void setServerStatus() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        // Requests the opposite of the local state: 0 sends 1, and 1 or any other nonzero value
        // sends 0. Before getGuideInfo has answered, serverStatus is still 0, so a tap sends 1.
        params.put("status", serverStatus == 0 ? 1 : 0);
        SpiderAsyncHttpClient.post("/e1/E1A/setServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog covers the request and is closed in onFinish, which runs
                // after success and after failure.
                showProgressDialog("修改中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Only ok() is checked because no payload is read from this reply.
                if (response.ok()) {
                    // The flag flips only after the server accepts, so on failure both the flag
                    // and the icon keep their old state.
                    serverStatus = serverStatus == 0 ? 1 : 0;
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.iv_titile_back, R.id.rl_name, R.id.iv_server_status, R.id.rl_server_project, R.id.rl_video,
            R.id.rl_audio, R.id.rl_picture, R.id.rl_education, R.id.rl_work, R.id.tv_preview})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case id also appears in the @OnClick list above, so a new clickable view needs an
        // entry in both places.
        switch (view.getId()) {
            case R.id.tv_preview: // 预览
                // The preview is started without a request code, so returning from it refreshes
                // nothing.
                startActivity(new Intent(mContext, CarGuidePreview.class));
                break;
            case R.id.iv_titile_back: // 返回
                finish();
                break;
            case R.id.rl_name: // 身份信息录入
                intent = new Intent(mContext, CarGuideRegister.class);
                // Uses the identity request code, whose RESULT_OK closes this screen instead of
                // refreshing it.
                startActivityForResult(intent, REQUEST_CAR_GUIDE_IDENTIFY);
                break;
            case R.id.iv_server_status: // 服务上下架
                setServerStatus();
                break;
            case R.id.rl_server_project: // 服务项目
                intent = new Intent(mContext, FoodGuideServerInfoActivity.class);
                startActivityForResult(intent, REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_video: // 视频
                intent = new Intent(mContext, FoodGuideVideoActivity.class);
                startActivityForResult(intent, REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_audio: // 音频
                intent = new Intent(mContext, FoodGuideVoiceActivity.class);
                startActivityForResult(intent, REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_picture: // 照片录入
                intent = new Intent(mContext, FoodGuidePhotosActivity.class);
                startActivityForResult(intent, REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_education: // 教育背景
                intent = new Intent(mContext, FoodGuideEducationActivity.class);
                startActivityForResult(intent, REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_work: // 工作经历
                intent = new Intent(mContext, FoodGuideWorkActivity.class);
                startActivityForResult(intent, REQUEST_CAR_GUIDE_ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other result codes are ignored, so backing out of an editor leaves the
        // labels unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_IDENTIFY:
                    // Hands the identity page's success to whichever screen opened this one, then
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CAR_GUIDE_ADD:
                    // Only the section labels are reloaded; the name, level, head image and switch
                    // are not requested again.
                    getGuideStatus();   // 子项目回调-刷新父项目状态
                    break;
            }
        }
    }
}
