/*
 * Shows the detail of one top-up order and lets the user pay it if it is unpaid. onCreate reads
 * the order id, serial number and type from the Intent, then initData posts them to the
 * order-detail endpoint. The success callback fills the views and caches price, type name and pay
 * type. The pay button later hands those cached values to goPay. The back, customer-service and
 * complaint buttons are routed through the same click handler.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * 订单详情 -充值
 */

public class OrderDetailOilActivity extends BaseActivity {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oil_card_number)
    TextView tvOilCardNumber;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ll_ke_fu)
    LinearLayout llKeFu;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Request keys copied from the Intent in onCreate and sent unchanged to the detail endpoint;
     * mOrderSn is also passed on to the complaint screen and the payment message.
     */
    private String mOrderId;
    private String mOrderSn;
    private String mOrderType;

    /**
     * These three are set only in the detail success callback; until that response arrives they
     * stay null and goPay would receive nulls.
     */
    private String mPrice;
    private String mTypeName;
    private String mPayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_oil);
        ButterKnife.bind(this);
        tvTitle.setText("充值详情");
        // Any one of the three extras passes this check; an extra that is absent reads as null and
        // is sent as such in the request.
        if (getIntent().hasExtra("order_id") || getIntent().hasExtra("order_sn") || getIntent().hasExtra("order_type")) {
            mOrderId = getIntent().getStringExtra("order_id");
            mOrderSn = getIntent().getStringExtra("order_sn");
            mOrderType = getIntent().getStringExtra("order_type");
        } else {
            Toasty.error(mContext, "填传入订单号", Toast.LENGTH_SHORT).show();
            finish();
        }
        initData();
    }

    private void initData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("order_id", mOrderId);
        requestParams.put("order_sn", mOrderSn);
        requestParams.put("order_type", mOrderType);

        // The progress dialog is shown in onStart and dismissed in onFinish, so it closes after
        // both success and failure.
        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", requestParams, new TextHttpResponseHandler() {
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
                // A 2xx reply can still carry a business error, so response.ok() decides between
                // filling the views and showing the server message.
                Response response = new Response(responseString);
                if (response.ok()) {
                    // Parses the content part of the response as one JSON object; the fields read
                    // below are taken from it by name.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    mPrice = jsonObject.getString("price");
                    mTypeName = jsonObject.getString("type_name");
                    tvPrice.setText(mPrice);
                    tvOilCardNumber.setText(jsonObject.getString("card_no"));
                    tvOrderSn.setText(jsonObject.getString("order_sn"));
                    // pay_type_zw is the text shown to the user, while pay_type is kept separately
                    // because that is the value sent on to payment.
                    tvPayType.setText(jsonObject.getString("pay_type_zw"));
                    mPayType = jsonObject.getString("pay_type");

                    tvCreateTime.setText(jsonObject.getString("create_time"));
                    // Only pay_status "1" counts as paid: "1" shows "充值成功" and hides the pay
                    // button, while any other value, including a missing one, shows "未支付" and
                    // leaves the button visible.
                    tvPayStatus.setText("1".equals(jsonObject.getString("pay_status")) ? "充值成功" : "未支付");
                    tvPay.setVisibility("1".equals(jsonObject.getString("pay_status")) ? View.GONE : View.VISIBLE);

                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network or HTTP failure shows a toast and hides the pay button, since the fields
            // keep their layout defaults.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toasty.error(mContext, "获取订单详情失败", Toast.LENGTH_SHORT).show();
                tvPay.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.iv_titile_back, R.id.ll_ke_fu, R.id.ll_complain, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ll_ke_fu:
                consultCustomerService();
                break;
            case R.id.ll_complain:
                // The complaint screen receives the order serial number under the key "orderSn".
                startActivity(new Intent(mContext, ComplainActivity.class)
                        .putExtra("orderSn", mOrderSn));
                break;
            case R.id.tv_pay:
                // Serializes an OrderMsg built from the cached serial number, pay type, price and
                // type name with fastjson, and passes the JSON string to the base class's goPay.
                goPay(JSON.toJSONString(new OrderMsg(mOrderSn, mPayType, mPrice, mTypeName)));
                break;
        }
    }

}
