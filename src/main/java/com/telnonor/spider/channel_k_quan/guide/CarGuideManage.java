/*
 * Activity screen for managing a guide profile, driven by a few POST requests whose callbacks
 * write into the bound views. On creation it sends two independent requests. The first fills the
 * header with name, level, avatar and the service on/off icon, and keeps the returned status in
 * serverStatus. The second sets each section row's label from that section's flag. Tapping the
 * status icon posts the opposite of serverStatus and flips the field only after the server accepts
 * it. Tapping a row opens an editor screen, and that screen's result decides whether this screen
 * reloads the row labels or passes the success on and closes.
 */
package com.telnonor.spider.channel_k_quan.guide;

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
     * Request code for the registration screen opened from the name row; a RESULT_OK under this
     * code makes this screen also return RESULT_OK and close.
     */
    private static final int REQUEST_CAR_GUIDE_IDENTIFY = 100;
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
    /**
     * Request code shared by all six section editors, since each one's RESULT_OK leads to the same
     * reload of row labels; the header is not reloaded.
     */
    private static final int REQUEST_CAR_GUIDE_ADD = 101;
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
     * Last known service switch value: 0 draws the closed icon, any other value the open one. It
     * stays 0 until getGuideInfo succeeds, so a tap before that requests status 1.
     */
    private int serverStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_manage);
        // Binding must come before the requests, because their response callbacks write straight
        // into the bound view fields.
        ButterKnife.bind(this);
        // The two requests run independently and may complete in either order; each touches only
        // its own views, so the order does not matter.
        getGuideInfo();
        getGuideStatus();
    }
    /**
     * 获取导游注册状态
     */
    private void getGuideStatus() {
        RequestParams params = new RequestParams();
        params.put("type","E1A");
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getGuideStatus",params,new TextHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response res=new Response(responseString);
                // When okData() is false, or on failure (whose handler is empty), the rows keep
                // the text the layout gave them.
                if(res.okData()){
                    JSONObject json = res.getObject();
                    // A flag of 0 shows the "to complete" label and any other value shows the
                    // "edit" label. fastjson's getIntValue reads a missing key as 0, so for
                    // {"server":1,"video":0} the server row shows "修改" and every other row, listed
                    // or absent, shows "待完善".
                    tvServerProject.setText(json.getIntValue("server") == 0 ? "待完善" : "修改");
                    tvVideo.setText(json.getIntValue("video") == 0 ? "待完善" : "修改");
                    tvAudio.setText(json.getIntValue("audio") == 0 ? "待完善" : "修改");
                    tvPicture.setText(json.getIntValue("picture") == 0 ? "待完善" : "修改");
                    tvEducation.setText(json.getIntValue("education") == 0 ? "待完善":"修改");
                    tvWork.setText(json.getIntValue("work") == 0 ? "待完善" :"修改");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable){}
        });
    }
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", params,new TextHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString){
                Response res=new Response(responseString);
                if(res.okData()){
                JSONObject json = res.getObject();
                // Stored so the next tap on the status icon knows which value to send.
                serverStatus = json.getIntValue("status");
                ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                tvName.setText(json.getString("truename"));
                // Level is shown with an "LV" prefix, so a level of 3 displays as "LV3".
                tvClass.setText("LV"+json.getString("level"));
                Glide.with(mContext)
                     .load(json.getString("trueheadsmall"))
                     .into(civHead);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable){}
        });
    }
    /**
     * Asks the server to switch service to the opposite of serverStatus, with a progress dialog
     * shown while the request runs. Example: serverStatus 0 sends status 1; on success the field
     * becomes 1 and the icon switches to the open drawable, while failure leaves both unchanged.
     */
    public void setServerStatus(){
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        // Because serverStatus changes only on success, taps made while a request is still pending
        // all send the same value.
        params.put("status",serverStatus == 0 ? 1:0);
        SpiderAsyncHttpClient.post("/e1/E1A/setServer", params,new TextHttpResponseHandler(){
            /**
             * 已开始
             */
            @Override
            public void onStart() {
                // The dialog is paired with onFinish, which dismisses it after both the success
                // and the failure callbacks.
                showProgressDialog("修改中...");
            }

            /**
             * 已完成
             */
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
            /**
             * 成功
             */
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response res=new Response(responseString);
                // Only ok() is checked here, and no payload is read from this response.
                if (res.ok()) {
                    // The field and icon are flipped locally to mirror the value just sent, rather
                    // than fetched again.
                    serverStatus = (serverStatus == 0 ? 1 : 0);
                    ivServerStatus.setImageDrawable(ContextCompat.getDrawable(mContext, serverStatus == 0 ? R.drawable.butn_close : R.drawable.butn_open));
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable){}
        });
    }

    @OnClick({R.id.iv_titile_back,R.id.tv_preview,R.id.iv_server_status,R.id.rl_name, R.id.rl_server_project, R.id.rl_video, R.id.rl_audio, R.id.rl_picture, R.id.rl_education, R.id.rl_work})
    public void onViewClicked(View view) {
        // Each case id matches one entry in the @OnClick list above, so every bound click lands in
        // a branch.
        switch (view.getId()) {
            case R.id.tv_preview:
                startActivity(new Intent(mContext, CarGuidePreview.class));
                break;
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.iv_server_status:
                setServerStatus();
                break;
            case R.id.rl_name:
                // Registration gets its own request code so that its result closes this screen
                // instead of refreshing it.
                startActivityForResult(new Intent(mContext, CarGuideRegister.class), REQUEST_CAR_GUIDE_IDENTIFY);
                break;
            case R.id.rl_server_project:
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
        // Cancelled or other result codes are ignored, so the screen stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_IDENTIFY:
                    // Passes the success on to the screen that started this one, then closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CAR_GUIDE_ADD:
                    // Only the row labels are reloaded, so they reflect what the editor saved.
                    getGuideStatus();
                    break;
            }
        }
    }
}
