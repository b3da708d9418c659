/*
 * Shows a guide's management screen and keeps it in step with the server. onCreate binds the
 * views, then posts two independent requests: one fills the name, level, avatar and on/off toggle
 * image, the other sets each of six section rows to one of two fixed labels. The field
 * serverStatus holds the last status read or toggled; setServerStatus sends its opposite and flips
 * it locally only on an ok reply. Section rows open editors for a result, and a RESULT_OK return
 * reloads the labels, while a RESULT_OK return from registration is passed back to this screen's
 * caller before it closes.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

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
import com.telnonor.spider.channel_b_car.b5.ShopGuideEducationActivity;
import com.telnonor.spider.channel_b_car.b5.ShopGuidePhotosActivity;
import com.telnonor.spider.channel_b_car.b5.ShopGuideServerInfoActivity;
import com.telnonor.spider.channel_b_car.b5.ShopGuideVideoActivity;
import com.telnonor.spider.channel_b_car.b5.ShopGuideVoiceActivity;
import com.telnonor.spider.channel_b_car.b5.ShopGuideWorkActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarGuideManage extends BaseActivity {

    /**
     * Request codes matched in onActivityResult: 100 is used only for the registration screen, 101
     * for all six section editors, so a return cannot tell which editor it came from.
     */
    private static final int REQUEST_CAR_GUIDE_IDENTIFY = 100;
    private static final int REQUEST_CAR_GUIDE_ADD = 101;

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call and again
     * after the binding's unbind.
     */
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
     * Last known on/off status: 0 shows butn_close, any other value butn_open. It stays 0 until
     * getGuideInfo's reply arrives, so a toggle tap before then sends 1.
     */
    private int serverStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks views up in it, and binding must
        // precede the requests because their callbacks write to the bound views.
        setContentView(R.layout.activity_b5_guide_manage);
        ButterKnife.bind(this);
        // The two replies may arrive in either order; only getGuideInfo writes serverStatus and
        // they update different views, so the order does not matter.
        getGuideInfo();
        getGuideStatus();
    }


    /**
     * Posts type "B5A" and the user id. Failed or non-ok-data replies leave the labels as they
     * were.
     */
    private void getGuideStatus() {
        RequestParams params = new RequestParams();
        params.put("type", "B5A");
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getGuideStatus", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // fastjson's getIntValue returns 0 for a missing key, so an absent section
                    // counts the same as 0. Example: a reply of {"video":2} gives the video row
                    // the second label and the other five rows the first.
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
     * Posts the user id as server_id and, on an ok-data reply, fills the header and toggle from
     * the returned object; failures change nothing.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // Stored so that a later setServerStatus call sends the opposite of what the
                    // server just reported.
                    serverStatus = object.getIntValue("status");
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                    tvName.setText(object.getString("truename"));
                    // The level is shown with a fixed "LV" prefix, e.g. a level of "3" shows
                    // "LV3".
                    tvClass.setText("LV" + object.getString("level"));
                    Glide.with(mContext)
                            .load(object.getString("trueheadsmall"))
                            .into(civHead);

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });

    }

    /**
     * Sends the opposite of serverStatus: 0 sends 1, and any other value sends 0. Example: status
     * 0 sends 1; on an ok reply serverStatus becomes 1 and butn_open is shown.
     */
    public void setServerStatus() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("status", serverStatus == 0 ? 1 : 0);
        SpiderAsyncHttpClient.post("/b5/B5A/setServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // onFinish runs after both success and failure, so the dialog is always dismissed.
                showProgressDialog("修改中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Checks ok() rather than okData() and reads no data from the reply; a rejected or
                // failed request leaves serverStatus and the image unchanged.
                if (response.ok()) {
                    // Flips with the same expression used to build the sent value, so the local
                    // status matches what was sent.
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
     * One handler for all ten click targets, dispatched on view id. tv_preview opens the preview
     * without expecting a result; every other screen is opened for a result.
     */
    @OnClick({R.id.iv_titile_back, R.id.rl_name, R.id.rl_server_project, R.id.rl_video, R.id.rl_audio, R.id.rl_picture, R.id.rl_education, R.id.rl_work, R.id.tv_preview, R.id.iv_server_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_server_project:
                startActivityForResult(new Intent(mContext, ShopGuideServerInfoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_video:
                startActivityForResult(new Intent(mContext, ShopGuideVideoActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_audio:
                startActivityForResult(new Intent(mContext, ShopGuideVoiceActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_picture:
                startActivityForResult(new Intent(mContext, ShopGuidePhotosActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_education:
                startActivityForResult(new Intent(mContext, ShopGuideEducationActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.rl_work:
                startActivityForResult(new Intent(mContext, ShopGuideWorkActivity.class), REQUEST_CAR_GUIDE_ADD);
                break;
            case R.id.iv_server_status:
                setServerStatus();
                break;
            case R.id.tv_preview:
                startActivity(new Intent(mContext, CarGuidePreview.class));
                break;
            case R.id.rl_name:
                startActivityForResult(new Intent(mContext,CarGuideRegister.class),REQUEST_CAR_GUIDE_IDENTIFY);
                break;
        }
    }

    /**
     * Only RESULT_OK returns act; a cancelled return does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_ADD:
                    // Only the section labels are reloaded; name, level, avatar and toggle keep
                    // their current values.
                    getGuideStatus();
                    break;
                case REQUEST_CAR_GUIDE_IDENTIFY:
                    // setResult comes before finish so this screen's caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
