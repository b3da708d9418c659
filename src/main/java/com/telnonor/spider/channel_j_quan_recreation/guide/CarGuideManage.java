/*
 * Runs a guide's management screen. On creation it sends two requests: one fills the name, level,
 * avatar and service switch, and the other marks each profile section as to be completed or
 * editable. serverStatus is the only shared state: getGuideInfo loads it, setServerStatus sends
 * its opposite and flips it after success, and both pick the switch image from it. Tapping a
 * section opens its editor for a result. An OK return from an editor reloads the section labels,
 * while an OK return from the register screen also closes this screen with RESULT_OK.
 */
package com.telnonor.spider.channel_j_quan_recreation.guide;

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

public class CarGuideManage extends BaseActivity {

    /**
     * Request code for the register screen opened from the name row; an OK result from it ends
     * this activity, as handled in onActivityResult.
     */
    private static final int REQUEST_CAR_GUIDE_IDENTIFY = 100;  //资质审核
    /**
     * All six section editors share this code, so an OK return from any one of them reloads every
     * section label at once.
     */
    private static final int REQUEST_CAR_GUIDE_ADD = 101;  //完善导游资料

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
     * Stays 0 until getGuideInfo succeeds, so a tap on the switch before then sends status 1.
     */
    private int serverStatus;//状态1开0关

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_manage);
        // Binding has to come before the two requests, because their callbacks write to the bound
        // views.
        ButterKnife.bind(this);

        // The two requests run independently and may answer in either order; each callback writes
        // to its own separate set of views.
        getGuideInfo();
        getGuideStatus();
    }

    //导游完善状态
    private void getGuideStatus() {
        RequestParams rp = new RequestParams();
        rp.put("type", "E1A");
        rp.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getGuideStatus", rp, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response r = new Response(s);
                // A reply that fails okData() leaves the labels unchanged, as does onFailure,
                // which is empty.
                if (r.okData()) {
                    JSONObject j = r.getObject();
                    // fastjson's getIntValue returns 0 for a missing key, so an absent field shows
                    // 待完善 (to be completed) just like an explicit 0; any other value, such as 1 or
                    // 2, shows 修改 (edit).
                    tvServerProject.setText(j.getIntValue("server") == 0 ? "待完善" : "修改");
                    tvVideo.setText(j.getIntValue("video") == 0 ? "待完善" : "修改");
                    tvAudio.setText(j.getIntValue("audio") == 0 ? "待完善" : "修改");
                    tvPicture.setText(j.getIntValue("picture") == 0 ? "待完善" : "修改");
                    tvEducation.setText(j.getIntValue("education") == 0 ? "待完善" : "修改");
                    tvWork.setText(j.getIntValue("work") == 0 ? "待完善" : "修改");
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    //获取导游信息
    private void getGuideInfo() {
        RequestParams rp = new RequestParams();
        // The signed-in user's id is sent as server_id, so this screen shows the current user's
        // own guide record.
        rp.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", rp, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response r = new Response(s);
                if (r.okData()) {
                    JSONObject j = r.getObject();
                    serverStatus = j.getIntValue("status");
                    // Only 0 shows the closed image; any nonzero status, for example 2, shows the
                    // open one.
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                    tvName.setText(j.getString("truename"));
                    tvClass.setText("LV" + j.getString("level"));
                    // Glide loads the trueheadsmall URL into the circular avatar view without
                    // blocking this callback.
                    Glide.with(mContext).load(j.getString("trueheadsmall")).into(civHead);

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    //开关服务
    public void setServerStatus() {
        // Requests the opposite of the current serverStatus and, on success, flips the local value
        // rather than reading it back, so the switch image follows the last confirmed toggle.
        RequestParams rp = new RequestParams();
        rp.put("server_id", ResearchCommon.getUserId(mContext));
        // Any nonzero status counts as on: 0 sends 1, while 1 or 2 sends 0.
        rp.put("status", serverStatus == 0 ? 1 : 0); //1开0关
        SpiderAsyncHttpClient.post("/e1/E1A/setServer", rp, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("修改中...");
            }

            // The HTTP library calls onFinish after both success and failure, so the dialog shown
            // in onStart is always dismissed.
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response r = new Response(s);
                // Only success is checked here; the reply body is not read.
                if (r.ok()) {
                    // The flip always equals the value that was sent, since both map 0 to 1 and
                    // any other value to 0; for example, a status of 2 sent 0 and now becomes 0.
                    serverStatus = serverStatus == 0 ? 1 : 0;
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Only the ten ids listed here get a listener that calls this method, so the switch below
     * never sees any other id.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_preview, R.id.iv_server_status, R.id.rl_name, R.id.rl_server_project,
            R.id.rl_video, R.id.rl_audio, R.id.rl_picture, R.id.rl_education, R.id.rl_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;

            case R.id.tv_preview:
                // Preview is opened without a result, so coming back from it reloads nothing.
                startActivity(new Intent(mContext, CarGuidePreview.class));
                break;

            case R.id.iv_server_status:
                setServerStatus();
                break;

            case R.id.rl_name:
                startActivityForResult(new Intent(mContext, CarGuideRegister.class), REQUEST_CAR_GUIDE_IDENTIFY);
                break;

            case R.id.rl_server_project:
                // The six section rows open editors from the channel_e_food package, all under
                // REQUEST_CAR_GUIDE_ADD.
                startActivityForResult(new Intent(mContext, FoodGuideServerInfoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;

            case R.id.rl_video:
                startActivityForResult(new Intent(mContext, FoodGuideVideoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;

            case R.id.rl_audio:
                startActivityForResult(new Intent(mContext, FoodGuideVoiceActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_picture:
                startActivityForResult(new Intent(mContext, FoodGuidePhotosActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_education:
                startActivityForResult(new Intent(mContext, FoodGuideEducationActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_work:
                startActivityForResult(new Intent(mContext, FoodGuideWorkActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored for both request codes, so nothing reloads.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_IDENTIFY:
                    // Setting RESULT_OK before finishing lets the screen that started this one
                    // learn that the register screen returned OK.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CAR_GUIDE_ADD:
                    // Only the section labels reload here; the name, level, avatar and switch keep
                    // the values loaded at creation.
                    getGuideStatus();
                    break;
            }
        }
    }
}
