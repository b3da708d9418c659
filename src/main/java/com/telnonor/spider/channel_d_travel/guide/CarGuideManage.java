/*
 * Shows a tour guide's management screen. On creation it sends two independent posts: one fills in
 * the name, level, avatar and the on/off service icon, and the other labels six sections as either
 * needing completion or editable. The serverStatus field is shared by the profile load, the toggle
 * request and the icon, and the toggle flips it only after the server accepts. Taps go through
 * onViewClicked and open editor screens for a result. A successful section edit refreshes only the
 * labels, while a successful identity step passes RESULT_OK back to this screen's caller and
 * closes it.
 */
package com.telnonor.spider.channel_d_travel.guide;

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
import com.telnonor.spider.channel_d_travel.TravelGuideEducationActivity;
import com.telnonor.spider.channel_d_travel.TravelGuidePhotosActivity;
import com.telnonor.spider.channel_d_travel.TravelGuideServerInfoActivity;
import com.telnonor.spider.channel_d_travel.TravelGuideVideoActivity;
import com.telnonor.spider.channel_d_travel.TravelGuideVoiceActivity;
import com.telnonor.spider.channel_d_travel.TravelGuideWorkActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarGuideManage extends BaseActivity {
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
     * Service on/off flag as last loaded or confirmed by the server. 0 draws butn_close and any
     * other value draws butn_open. It holds its default 0 until getGuideInfo answers, so a tap
     * before then sends status 1.
     */
    private int serverStatus;
    /**
     * Distinct codes let onActivityResult tell the identity screen (100) apart from the six
     * section editors, which all share 101.
     */
    private static final int REQUEST_CAR_GUIDE_IDENTIFY = 100;
    private static final int REQUEST_CAR_GUIDE_ADD = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_manage);
        // Binding has to happen before the two requests, because their callbacks write into the
        // bound view fields.
        ButterKnife.bind(this);
        // Neither request waits for the other; they write disjoint views, so the order in which
        // their answers arrive does not matter.
        getGuideInfo();
        getGuideStatus();
    }

    /**
     * 获取服务准备完成状态
     */
    private void getGuideStatus() {
        RequestParams params = new RequestParams();
        params.put("type", "D1A");
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getGuideStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // 服务准备完成状态
                    tvServerProject.setText(object.getIntValue("server") == 0 ? "待完善" : "修改");
                    tvVideo.setText(object.getIntValue("video") == 0 ? "待完善" : "修改");
                    tvAudio.setText(object.getIntValue("audio") == 0 ? "待完善" : "修改");
                    tvPicture.setText(object.getIntValue("picture") == 0 ? "待完善" : "修改");
                    tvEducation.setText(object.getIntValue("education") == 0 ? "待完善" : "修改");
                    tvWork.setText(object.getIntValue("work") == 0 ? "待完善" : "修改");
                }
            }

            // On failure nothing is updated, so the labels keep whatever text they already had.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/d1/D1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // Kept so setServerStatus knows which value to send next; for example, status
                    // 0 draws butn_close and a later tap sends 1.
                    serverStatus = object.getIntValue("status");
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext,
                            serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                    tvName.setText(object.getString("truename"));
                    // The level is shown with an LV prefix, so level 3 becomes LV3.
                    tvClass.setText("LV" + object.getString("level"));
                    Glide.with(mContext).load(object.getString("trueheadsmall")).into(civHead);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 设置服务状态
     */
    public void setServerStatus() {
        // Asks the server to switch the service to the opposite of serverStatus: 0 sends 1, and
        // any nonzero value sends 0. The local flag and the icon stay unchanged until the reply
        // arrives.
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("status", serverStatus == 0 ? 1 : 0);
        SpiderAsyncHttpClient.post("/d1/D1A/setServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The dialog opened here is closed in onFinish, which runs after both success and
                // failure.
                showProgressDialog("修改中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Only an ok() reply flips the flag, mirroring what was sent. With serverStatus 1
                // the request sent 0, so the flag becomes 0 and the icon becomes butn_close. A
                // rejected or failed request leaves the icon showing the old state.
                if (response.ok()) {
                    serverStatus = serverStatus == 0 ? 1 : 0;
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext,
                            serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Every id listed here needs a case in the switch below. The preview opens without a result,
     * the identity screen uses code 100, and each section editor uses 101.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_preview, R.id.iv_server_status, R.id.rl_name, R.id.rl_server_project,
            R.id.rl_video, R.id.rl_audio, R.id.rl_picture, R.id.rl_education, R.id.rl_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.iv_server_status: // 设置服务状态
                setServerStatus();
                break;
            case R.id.tv_preview: // 预览
                startActivity(new Intent(mContext, CarGuidePreview.class));
                break;
            case R.id.rl_name: // 认证
                startActivityForResult(new Intent(mContext, CarGuideRegister.class), REQUEST_CAR_GUIDE_IDENTIFY);
                break;
            case R.id.rl_server_project: // 活动项目
                startActivityForResult(new Intent(mContext, TravelGuideServerInfoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_video: // 视频旅游
                startActivityForResult(new Intent(mContext, TravelGuideVideoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_audio: // 语音旅游
                startActivityForResult(new Intent(mContext, TravelGuideVoiceActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_picture: // 照片上传
                startActivityForResult(new Intent(mContext, TravelGuidePhotosActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_education: // 学习经历
                startActivityForResult(new Intent(mContext, TravelGuideEducationActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_work: // 工作经历
                startActivityForResult(new Intent(mContext, TravelGuideWorkActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results are ignored, so backing out of an editor triggers no
        // refresh.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_IDENTIFY:
                    // A completed identity step reports RESULT_OK to whichever screen started this
                    // one and closes this screen instead of reloading it.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CAR_GUIDE_ADD:
                    // Only the readiness labels are reloaded after an editor saves; the name,
                    // level, avatar and status icon are not fetched again.
                    getGuideStatus();
                    break;
            }
        }
    }
}
