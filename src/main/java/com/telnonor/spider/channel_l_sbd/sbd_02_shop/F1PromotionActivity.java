/*
 * Lets a seller view and replace a short promotion text. On creation it posts seller_id to
 * getSellerPromotion and, if the response is ok, puts the returned content into the single
 * EditText. Pressing submit posts that same field's current text to addSellerPromotion and shows
 * the server's message as a toast. A progress dialog is shown from each request's onStart until
 * its onFinish.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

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

/**
 * 功能描述:促销编辑
 */

public class F1PromotionActivity extends BaseActivity {
    /**
     * Holds both the loaded promotion text and the text that is later submitted, so edits are made
     * directly on the server value.
     */
    private EditText et_content;
    private TextView tv_tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists while the
        // base onCreate runs. initView then binds the views before initData can write into
        // et_content.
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
        // Html.fromHtml colours only the leading "注：" prefix green; the rest of the tip stays in
        // the TextView's own colour.
        tv_tip.setText(Html.fromHtml("<font color='#00BE4C'>注：</font>促销活动内容会和店铺信息会同时展现在用户搜索列表中，字数控制在1-20汉字以内。"));
    }

    /**
     * The text is filled in only when okData() is true. Any exception from reading the content is
     * logged, and the field stays empty.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/f1/F1C/getSellerPromotion", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The dialog is dismissed here and again in onFinish, so failure leaves no dialog
                // visible. The error itself is printed rather than shown to the user.
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResponseList responseList = new ResponseList(s);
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
            case R.id.left_btn:
                finish();
                break;

            // The only check is for an empty string. Whitespace-only text such as " " is non-empty
            // and is posted as it is, and no length limit is enforced here.
            case R.id.tv_submit:
                String content = et_content.getText().toString();
                if (content.isEmpty()) {
                    showToast("请填写内容");
                } else {
                    RequestParams params = new RequestParams();
                    params.put("seller_id", ResearchCommon.getUserId(mContext));
                    params.put("promotion", content);

                    SpiderAsyncHttpClient.post("/f1/F1C/addSellerPromotion", params, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            dismissProgressDialog();
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            ResponseList responseList = new ResponseList(s);
                            // The message is shown whether or not the response reports success,
                            // and the activity stays open either way.
                            showToast(responseList.getMsg());
                        }
                    });
                }
                break;
        }
    }
}
