/*
 * Shows a guide's management screen and keeps it in step with the server. On creation it sends two
 * independent POST requests: one fills the name, level, avatar and on/off switch from the guide
 * record, and the other labels six profile sections as unfinished or editable. The only local
 * state, serverStatus, is set by the info reply and is read and flipped by the toggle request, so
 * the switch matches the server only after getGuideInfo has answered. Row taps open editor screens
 * for a result. A successful return from a section editor re-runs the status query, while a
 * successful return from the registration screen reports success to this screen's caller and
 * closes it.
 */
package com.telnonor.spider.channel_f_recreation.guide;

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
import com.telnonor.spider.channel_f_recreation.RecreationGuideEducationActivity;
import com.telnonor.spider.channel_f_recreation.RecreationGuidePhotosActivity;
import com.telnonor.spider.channel_f_recreation.RecreationGuideServerInfoActivity;
import com.telnonor.spider.channel_f_recreation.RecreationGuideWorkActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVideoActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVoiceActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarGuideManage extends BaseActivity {

    /**
     * Request code for the registration screen opened from the name row; an OK result from it
     * closes this screen as well, see onActivityResult.
     */
    private static final int REQUEST_CAR_GUIDE_IDENTIFY = 100;
    /**
     * One request code is shared by all six section editors, so onActivityResult cannot tell which
     * one returned.
     */
    private static final int REQUEST_CAR_GUIDE_ADD = 101;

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
     * Mirrors the server's status field as last read or last successfully toggled. It starts at 0,
     * so a toggle tap made before getGuideInfo answers sends 1.
     */
    private int serverStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_manage);
        // Binding has to happen before the requests start, because their callbacks write into the
        // bound views.
        ButterKnife.bind(this);
        // The two requests run side by side and write to different views, so the order in which
        // their replies arrive does not matter.
        getGuideInfo();
        getGuideStatus();
    }

    /**
     * 获取服务状态
     */
    private void getGuideStatus() {
        RequestParams params = new RequestParams();
        // This query is keyed by the fixed type value F1A plus the user id, while the other two
        // endpoints send the user id as server_id.
        params.put("type", "F1A");
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getGuideStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Views change only when okData() accepts the reply; otherwise the labels keep
                // whatever text they already had.
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // getIntValue yields 0 for a missing key, so an absent section shows 待完善 (to
                    // be completed) and any nonzero flag shows 修改 (modify).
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

    /**
     * 获取导游信息
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // Any status other than 0 counts as open. For example, a status of 2 shows
                    // butn_open, and the next toggle then sends 0.
                    serverStatus = object.getIntValue("status");//0-屏蔽，1-接单
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                    tvName.setText(object.getString("truename"));
                    // The level is prefixed with LV, so level 3 shows as LV3.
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
     * Sends the inverse of serverStatus (0 becomes 1, anything else becomes 0) and changes the
     * local value only after the server accepts, so a rejected request leaves the switch image as
     * it was.
     */
    public void setServerStatus() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("status", serverStatus == 0 ? 1 : 0);
        SpiderAsyncHttpClient.post("/f1/F1A/setServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // onFinish runs after either outcome, so this dialog is dismissed on failure as
                // well as on success.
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
                    // Applies the same inversion that was sent, so serverStatus ends up equal to
                    // the value the server accepted.
                    serverStatus = serverStatus == 0 ? 1 : 0;
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.iv_titile_back, R.id.tv_preview, R.id.iv_server_status, R.id.rl_name, R.id.rl_server_project, R.id.rl_video, R.id.rl_audio, R.id.rl_picture, R.id.rl_education, R.id.rl_work})
    public void onViewClicked(View view) {
        // Registration and section rows are opened for a result so that onActivityResult can react
        // to them. The preview is started plainly, so returning from it changes nothing here.
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_preview:
                startActivity(new Intent(mContext, CarGuidePreview.class));
                break;
            case R.id.iv_server_status://0-屏蔽，1-接单
                setServerStatus();
                break;
            case R.id.rl_name:
                startActivityForResult(new Intent(mContext, CarGuideRegister.class), REQUEST_CAR_GUIDE_IDENTIFY);
                break;
            case R.id.rl_server_project:
                startActivityForResult(new Intent(mContext, RecreationGuideServerInfoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_video:
                startActivityForResult(new Intent(mContext, RecreationGuideVideoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_audio:
                startActivityForResult(new Intent(mContext, RecreationGuideVoiceActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_picture:
                startActivityForResult(new Intent(mContext, RecreationGuidePhotosActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_education:
                startActivityForResult(new Intent(mContext, RecreationGuideEducationActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_work:
                startActivityForResult(new Intent(mContext, RecreationGuideWorkActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored, and the screen stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_IDENTIFY:
                    // Passes the success on to whoever started this screen before closing it.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CAR_GUIDE_ADD:
                    // Re-queries all six flags rather than only the edited one, because the shared
                    // request code does not say which editor returned.
                    getGuideStatus();
                    break;
            }
        }
    }
}
