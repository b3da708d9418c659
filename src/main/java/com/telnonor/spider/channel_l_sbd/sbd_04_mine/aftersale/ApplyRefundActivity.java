/*
 * Collects a refund reason for one order and posts it with the order number. Submitting trims the
 * reason, refuses it if empty, then sends refundParams to refundPath through
 * SpiderAsyncHttpClient. Only a response whose ok() holds closes the screen; any other reply or a
 * network failure shows a toast and keeps it open.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * Asks for the refund of an order: an order detail hands on orderSn and price, my vouchers hand
 * on the voucher (flag_my_voucher). A sent request returns RESULT_OK, and its state is then shown
 * by ApplyRefundDetailActivity.
 */
public class ApplyRefundActivity extends BaseActivity {

    private EditText etReason;
    /**
     * Order number sent by refundParams; it is set once in onCreate and taken from the voucher
     * when one is passed.
     */
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_apply_refund);
        ((TextView) findViewById(R.id.tv_title)).setText("申请退款");
        etReason = findViewById(R.id.et_reason);
        findViewById(R.id.iv_titile_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        String price = getIntent().getStringExtra("price");
        orderSn = getIntent().getStringExtra("orderSn");
        MyVoucherBean voucher = (MyVoucherBean) getIntent().getSerializableExtra("flag_my_voucher");
        // A voucher replaces both values, even when orderSn and price extras were given as well.
        if (voucher != null) {
            orderSn = voucher.getOrder_sn();
            price = voucher.getPrice();
        }
        ((TextView) findViewById(R.id.tv_price)).setText("退款金额：" + price + "元");
    }

    /**
     * refundPath and refundParams can both be overridden, so a subclass can send the same form to
     * another endpoint; onClick only uses what they return.
     */
    protected String refundPath() {
        return "/orders/Orders/applyRefund";
    }

    protected RequestParams refundParams(String reason) {
        RequestParams params = new RequestParams();
        params.put("order_sn", orderSn);
        params.put("reason", reason);
        return params;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_titile_back) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            String reason = etReason.getText().toString().trim();
            // Whitespace-only input is empty after trim, so for example "   " shows the toast and
            // nothing is sent.
            if (TextUtils.isEmpty(reason)) {
                showToastE("请填写退款原因");
                return;
            }
            SpiderAsyncHttpClient.post(refundPath(), refundParams(reason), new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.ok()) {
                        showToast("已提交退款申请");
                        // RESULT_OK is set only on a server ok; Back or a refused request leaves
                        // the default RESULT_CANCELED for the caller.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToastE(response.getMsg());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    showToastE(throwable.getMessage());
                }
            });
        }
    }
}
