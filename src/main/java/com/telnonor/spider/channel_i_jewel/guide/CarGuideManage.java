/*
 * Shows the current user's guide profile and lets them edit it. On creation it fetches the profile
 * header (name, level, avatar, on/off service status) and a completion flag for each profile
 * section. The user can toggle the service status or open an editor screen for each section.
 * serverStatus is shared: getGuideInfo sets it from the server, and setServerStatus sends its
 * inverse and flips it only after the server accepts. An editor that returns OK under
 * REQUEST_CAR_GUIDE_ADD re-queries the completion flags, while the registration screen returning
 * OK under REQUEST_CAR_GUIDE_IDENTIFY passes RESULT_OK to this screen's caller and closes it.
 */
package com.telnonor.spider.channel_i_jewel.guide;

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
import com.telnonor.spider.channel_i_jewel.JewelGuideEducationActivity;
import com.telnonor.spider.channel_i_jewel.JewelGuidePhotosActivity;
import com.telnonor.spider.channel_i_jewel.JewelGuideServerInfoActivity;
import com.telnonor.spider.channel_i_jewel.JewelGuideVideoActivity;
import com.telnonor.spider.channel_i_jewel.JewelGuideVoiceActivity;
import com.telnonor.spider.channel_i_jewel.JewelGuideWorkActivity;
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
     * Last service status reported by the server: 0 shows butn_close, any other value shows
     * butn_open. It stays 0 until getGuideInfo succeeds, so a toggle tapped before then sends
     * status 1.
     */
    private int serverStatus;

    /**
     * Request codes read in onActivityResult: the identify code closes this screen, the add code
     * refreshes the section labels.
     */
    private static final int REQUEST_CAR_GUIDE_IDENTIFY = 100;
    private static final int REQUEST_CAR_GUIDE_ADD = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_manage);
        // Binding comes before the requests so the view fields are set by the time any response
        // callback writes to them.
        ButterKnife.bind(this);
        // Both requests run at once and may answer in either order, which is fine because they
        // update separate views.
        getGuideInfo();
        getGuideStatus();
    }

    /**
     * Asks the server which profile sections are filled in and labels each one: a 0 flag shows
     * "待完善", any other value shows "修改". A failed request is ignored and leaves the labels
     * unchanged.
     */
    private void getGuideStatus() {
        RequestParams params = new RequestParams();
        params.put("type", "I1A");
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getGuideStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject data = response.getObject();
                    // fastjson's getIntValue returns 0 for a missing key, so a section absent from
                    // the response gets the "待完善" label.
                    tvServerProject.setText(data.getIntValue("server") == 0 ? "待完善" : "修改");
                    tvVideo.setText(data.getIntValue("video") == 0 ? "待完善" : "修改");
                    tvAudio.setText(data.getIntValue("audio") == 0 ? "待完善" : "修改");
                    tvPicture.setText(data.getIntValue("picture") == 0 ? "待完善" : "修改");
                    tvEducation.setText(data.getIntValue("education") == 0 ? "待完善" : "修改");
                    tvWork.setText(data.getIntValue("work") == 0 ? "待完善" : "修改");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Loads the profile header. It stores the status in serverStatus and shows the matching switch
     * image, the real name, the level prefixed with "LV" (level "3" shows "LV3") and the small
     * avatar, which Glide loads into civHead.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/i1/I1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject data = response.getObject();
                    // This value is what setServerStatus inverts on the next tap, so it must be
                    // set before the switch image is chosen.
                    serverStatus = data.getIntValue("status");
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                    tvName.setText(data.getString("truename"));
                    tvClass.setText("LV" + data.getString("level"));
                    Glide.with(mContext).load(data.getString("trueheadsmall")).into(civHead);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Sends the opposite of serverStatus (0 sends 1, any non-zero value sends 0) and shows a
     * progress dialog from the start to the finish of the request. The field and the image change
     * only when response.ok() is true, so a rejected or failed request leaves both as they were.
     */
    public void setServerStatus() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("status", serverStatus == 0 ? 1 : 0);
        SpiderAsyncHttpClient.post("/i1/I1A/setServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("修改中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    // The flip matches the value sent: if serverStatus was 0, 1 was sent and the
                    // field becomes 1; if it was 2, 0 was sent and the field becomes 0.
                    serverStatus = serverStatus == 0 ? 1 : 0;
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * One handler for every clickable view; CarGuideManage_ViewBinding routes each listed id here.
     * Preview opens without a result and registration uses the identify code. All six section
     * editors share the add code, so any of them returning OK triggers the same status refresh.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_preview, R.id.iv_server_status, R.id.rl_name, R.id.rl_server_project, R.id.rl_video, R.id.rl_audio, R.id.rl_picture, R.id.rl_education, R.id.rl_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_preview:
                startActivity(new Intent(mContext, CarGuidePreview.class));
                break;
            case R.id.iv_server_status:
                setServerStatus();
                break;
            case R.id.rl_name:
                startActivityForResult(new Intent(mContext, CarGuideRegister.class), REQUEST_CAR_GUIDE_IDENTIFY);
                break;
            case R.id.rl_server_project:
                startActivityForResult(new Intent(mContext, JewelGuideServerInfoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_video:
                startActivityForResult(new Intent(mContext, JewelGuideVideoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_audio:
                startActivityForResult(new Intent(mContext, JewelGuideVoiceActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_picture:
                startActivityForResult(new Intent(mContext, JewelGuidePhotosActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_education:
                startActivityForResult(new Intent(mContext, JewelGuideEducationActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_work:
                startActivityForResult(new Intent(mContext, JewelGuideWorkActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on; a cancelled editor or registration leaves this screen as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_ADD:
                    getGuideStatus();
                    break;
                case REQUEST_CAR_GUIDE_IDENTIFY:
                    // Passes the success on to whoever started this screen, then closes it.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
