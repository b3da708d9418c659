/*
 * Shows a seller's promotion text in an editor and lets the seller change it. initView sets a tip,
 * then initData posts the seller id to the read endpoint and fills the editor from the reply. The
 * submit button posts the seller id with the edited text to the write endpoint and toasts the
 * server's message. Both requests show a progress dialog while they run. Clicks on the back and
 * submit views reach onViewClicked through the ButterKnife binding class.
 */
package com.telnonor.spider.main.home.manage.function;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.frame.util.LogUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.common.net.ResponseList;
import com.telnonor.spider.common.net.SpiderAsyncHttpClient;
import com.telnonor.spider.logininfo.ResearchCommon;

import cz.msebera.android.httpclient.Header;

public class E1PromotionActivity extends BaseActivity {
    private EditText et_content;
    private TextView tv_tip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_promotion;
    }

    @Override
    protected void initView() {
        et_content = findViewById(R.id.et_content);
        tv_tip = findViewById(R.id.tv_tip);
        // Html.fromHtml renders the font tag, so only the leading label is green and the rest is
        // plain text.
        tv_tip.setText(Html.fromHtml("<font color='#00BE4C'>注：</font>促销活动内容会和店铺信息会同时展现在用户搜索列表中，字数控制在1-20汉字以内。"));
        // Runs last so the editor field is already assigned when the reply arrives and fills it.
        initData();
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
                // The handler also runs onFinish after this and dismisses the dialog again; the
                // editor keeps whatever it held.
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList response = new ResponseList(responseString);
                // Only a reply that okData accepts fills the editor; otherwise it stays as laid
                // out, and an exception from reading the content is logged, not shown.
                if (response.okData()) {
                    try {
                        et_content.setText(response.getContentString());
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_submit:
                String content = et_content.getText().toString();
                // Only an empty editor is rejected here; whitespace-only text, or text longer than
                // the tip asks for, is sent as is.
                if (content.isEmpty()) {
                    showToast("请填写内容");
                } else {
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
                            ResponseList response = new ResponseList(responseString);
                            // The message is shown for any successful HTTP reply, whatever the
                            // server's own status, and the screen stays open.
                            showToast(response.getMsg());
                        }
                    });
                }

                break;
        }
    }
}
