/*
 * Lets the user file a complaint against one order and posts it to the server. onCreate reads the
 * order number from the launching intent and shows it on screen. The back and submit controls both
 * go through onViewClicked. submit checks the typed text, then sends the order number, the current
 * user id and the text to the complaint endpoint. The screen closes only when the server's
 * response reports success.
 */
package com.telnonor.spider.channel_main.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

public class ComplainActivity extends BaseActivity {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String mOrderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        ButterKnife.bind(this);
        tvTitle.setText("投诉");

        // The order number comes only from the "orderSn" intent extra. Without it, an error toast
        // is shown and the activity is asked to finish.
        if (getIntent().hasExtra("orderSn")) {
            mOrderSn = getIntent().getStringExtra("orderSn");
        } else {
            Toasty.error(mContext,"填传入订单号", Toast.LENGTH_SHORT).show();
            finish();
        }
        tvOrderSn.setText("订单号：" + mOrderSn);
    }

    @OnClick({R.id.iv_titile_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }

    }

    private void submit() {
        // Trimming first means input made only of spaces or newlines counts as empty and is
        // rejected before any request is made.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toasty.info(mContext,"请输入投诉内容", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("order_sn", mOrderSn);
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("content", content);

        // The progress dialog opens in onStart and closes in onFinish. The HTTP library calls
        // onFinish after both success and failure, so the dialog never stays on screen.
        SpiderAsyncHttpClient.post("/Orders/OrderComplaint", params, new TextHttpResponseHandler() {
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
                // On success the server's message is shown and the screen closes. Otherwise the
                // message is shown and the screen stays open, so the typed text is kept for
                // another try.
                if (response.ok()) {
                    Toasty.success(mContext,response.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toasty.error(mContext,response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

}
