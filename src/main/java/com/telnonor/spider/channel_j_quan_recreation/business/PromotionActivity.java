/*
 * Lets a seller view and replace the promotion text shown alongside their shop. On creation it
 * fetches the seller's current promotion and prefills the edit box. Submitting posts the edited
 * text and toasts whatever message the server returns. Both requests share one pattern: a progress
 * dialog is shown in onStart and dismissed in onFinish, and the response is wrapped in
 * ResponseList.
 */
package com.telnonor.spider.channel_j_quan_recreation.business;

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
        // The layout is installed before super.onCreate, so the content view already exists when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_e1_promotion);
        super.onCreate(savedInstanceState);

        // initView must run before initData, because the fetch's success callback writes into
        // et_content, which is only assigned here.
        initView();
        initData();
    }

    private void initView() {
        // Both clicks are routed to this activity's onClick, which switches on the view id.
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        et_content = (EditText) findViewById(R.id.et_content);
        tv_tip = (TextView) findViewById(R.id.tv_tip);

        // The tip is passed through Html.fromHtml so that the leading label renders in the font
        // colour. The length range it mentions appears only in this text; the submit path checks
        // just for non-empty input.
        tv_tip.setText(Html.fromHtml("<font color='#00BE4C'>注：</font>促销活动内容会和店铺信息会同时展现在用户搜索列表中，字数控制在1-20汉字以内。"));
    }

    private void initData() {
        RequestParams req = new RequestParams();
        // The seller id comes from ResearchCommon and scopes both the fetch and the later save to
        // the current user.
        req.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/getSellerPromotion", req, new TextHttpResponseHandler() {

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
                // AsyncHttpClient also calls onFinish after a failure, so the dialog is dismissed
                // there as well.
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList rl = new ResponseList(responseString);
                // The box is prefilled only when okData() holds. Otherwise it stays empty and no
                // message is shown.
                if (rl.okData()) {
                    try {
                        String content = rl.getContentString();
                        et_content.setText(content);
                    } catch (Exception e) {
                        // A failure while reading the content is only logged, and the edit box is
                        // left unchanged.
                        LogUtil.e(e);
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class can react to any ids it handles itself.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_submit:
                final String content = et_content.getText().toString();
                // Only a zero-length string is rejected. Input such as a single space passes and
                // is sent as is.
                if (content.isEmpty()) {
                    showToast("请填写内容");
                    return;
                }
                RequestParams req = new RequestParams();
                req.put("seller_id", ResearchCommon.getUserId(mContext));
                req.put("promotion", content);
                SpiderAsyncHttpClient.post("/f1/F1C/addSellerPromotion", req, new TextHttpResponseHandler() {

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
                        ResponseList rl = new ResponseList(responseString);
                        // The server message is toasted whether or not the save succeeded, and the
                        // screen stays open either way.
                        showToast(rl.getMsg());
                    }

                });
                break;
        }
    }
}
