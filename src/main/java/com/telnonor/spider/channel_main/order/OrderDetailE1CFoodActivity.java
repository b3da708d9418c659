/*
 * Shows the detail screen for one order. onCreate reads the order id, serial and type from the
 * Intent, and initData posts them to the order-detail endpoint. The success callback fills the
 * views and stores seller, price and payment fields in member strings. The status string then
 * picks the bottom button label and which redeem-code views are visible, and ShowCode lists the
 * codes. onViewClicked acts on those stored strings, so its actions only have data after a
 * successful load. goPaySuccess, the QR dialog's refresh listener and a RESULT_OK for request code
 * 100 each call initData again to reload the screen.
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

public class OrderDetailE1CFoodActivity extends BaseActivity {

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
    @BindView(R.id.tv_goods_time)
    TextView tvGoodsTime;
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
    /**
     * Sent as the lookup keys on every request to the order-detail endpoint; it stays null when
     * its Intent extra is absent.
     */
    private String mOrderId;
    /**
     * The fields from here on, apart from mOrderSn and mOrderType, stay null until onSuccess fills
     * them from the server response; the click handlers read them later.
     */
    private String mOrderSn, mOrderType,mQrCode;
    private String mStatus,mSeverUid,mSeverPhone,mPayType,mPrice,mTypeName,mSeverHead,mSeverName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_e1c_food);
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        // Any one of the three extras is enough to take this branch; the extras that are absent
        // are read as null.
        if (getIntent().hasExtra("order_id") || getIntent().hasExtra("order_sn") || getIntent().hasExtra("order_type")) {
            mOrderId = getIntent().getStringExtra("order_id");
            mOrderSn = getIntent().getStringExtra("order_sn");
            mOrderType = getIntent().getStringExtra("order_type");
        } else {
            // When the Intent has none of the extras, an error toast is shown and the activity is
            // asked to finish.
            Toasty.error(mContext,"填传入订单号").show();
            finish();
        }
        initData();
    }

    /**
     * Runs the base class handling first, then reloads the detail so the new status sets the
     * bottom button and the visible views.
     */
    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        initData();
    }

    /**
     * Posts the three keys and handles the reply on the callback below; every refresh path in this
     * class calls this method.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("order_id", mOrderId);
        params.put("order_sn", mOrderSn);
        params.put("order_type", mOrderType);
        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog covers the whole request: onFinish dismisses it after either
                // success or failure.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    // Clears the code rows before they are added again, because initData can run
                    // many times and ShowCode appends to this list.
                    llCodeList.removeAllViews();
                        JSONObject jsonObject = JSON.parseObject(response.getContentString());
                        mQrCode = jsonObject.getString("tag");
                        mStatus = jsonObject.getString("status");
                        mSeverUid = jsonObject.getString("server_id");
                        mSeverPhone = jsonObject.getString("seller_phone");
                        mSeverHead = jsonObject.getString("seller_headsmall");
                        String url = "";
                        // The image comes from goods_pic when that key exists. Otherwise it is the
                        // urllarge of the first entry in the picture JSON array; any parse error
                        // or empty array is caught, and url stays "".
                        if (jsonObject.containsKey("goods_pic")) {
                            url = jsonObject.getString("goods_pic");
                        }else {
                            String picture = jsonObject.getString("picture");
                            try {
                                url = JSON.parseArray(picture).getJSONObject(0).getString("urllarge");
                            } catch (Exception e) {}
                        }
                        Glide.with(mContext).load(url).apply(SpiderApplication.optionsHead).into(ivHead);
                        mSeverName = jsonObject.getString("seller_name");
                        tvSeverName.setText(jsonObject.getString("goods_name"));
                        tvGoodsTime.setText(jsonObject.getString("goods_vld"));
                        mPrice = jsonObject.getString("price");
                        mTypeName = jsonObject.getString("type_name");
                        // The price string is shown with a unit suffix, for example "25" becomes
                        // "25元"; goods_num gets a similar suffix below.
                        tvJinE.setText(mPrice + "元");
                        tvOrderSn.setText(jsonObject.getString("order_sn"));
                        mPayType = jsonObject.getString("pay_type");
                        tvShopName.setText(mSeverName);
                        tvServerItem.setText(jsonObject.getString("goods_name"));
                        tvSubscribeTime.setText(jsonObject.getString("createtime"));
                        tvCarColor.setText(jsonObject.getString("goods_color"));
                        tvBuyType.setText(jsonObject.getString("buy_type"));
                        tvBuyNumber.setText(jsonObject.getString("goods_num") + "件");
                        // Statuses 1, 2, 3, 5 and 6 show the code section through ShowCode, while
                        // 0 and 4 hide it. Statuses 2, 3, 4 and 6 also hide the refund-apply text
                        // and the QR icon. Any other status leaves the button label and the
                        // visibility as they were before.
                        if ("0".equals(mStatus)){//待支付
                            tvPay.setText("立即支付");
                            llCode.setVisibility(View.GONE);
                        }else if ("1".equals(mStatus)){
                            tvPay.setText("扫码验劵");
                            llCode.setVisibility(View.VISIBLE);
                            ShowCode(jsonObject);
                        }else if ("2".equals(mStatus)){
                            tvPay.setText("去评价");
                            llCode.setVisibility(View.VISIBLE);
                            tvApply.setVisibility(View.GONE);
                            iftQrCode.setVisibility(View.GONE);
                            ShowCode(jsonObject);
                        }else if ("3".equals(mStatus)){
                            tvPay.setText("已完成");
                            llCode.setVisibility(View.VISIBLE);
                            tvApply.setVisibility(View.GONE);
                            iftQrCode.setVisibility(View.GONE);
                            ShowCode(jsonObject);
                        }else if ("4".equals(mStatus)){
                            tvPay.setText("已取消");
                            llCode.setVisibility(View.GONE);
                            tvApply.setVisibility(View.GONE);
                            iftQrCode.setVisibility(View.GONE);
                        }else if ("5".equals(mStatus)){
                            tvPay.setText("退款成功");
                            llCode.setVisibility(View.VISIBLE);
                            ShowCode(jsonObject);
                        }else if ("6".equals(mStatus)){
                            tvPay.setText("退款审核中");
                            llCode.setVisibility(View.VISIBLE);
                            tvApply.setVisibility(View.GONE);
                            iftQrCode.setVisibility(View.GONE);
                            ShowCode(jsonObject);
                        }
                    } else {
                        // A server-side error shows the message from the response, and the views
                        // keep their earlier content.
                        Toasty.error(mContext, response.getMsg()).show();
                    }


            }

            // A transport failure only ends the request; onFinish still dismisses the progress
            // dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Reads the "code" field as a JSON array and adds one TextView per entry to llCodeList. A code
     * whose status is 1 is drawn struck through; every other code counts as usable. If the field
     * is missing, the array is null and neither the list nor the count text changes.
     */
    private void ShowCode(JSONObject jsonObject) {
        JSONArray jsonArray = JSON.parseArray(jsonObject.getString("code"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if (jsonArray != null) {
            int unuse = 0;
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                TextView tv = new TextView(mContext);
                JSONObject jsonCode = jsonArray.getJSONObject(i);
                tv.setText(jsonCode.getString("code"));
                // getIntValue yields 0 for a missing status, so an entry without a status counts
                // as usable.
                if (jsonCode.getIntValue("status") == 1){
                    tv.getPaint().setAntiAlias(true);
                    tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }else {
                    unuse++;
                }
                llCodeList.addView(tv,params);
            }
            // The expiry shown is the order's goods_vld validity date. With 2 of 3 codes unused
            // the text is "2张可用|<goods_vld>到期".
            tvNumberTime.setText(unuse+"张可用|"+jsonObject.getString("goods_vld")+"到期");
        }
    }

    /**
     * Every click in this group is routed here by the binding class; the branches read only the
     * strings stored by the last successful load.
     */
    @OnClick({R.id.iv_titile_back, R.id.ift_phone, R.id.ift_chat, R.id.tv_apply, R.id.ift_qr_code, R.id.ll_ke_fu, R.id.ll_complain, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ift_phone:
                // ACTION_DIAL opens the dialer with the seller's number filled in but does not
                // place the call; a null phone becomes "tel:null".
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + mSeverPhone));
                mContext.startActivity(intent);
                break;
            case R.id.ift_chat:
                //聊天
                Login l = new Login();
                // The seller's uid, name and small avatar are packed into a Login object and
                // passed to the chat screen as the "data" extra.
                l.uid = mSeverUid;
                l.nickname = mSeverName;
                l.headsmall = mSeverHead;
                Intent chatIntent = new Intent(mContext, ChatTempActivity.class);
                chatIntent.putExtra("data", l);
                startActivity(chatIntent);
                break;
            case R.id.tv_apply:
                //申请退款
                startActivityForResult(new Intent(mContext, ApplyRefundActivity.class).putExtra("orderSn", mOrderSn).putExtra("orderType", mOrderType).putExtra("price",mPrice), 100);
                break;
            case R.id.ift_qr_code:
                // The dialog gets the "tag" value from the response; its refresh callback reloads
                // the order detail.
                new QRCodeDialog(mContext, mQrCode, new QRCodeDialog.refreashQRcodeListener() {
                    @Override
                    public void refreash() {
                        initData();
                    }
                }).show();
                break;
            case R.id.ll_ke_fu:
                //咨询客服
                consultCustomerService();
                break;
            case R.id.ll_complain:
                //投诉
               startActivity(new Intent(mContext, ComplainActivity.class).putExtra("orderSn",mOrderSn));
                break;
            case R.id.tv_pay:
                // The button acts only for statuses 0, 1, 2 and 6. For statuses 3, 4 and 5 it
                // shows a label but does nothing when tapped.
                if ("0".equals(mStatus)){
                    //待付款
                    goPay(JSON.toJSONString(new OrderMsg(mOrderSn, mPayType, mPrice, mTypeName)));
                }else if ("1".equals(mStatus)){
                    //扫码验劵
                    new QRCodeDialog(mContext, mQrCode, new QRCodeDialog.refreashQRcodeListener() {
                        @Override
                        public void refreash() {
                            initData();
                        }
                    }).show();
                }else if ("2".equals(mStatus)){
                    //去评价
                    startActivity(new Intent(mContext, OrderEvaluateActivity.class).putExtra("orderId", mOrderId).putExtra("orderSn", mOrderSn).putExtra("orderType", mOrderType));
                }else if ("6".equals(mStatus)){
                    //退款详情
                    startActivity(new Intent(mContext, ApplyRefundDetailActivity.class).putExtra("orderSn", mOrderSn));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 100, the refund request, reloads the order; other
        // results are ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                initData();
            }
        }
    }
}
