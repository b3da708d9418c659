/*
 * Builds the guide's profile management screen: after the layout is bound, it sends two POST
 * requests for the current user. One fills the name, level, avatar and the on/off service switch.
 * The other sets the completion labels of six profile sections. Tapping the switch posts the
 * opposite of serverStatus, and the field and icon flip only after the server confirms, so
 * serverStatus tracks the last confirmed state. The six section rows open editors under
 * REQUEST_CAR_GUIDE_ADD, and a successful return re-fetches the section labels; a successful
 * return from the name row closes this screen with RESULT_OK.
 */
package com.telnonor.spider.channel_c_hospital.guide;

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
import com.telnonor.spider.channel_c_hospital.DoctorGuideEducationActivity;
import com.telnonor.spider.channel_c_hospital.DoctorGuidePhotosActivity;
import com.telnonor.spider.channel_c_hospital.DoctorGuideServerInfoActivity;
import com.telnonor.spider.channel_c_hospital.DoctorGuideVideoActivity;
import com.telnonor.spider.channel_c_hospital.DoctorGuideVoiceActivity;
import com.telnonor.spider.channel_c_hospital.DoctorGuideWorkActivity;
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
     * Service state: 0 means off and any other value means on. It is set from the "status" field
     * of getGiudeInfo and flipped after a confirmed setServer call. It starts at 0, so a tap on
     * the switch before the info request answers asks for status 1.
     */
    private int serverStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_manage);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout; both requests below write to those fields from their callbacks.
        ButterKnife.bind(this);
        getGuideInfo();
        getGuideStatus();
    }

    /**
     * Fetches completion flags for the six sections, using type "C1A" and the user id. A flag of 0
     * shows the not-yet-completed label and any other value shows the edit label. A failed
     * request, or a response failing okData, leaves every label unchanged. It runs on create and
     * again after any section editor returns RESULT_OK.
     */
    private void getGuideStatus() {
        RequestParams params = new RequestParams();
        params.put("type","C1A");
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getGuideStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
               Response response = new Response(responseString);
               if (response.okData()){
                   JSONObject jsonObject = response.getObject();
                   // fastjson's getIntValue gives 0 for a missing key, so an absent flag shows as
                   // not yet completed.
                   tvServerProject.setText(jsonObject.getIntValue("server")==0?"待完善":"修改");
                   tvVideo.setText(jsonObject.getIntValue("video")==0?"待完善":"修改");
                   tvAudio.setText(jsonObject.getIntValue("audio")==0?"待完善":"修改");
                   tvPicture.setText(jsonObject.getIntValue("picture")==0?"待完善":"修改");
                   tvEducation.setText(jsonObject.getIntValue("education")==0?"待完善":"修改");
                   tvWork.setText(jsonObject.getIntValue("work")==0?"待完善":"修改");

               }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Loads the guide's own record, sending the user id as server_id. It sets serverStatus and the
     * switch icon (butn_close for 0, butn_open otherwise), then the name, "LV" followed by the
     * level, and the small avatar through Glide. On failure the views keep their layout defaults.
     */
    private void getGuideInfo(){
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()){
                    JSONObject jsonObject = response.getObject();
                    serverStatus = jsonObject.getIntValue("status");
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext,serverStatus==0?R.drawable.butn_close:R.drawable.butn_open));
                    tvName.setText(jsonObject.getString("truename"));
                    tvClass.setText("LV"+jsonObject.getString("level"));
                    Glide.with(mContext).load(jsonObject.getString("trueheadsmall")).into(civHead);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Request code for the name row; a RESULT_OK from that screen also closes this one.
     */
    private static final int REQUEST_CAR_GUIDE_IDENTIFY = 100;

    /**
     * 启用,关闭
     */
    public void setServerStatus() {
        // Sends the opposite of the current state: 0 sends 1, and 1 or any other non-zero value
        // sends 0. serverStatus itself is left alone until the reply arrives.
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("status", serverStatus == 0 ? 1 :  0);
        SpiderAsyncHttpClient.post("/c1/C1A/setServer", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                // Shown in onStart and dismissed in onFinish, so the dialog closes on both success
                // and failure.
                showProgressDialog("修改中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Only the success flag is checked and no data is read. The local flip applies the
                // same 0/non-zero rule as the request, so the field and icon match the value that
                // was sent.
                if (response.ok()) {
                    serverStatus = serverStatus == 0 ? 1 :  0;
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext,serverStatus==0?R.drawable.butn_close:R.drawable.butn_open));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * One handler serves all ten views wired in the binding class. Each case either closes the
     * screen, toggles the service or opens another screen. The six section rows share
     * REQUEST_CAR_GUIDE_ADD, so an OK result from any of them triggers the same refresh.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_preview, R.id.iv_server_status
            , R.id.rl_name, R.id.rl_server_project, R.id.rl_video, R.id.rl_audio, R.id.rl_picture, R.id.rl_education, R.id.rl_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_preview:
                // Started without a request code, so returning from the preview refreshes nothing.
                startActivity(new Intent(mContext,CarGuidePreview.class));
                break;
            case R.id.iv_server_status:
                setServerStatus();
                break;
            case R.id.rl_name:
                startActivityForResult(new Intent(mContext, CarGuideRegister.class), REQUEST_CAR_GUIDE_IDENTIFY);
                break;
            case R.id.rl_server_project:
                startActivityForResult(new Intent(mContext, DoctorGuideServerInfoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_video:
                startActivityForResult(new Intent(mContext, DoctorGuideVideoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_audio:
                startActivityForResult(new Intent(mContext, DoctorGuideVoiceActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_picture:
                startActivityForResult(new Intent(mContext, DoctorGuidePhotosActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_education:
                startActivityForResult(new Intent(mContext, DoctorGuideEducationActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_work:
                startActivityForResult(new Intent(mContext, DoctorGuideWorkActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
        }
    }

    /**
     * Shared request code for the six section editors; Java allows onViewClicked to use it above
     * its declaration.
     */
    private static final int REQUEST_CAR_GUIDE_ADD = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out, are ignored, and so are
        // unknown request codes.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_IDENTIFY:
                    // Reports success to the screen that started this one before closing.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CAR_GUIDE_ADD:
                    getGuideStatus();
                    break;
            }
    }
}
