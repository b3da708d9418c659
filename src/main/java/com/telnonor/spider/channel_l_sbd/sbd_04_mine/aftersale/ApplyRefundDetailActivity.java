/*
 * Loads one order by the orderSn extra as soon as the screen is created and fills in its number,
 * refund amount and status text from the reply. The request is asynchronous, so the three text
 * views keep whatever they held until the reply arrives. A reply that fails okData only raises an
 * error toast and leaves the views untouched.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;

/**
 * Where the refund of an order stands (its order detail, /orders/Orders/OrderDetail): the amount
 * and whether the refund is still being reviewed (status 6) or done (status 5).
 */
public class ApplyRefundDetailActivity extends BaseActivity {

    private TextView tvOrderSn;
    private TextView tvPrice;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("退款详情");
        tvOrderSn = findViewById(R.id.tv_order_sn);
        tvPrice = findViewById(R.id.tv_price);
        tvStatus = findViewById(R.id.tv_pay_status);
        findViewById(R.id.iv_titile_back).setOnClickListener(this);
        RequestParams params = new RequestParams();
        params.put("order_sn", getIntent().getStringExtra("orderSn"));
        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Anything other than okData stops here, before the content is parsed.
                if (!response.okData()) {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The content string is parsed as one JSON object; getIntValue yields 0 for a
                // missing status, which then reads as still in review.
                JSONObject order = JSON.parseObject(response.getContentString());
                tvOrderSn.setText("交易单号：" + order.getString("order_sn"));
                tvPrice.setText("退款金额：" + order.getString("price") + "元");
                // Only status 5 reads as done; every other value, whether 6 or 0, shows 退款审核中.
                tvStatus.setText(order.getIntValue("status") == 5 ? "退款成功" : "退款审核中");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back icon is the only id handled beyond BaseActivity's own click handling.
        if (v.getId() == R.id.iv_titile_back) {
            finish();
        }
    }
}
