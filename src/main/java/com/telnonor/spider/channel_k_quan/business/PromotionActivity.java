/*
 * Lets the current seller view and edit a short promotion text. On creation it wires the back and
 * submit buttons, shows a coloured note, then loads the existing promotion from getSellerPromotion
 * into the edit field. Submitting posts the field's text, keyed by the same seller id, to
 * addSellerPromotion and shows the server's message as a toast. Both requests show a progress
 * dialog when they start and dismiss it when they finish or fail.
 */
package com.telnonor.spider.channel_k_quan.business;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

public class PromotionActivity extends BaseActivity {

    private EditText et_content;
    private TextView tv_tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initView runs after it, so the findViewById
        // calls in initView resolve against this layout.
        setContentView(R.layout.activity_e1_promotion);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        // Html.fromHtml renders the leading "注：" (note) in green. The rest says the promotion is
        // shown with the shop information in users' search lists and should be 1 to 20 Chinese
        // characters.
        tv_tip.setText(Html.fromHtml("<font color='#00BE4C'>注：</font>促销活动内容会和店铺信息会同时展现在用户搜索列表中，字数控制在1-20汉字以内。"));
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getSellerPromotion", params, new TextHttpResponseHandler() {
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
                dismissProgressDialog();
                // A failed load only logs the stack trace, and the edit field stays empty.
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList responseList = new ResponseList(responseString);
                // The field is filled only when okData reports success; any exception while
                // reading the content is logged and the field is left as it was.
                if (responseList.okData()) {
                    try {
                        et_content.setText(responseList.getContentString());
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                String content = et_content.getText().toString();
                // Only an exactly empty string is rejected here; for example a single space is
                // still sent as the promotion.
                if (content.isEmpty()) {
                    showToast("请填写内容");
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("seller_id", ResearchCommon.getUserId(mContext));
                params.put("promotion", content);
                SpiderAsyncHttpClient.post("/e1/E1C/addSellerPromotion", params, new TextHttpResponseHandler() {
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
                        dismissProgressDialog();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ResponseList responseList = new ResponseList(responseString);
                        // The server's message is toasted whatever the outcome, and the field is
                        // neither reloaded nor cleared afterwards.
                        showToast(responseList.getMsg());
                    }
                });
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

}
