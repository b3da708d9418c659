/*
 * Confirms an order from a code that is either typed into et_content or read by a QR scan, and
 * closes itself once the server accepts it. Typed codes go straight from onViewClicked to submit.
 * The scan button starts a zxing scan with CustomScanActivity, and its result comes back through
 * onActivityResult to the same submit. submit posts the code, with the current user's id as
 * seller_id, to the path built by api, which a subclass can override to use another channel's
 * server calls.
 */
package com.telnonor.spider.channel_f_recreation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * 扫码
 */
public class CanteenGatheringActivity extends BaseActivity {


    /**
     * These views are null until ButterKnife.bind in onCreate fills them through the generated
     * binding.
     */
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_qr)
    TextView btnQr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_canteen_gathering);
        // Binding must follow setContentView, since the views it looks up by id only exist once
        // the layout is inflated.
        ButterKnife.bind(this);
    }

    /**
     * The server path of a call of this channel: "C/orderConfirm" is /f1/F1C/orderConfirm here; the food
     * channel's screen that extends this one asks the /e1/E1 calls.
     */
    protected String api(String path) {
        return "/f1/F1" + path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IntentIntegrator.REQUEST_CODE is the request code of a started scan, so only results
        // of the scan started by btn_qr are handled here.
        if (requestCode == IntentIntegrator.REQUEST_CODE){
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null){
                // zxing gives null contents when the scan ends without a code, for example when it
                // is backed out of, so nothing is sent.
                if (result.getContents() == null) {
                    Toast.makeText(this, "未获取到任何内容", Toast.LENGTH_LONG).show();
                }else {
                    String code = result.getContents();
                    submit(code);
                }
            }
        }
    }


    @OnClick({R.id.left_icon, R.id.btn_submit, R.id.btn_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_submit:
                // The text is trimmed first, so input of only spaces becomes "" and no request is
                // made.
                String code = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(code)){
                    submit(code);
                }
                break;
            case R.id.btn_qr:
                // initiateScan starts the capture screen for a result under
                // IntentIntegrator.REQUEST_CODE, which onActivityResult waits for.
                IntentIntegrator intentIntegrator = new IntentIntegrator(mContext);
                intentIntegrator.setOrientationLocked(false);//不锁定扫描方向
                intentIntegrator.setCaptureActivity(CustomScanActivity.class);//--修改扫码框样式
                intentIntegrator.initiateScan();// 初始化扫码
                break;
        }
    }

    /**
     * The progress dialog opens in onStart and closes in onFinish, which runs after both success
     * and failure, so it does not stay up after a reply.
     */
    private void submit(String code) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("C/orderConfirm"), params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On success the screen closes after showing the message. On a refusal it stays
                // open with the typed code, so the user can try again.
                if (response.ok()){
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
