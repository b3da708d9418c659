/*
 * Lets the user file a text complaint about a car park. The park comes from the "seller_id" extra
 * and the complaining user from the stored user id. Submit trims the input and rejects empty text
 * before any request is made. A progress dialog is shown while the POST is in flight. The server's
 * message is always shown, and the screen closes only when the reply reports success.
 */
package com.telnonor.spider.channel_b_car.b7;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * A complaint about a car park (the "seller_id" extra), sent as text (/b6/B6B/complain); the
 * screen closes once the server takes it.
 */
public class ParkComplainActivity extends BaseActivity {

    /**
     * Read only on submit, so text typed before tapping submit is what gets sent.
     */
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b7_park_complain);
        ((TextView) findViewById(R.id.tv_title)).setText("投诉");
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_titile_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap sends a new request; no guard stops a second tap while one is still in flight.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入投诉内容");
            return;
        }
        RequestParams params = new RequestParams();
        // The park is taken from the intent at send time.
        params.put("seller_id", getIntent().getStringExtra("seller_id"));
        // The complaint is filed under the current user's id.
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("content", content);
        SpiderAsyncHttpClient.post("/b6/B6B/complain", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("投诉中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The server's message is shown for both success and refusal, so the user learns
                // why a complaint was refused.
                showToast(response.getMsg());
                // ok is checked rather than okData because a complaint reply carries no data; the
                // text stays in place on refusal so it can be sent again.
                if (response.ok()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failures keep the screen open with the typed text intact.
                showToast(getString(R.string.network_error));
            }
        });
    }
}
