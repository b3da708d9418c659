/*
 * Lets the current seller view and replace the promotion text shown with their shop. onCreate sets
 * the layout, wires the back and submit buttons, and immediately posts to getSellerPromotion with
 * the user's seller_id to prefill the editor. Submitting posts the edited text to
 * addSellerPromotion and shows the server's message as a toast while the page stays open. Both
 * requests show a progress dialog on start and dismiss it on finish.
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

public class E1PromotionActivity extends BaseActivity {
    /**
     * This single editor shows the loaded promotion text and also supplies the text that is
     * submitted.
     */
    private EditText et_content;
    private TextView tv_tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // Html.fromHtml renders the "注：" prefix in green. The 1-to-20 character limit appears only
        // in this tip, since submission checks only for empty text.
        tv_tip.setText(Html.fromHtml("<font color='#00BE4C'>注：</font>促销活动内容会和店铺信息会同时展现在用户搜索列表中，字数控制在1-20汉字以内。"));
    }

    private void initData() {
        RequestParams params = new RequestParams();
        // Uses the logged-in user's id as seller_id, the same key the submit request sends.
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
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                ResponseList list = new ResponseList(response);
                // The editor is filled only when okData() holds. Otherwise it keeps whatever it
                // already contains.
                if (list.okData()) {
                    try {
                        // Any exception from reading the content is caught and logged, which
                        // leaves the editor unchanged.
                        et_content.setText(list.getContentString());
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_submit:
                final String content = et_content.getText().toString();
                // Only a zero-length string is rejected. Whitespace-only text passes this check
                // and is sent as typed.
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
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        dismissProgressDialog();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String response) {
                        ResponseList list = new ResponseList(response);
                        // The toast shows getMsg() without checking the result code, so both
                        // acceptance and rejection appear only as a message.
                        showToast(list.getMsg());
                    }
                });
                break;
        }
    }
}
