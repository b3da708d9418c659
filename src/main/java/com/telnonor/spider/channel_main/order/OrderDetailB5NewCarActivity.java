/*
 * Shows one new-car order's details. It reads the order id, serial number and type from the
 * launching Intent, posts them to the order detail endpoint, and fills the bound views from the
 * returned JSON. The response handler stores the seller contact fields, price, pay type, QR tag
 * and status in the activity's fields. onViewClicked later reads those fields to dial, open chat,
 * request a refund, pay or evaluate. initData runs again after payment success, after the refund
 * screen returns RESULT_OK for request 100, and when the QR dialog asks for a refresh, so the
 * screen is redrawn from a fresh response each time.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.ApplyRefundActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.ApplyRefundDetailActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.OrderEvaluateActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.dialog.QRCodeDialog;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * 新车订单详情
 */
public class OrderDetailB5NewCarActivity extends BaseActivity {

    /**
     * Order keys taken from the launching Intent. All three are sent on every detail request, and
     * some of them are passed on to the refund, evaluate and complaint screens.
     */
    private String mOrderId, mOrderSn, mOrderType;
    /**
     * The status code string from the last successful response; the branches below handle "0" to
     * "6". The type name is forwarded with payment.
     */
    private String mStatus, mTypeName;
    /**
     * Seller chat id and phone, filled by the response and read when the user taps chat or phone;
     * both are null until the first successful load.
     */
    private String mSeverUid, mSeverPhone;
    private String mSeverName, mSeverHead;
    /**
     * Pay type and price from the response. The price is shown with a 元 suffix and is also
     * forwarded to payment and to the refund screen.
     */
    private String mPayType, mPrice;
    /**
     * The response's tag value, handed to QRCodeDialog by both the QR icon and the status-1 bottom
     * button.
     */
    private String mQrCode;


    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
    @BindView(R.id.ift_phone)
    IconFontTextView iftPhone;
    @BindView(R.id.ift_chat)
    IconFontTextView iftChat;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_number_time)
    TextView tvNumberTime;
    @BindView(R.id.ll_code_list)
    LinearLayout llCodeList;
    @BindView(R.id.ift_qr_code)
    IconFontTextView iftQrCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_jin_e)
    TextView tvJinE;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_subscribe_time)
    TextView tvSubscribeTime;
    @BindView(R.id.tv_server_item)
    TextView tvServerItem;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.tv_buy_number)
    TextView tvBuyNumber;
    @BindView(R.id.ll_ke_fu)
    LinearLayout llKeFu;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_b5_new_car);
        ButterKnife.bind(this);

        tvTitle.setText("订单详情");

        // Any one of the three extras is enough to proceed; the ones not supplied stay null.
        if (getIntent().hasExtra("order_id") || getIntent().hasExtra("order_sn") || getIntent().hasExtra("order_type")) {
            mOrderId = getIntent().getStringExtra("order_id");
            mOrderSn = getIntent().getStringExtra("order_sn");
            mOrderType = getIntent().getStringExtra("order_type");

        } else {
            Toasty.error(mContext, "填传入订单号").show();
            finish();
        }

        // The data is not kept in the saved state bundle, so every creation, including recreation,
        // loads the order again.
        initData();
    }


    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();

        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code used when starting ApplyRefundActivity, so a finished refund
        // request triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 100) {
            initData();
        }
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("order_id", mOrderId);
        params.put("order_sn", mOrderSn);
        params.put("order_type", mOrderType);
        // onStart and onFinish show and dismiss a progress dialog around the whole request.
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
                // Views change only on an ok response; otherwise the server message is toasted and
                // the previous content stays.
                if (response.ok()) {

                    // Cleared before redrawing so that repeated loads do not append a second copy
                    // of the code list.
                    llCodeList.removeAllViews();
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());

                    mQrCode = jsonObject.getString("tag");

                    mStatus = jsonObject.getString("status");

                    mSeverUid = jsonObject.getString("server_id");
                    mSeverPhone = jsonObject.getString("seller_phone");
                    mSeverHead = jsonObject.getString("seller_headsmall");

                    // The head image shows the goods picture; the seller head is only kept for the
                    // chat screen.
                    Glide
                            .with(mContext)
                            .load(jsonObject.getString("goods_pic"))
                            .apply(SpiderApplication.optionsHead)
                            .into(ivHead);

                    mSeverName = jsonObject.getString("seller_name");
                    tvSeverName.setText(jsonObject.getString("goods_name"));

                    mPrice = jsonObject.getString("price");
                    mTypeName = jsonObject.getString("type_name");

                    tvJinE.setText(mPrice + "元");

                    tvOrderSn.setText(jsonObject.getString("order_sn"));
                    mPayType = jsonObject.getString("pay_type");
                    tvShopName.setText(mSeverName);

                    tvServerItem.setText(jsonObject.getString("goods_name"));
                    tvSubscribeTime.setText(jsonObject.getString("createtime"));
                    tvCarColor.setText(jsonObject.getString("goods_color"));
                    tvBuyType.setText(jsonObject.getString("buy_type"));
                    tvBuyNumber.setText(jsonObject.getString("goods_num") + "件");

                    // Status decides the bottom button text and whether the code section shows.
                    // For example, "4" hides the code section, the refund link and the QR icon,
                    // while "0" hides only the code section. An unlisted status leaves all of
                    // these as they were.
                    if ("0".equals(mStatus)) {
                        tvPay.setText("立即支付");
                        llCode.setVisibility(View.GONE);

                    } else if ("1".equals(mStatus)) {
                        tvPay.setText("扫码验劵");
                        llCode.setVisibility(View.VISIBLE);
                        showCode(jsonObject);

                    } else if ("2".equals(mStatus)) {
                        tvPay.setText("去评价");
                        llCode.setVisibility(View.VISIBLE);
                        tvApply.setVisibility(View.GONE);
                        iftQrCode.setVisibility(View.GONE);
                        showCode(jsonObject);

                    } else if ("3".equals(mStatus)) {
                        tvPay.setText("已完成");
                        llCode.setVisibility(View.VISIBLE);
                        tvApply.setVisibility(View.GONE);
                        iftQrCode.setVisibility(View.GONE);
                        showCode(jsonObject);

                    } else if ("4".equals(mStatus)) {
                        tvPay.setText("已取消");
                        llCode.setVisibility(View.GONE);
                        tvApply.setVisibility(View.GONE);
                        iftQrCode.setVisibility(View.GONE);

                    } else if ("5".equals(mStatus)) {
                        tvPay.setText("退款成功");
                        llCode.setVisibility(View.VISIBLE);
                        showCode(jsonObject);

                    } else if ("6".equals(mStatus)) {
                        tvPay.setText("退款审核中");
                        llCode.setVisibility(View.VISIBLE);
                        tvApply.setVisibility(View.GONE);
                        iftQrCode.setVisibility(View.GONE);
                        showCode(jsonObject);
                    }

                } else {
                    Toasty.error(mContext, response.getMsg()).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Adds one TextView per entry of the response's code field, which is parsed as a JSON array
     * string, then writes the available count together with tvSubscribeTime's text. It therefore
     * relies on onSuccess having set that view first. If the parsed array is null, no views are
     * added and tvNumberTime keeps its old text.
     */
    private void showCode(JSONObject jsonObject) {

        JSONArray codes = JSON.parseArray(jsonObject.getString("code"));

        int beUsedNum = 0;
        // One LayoutParams instance is shared by every code view added below.
        LinearLayout.LayoutParams textParames = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (codes != null) {

            for (int i = 0, codesize = codes.size(); i < codesize; i++) {
                TextView codeView = new TextView(mContext);
                JSONObject json = codes.getJSONObject(i);
                codeView.setText(json.getString("code"));

                // 已使用的券码加删除线，其余计入可用数量
                if (json.getIntValue("status") == 1) {
                    codeView.getPaint().setAntiAlias(true);
                    codeView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

                } else {
                    beUsedNum++;
                }

                llCodeList.addView(codeView, textParames);
            }

            // For example, three codes with statuses 1, 0 and 0 give "2张可用|" followed by the shown
            // time and "到期".
            tvNumberTime.setText(beUsedNum + "张可用" + "|" + tvSubscribeTime.getText().toString() + "到期");
        }
    }


    @OnClick({R.id.iv_titile_back,
            R.id.tv_apply,
            R.id.ift_phone,
            R.id.ift_chat,
            R.id.ift_qr_code,
            R.id.ll_ke_fu,
            R.id.ll_complain,
            R.id.tv_pay})
    public void onViewClicked(View view) {
        // The state fields read here come from the latest successful load and are null before it.
        switch (view.getId()) {
            //返回
            case R.id.iv_titile_back:
                finish();
                break;

            //联系商家电话
            case R.id.ift_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + mSeverPhone));
                mContext.startActivity(intent);
                break;

            //IM对话
            case R.id.ift_chat:
                // The chat screen receives a Login object carrying the seller's id, nickname and
                // small head image.
                Login mData = new Login();
                mData.uid = mSeverUid;
                mData.nickname = mSeverName;
                mData.headsmall = mSeverHead;
                Intent mIntent = new Intent(mContext, ChatTempActivity.class);
                mIntent.putExtra("data", mData);
                startActivity(mIntent);

                break;

            //申请退款
            case R.id.tv_apply:
                // Request code 100 ties the result back to onActivityResult, which reloads the
                // order on RESULT_OK.
                startActivityForResult(new Intent(mContext, ApplyRefundActivity.class).putExtra("orderSn", mOrderSn).putExtra("orderType", mOrderType).putExtra("price", mPrice), 100);
                break;

            case R.id.ift_qr_code:
                // The dialog's refresh callback reloads the order so that a status change shows.
                new QRCodeDialog(mContext, mQrCode, new QRCodeDialog.refreashQRcodeListener() {
                    @Override
                    public void refreash() {
                        initData();
                    }
                }).show();
                break;

            //咨询客服
            case R.id.ll_ke_fu:
                consultCustomerService();
                break;

            //投诉
            case R.id.ll_complain:
                startActivity(new Intent(mContext, ComplainActivity.class).putExtra("orderSn", mOrderSn));
                break;

            //底部按钮
            case R.id.tv_pay:
                // The bottom button acts on the same status that chose its text. For statuses 3, 4
                // and 5 a tap does nothing.
                if ("0".equals(mStatus)) {
                    // Payment receives the order serial, pay type, price and type name serialized
                    // as one JSON string.
                    goPay(JSON.toJSONString(new OrderMsg(mOrderSn, mPayType, mPrice, mTypeName)));

                } else if ("1".equals(mStatus)) {
                    new QRCodeDialog(mContext, mQrCode, new QRCodeDialog.refreashQRcodeListener() {
                        @Override
                        public void refreash() {
                            initData();
                        }
                    }).show();

                } else if ("2".equals(mStatus)) {
                    startActivity(new Intent(mContext, OrderEvaluateActivity.class).putExtra("orderId", mOrderId).putExtra("orderSn", mOrderSn).putExtra("orderType", mOrderType));

                } else if ("6".equals(mStatus)) {
                    startActivity(new Intent(mContext, ApplyRefundDetailActivity.class).putExtra("orderSn", mOrderSn));
                }

                break;
        }
    }

}
