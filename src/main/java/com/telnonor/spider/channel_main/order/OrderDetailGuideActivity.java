/*
 * Fetches one order from the order detail endpoint, using the id, number and type passed in, and
 * fills the screen from the answer. A successful answer also stores the guide's uid, name, avatar
 * and phone in fields that the chat and phone buttons read later, so those buttons depend on a
 * finished load. Clicks arrive through this activity's onClick.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;

/**
 * The detail of a guide order (order types with "A"): the guide, the booked service and its
 * time, the price and the state, with chat and phone to the guide.
 */
public class OrderDetailGuideActivity extends BaseActivity {

    /** The guide order states, as the consumption list shows them. */
    private static final String[] STATUS = {"未付款", "已付款", "待评价", "已完成", "取消订单", "退款成功", "退款中"};

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvServerType;
    private TextView tvServerTime;
    private TextView tvPrice;
    private TextView tvOrderSn;
    private TextView tvStatus;
    /**
     * Set only by a successful detail answer; onClick reads these for chat and phone.
     */
    private String mServerUid;
    private String mServerName;
    private String mServerHead;
    private String mServerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_guide);
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_sever_name);
        tvServerType = findViewById(R.id.tv_server_item);
        tvServerTime = findViewById(R.id.tv_subscribe_time);
        tvPrice = findViewById(R.id.tv_jin_e);
        tvOrderSn = findViewById(R.id.tv_order_sn);
        tvStatus = findViewById(R.id.tv_pay_status);
        // All three buttons share this activity's onClick, which tells them apart by id.
        findViewById(R.id.iv_titile_back).setOnClickListener(this);
        findViewById(R.id.ift_chat).setOnClickListener(this);
        findViewById(R.id.ift_phone).setOnClickListener(this);
        loadDetail();
    }

    private void loadDetail() {
        RequestParams params = new RequestParams();
        params.put("order_id", getIntent().getStringExtra("order_id"));
        params.put("order_sn", getIntent().getStringExtra("order_sn"));
        params.put("order_type", getIntent().getStringExtra("order_type"));
        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // A reply that is not ok shows its message and fills nothing; the progress dialog
                // still closes in onFinish.
                if (!response.okData()) {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject order = JSON.parseObject(response.getContentString());
                mServerUid = order.getString("server_uid");
                mServerName = order.getString("server_name");
                mServerHead = order.getString("server_headsmall");
                mServerPhone = order.getString("server_phone");
                tvName.setText(mServerName);
                // server_hour is a JSON string inside the order and is parsed a second time. When
                // it is absent, the service type and time stay blank.
                JSONObject hour = order.getString("server_hour") == null ? null : JSON.parseObject(order.getString("server_hour"));
                if (hour != null) {
                    tvServerType.setText(hour.getString("server_type"));
                    tvServerTime.setText("服务时间：" + hour.getString("server_time"));
                }
                tvPrice.setText("价格：" + order.getString("price") + "元");
                tvOrderSn.setText("交易单号：" + order.getString("order_sn"));
                int status = order.getIntValue("status");
                // The status indexes STATUS: 2 shows "待评价", while -1, or 7 and above, fall back to
                // "已结束". A missing status reads as 0, the first entry.
                tvStatus.setText(status >= 0 && status < STATUS.length ? STATUS[status] : "已结束");
                Glide.with(mContext).load(mServerHead).apply(SpiderApplication.optionsHead).into(ivHead);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ift_phone:
                // Opens the dialer with the number filled in; no call is placed until the user
                // confirms.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mServerPhone)));
                break;
            case R.id.ift_chat:
                // The chat screen gets the guide as a Login that carries only the uid, nickname
                // and head image.
                Login guide = new Login();
                guide.uid = mServerUid;
                guide.nickname = mServerName;
                guide.headsmall = mServerHead;
                startActivity(new Intent(mContext, ChatTempActivity.class).putExtra("data", guide));
                break;
        }
    }
}
