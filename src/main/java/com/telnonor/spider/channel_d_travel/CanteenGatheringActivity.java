/*
 * Confirms an order for the logged-in seller from a code that is either typed into the text field
 * or read by a QR scan. Both paths end in submit, which posts the code and the seller id from
 * ResearchCommon to the order-confirmation endpoint. The scan path goes out through
 * IntentIntegrator, with CustomScanActivity as the capture screen, and comes back through
 * onActivityResult. A progress dialog covers the request, the server message is shown as a toast,
 * and the screen closes only when the response reports success.
 */
package com.telnonor.spider.channel_d_travel;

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
 * 功能:二维码扫码或者手动输入订单码确认订单
 */

public class CanteenGatheringActivity extends BaseActivity {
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
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the zxing integrator's request code are handled.
        // parseActivityResult may return null, and a result with null content shows a toast
        // instead of submitting.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(this, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    submit(result.getContents());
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
            case R.id.btn_submit://手动提交
                // The typed code is trimmed, and blank or whitespace-only input is ignored without
                // feedback, so no request goes out.
                String code = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(code))
                    submit(code);
                break;
            case R.id.btn_qr:
                // Orientation is left unlocked and CustomScanActivity replaces the default capture
                // screen; the scanned text comes back through onActivityResult.
                new IntentIntegrator(CanteenGatheringActivity.this.mContext).setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class).initiateScan();
                break;
        }
    }

    /**
     * Posts the code with the current seller's id. onStart and onFinish bracket the request, so
     * the progress dialog is dismissed after both success and failure.
     */
    private void submit(String code) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                CanteenGatheringActivity.this.showProgressDialog();
            }

            @Override
            public void onFinish() {
                CanteenGatheringActivity.this.dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Network or HTTP failures show the throwable's message instead of a server
                // message.
                Toast.makeText(CanteenGatheringActivity.this.mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The server message is shown either way, but only a successful confirmation
                // finishes the activity, so a rejected code can be corrected and resubmitted.
                if (response.ok()) {
                    Toast.makeText(CanteenGatheringActivity.this.mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else
                    Toast.makeText(CanteenGatheringActivity.this.mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
