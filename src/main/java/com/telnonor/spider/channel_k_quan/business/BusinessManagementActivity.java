/*
 * Merchant management screen. It shows the signed-in seller's avatar, name and level, the latest
 * notice with its count, and a badge of paid orders. Each menu entry opens its own screen. Loading
 * is one chain started from onCreate: getSellerInfo, then getNewNotice, then getOrderList. Each
 * request posts the user id as seller_id and shows the progress dialog while it runs. A ZXing scan
 * result returned through onActivityResult is posted to the order-confirm endpoint, and the
 * server's message is toasted.
 */
package com.telnonor.spider.channel_k_quan.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.NewNotice;
import com.telnonor.spider.channel_b_car.Entity.SellerInfo;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.NoticeListActivity;
import com.telnonor.spider.channel_k_quan.customer.MerchantPreview;
import com.telnonor.spider.channel_e_food.FoodGuideVideoActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.FoodGuideVoiceActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.ScanQRAndCollectionActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * L 商家管理(扫二维码核销)
 */
public class BusinessManagementActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in initView; the network callbacks write into these views, so they
     * are usable only after initView has run.
     */
    @BindView(R.id.ic_avatar)
    ImageView icAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_business_management);
        // initView has to come first: the load chain started by getSellerInfo writes to the bound
        // fields, which are null before ButterKnife.bind.
        initView();
        getSellerInfo();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Every clickable entry routes to this activity's onClick, which dispatches on the view
        // id.
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.tv_qr).setOnClickListener(this);
        findViewById(R.id.tv_order_manager).setOnClickListener(this);
        findViewById(R.id.tv_evaluate_manager).setOnClickListener(this);
        findViewById(R.id.tv_goods_manager).setOnClickListener(this);
        findViewById(R.id.tv_promotion_manager).setOnClickListener(this);
        findViewById(R.id.tv_shop_detail).setOnClickListener(this);
        findViewById(R.id.tv_video_detail).setOnClickListener(this);
        findViewById(R.id.tv_voice_detail).setOnClickListener(this);
        findViewById(R.id.layout_notice).setOnClickListener(this);
        findViewById(R.id.tv_preview).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. Each case then either closes the screen or opens
        // another one, and ids not listed here do nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_qr:
                gotoActivity(ScanQRAndCollectionActivity.class);
                break;
            case R.id.tv_order_manager:
                gotoActivity(EarningOrdersActivity.class);
                break;
            case R.id.tv_evaluate_manager:
                gotoActivity(CommentActivity.class);
                break;
            case R.id.tv_goods_manager:
                gotoActivity(CommodityListActivity.class);
                break;
            case R.id.tv_promotion_manager:
                gotoActivity(VoucherListActivity.class);
                break;
            case R.id.tv_shop_detail:
                gotoActivity(EnterApplyActivity.class);
                break;
            case R.id.tv_video_detail:
                startActivity(new Intent(mContext, FoodGuideVideoActivity.class));
                break;
            case R.id.tv_voice_detail:
                startActivity(new Intent(mContext, FoodGuideVoiceActivity.class));
                break;
            case R.id.layout_notice:
                startActivity(new Intent(mContext, NoticeListActivity.class));
                break;
            case R.id.tv_preview:
                startActivity(new Intent(mContext, MerchantPreview.class));
                break;
        }
    }

    /**
     * First step of the load chain. Only a response that passes okData and parses into SellerInfo
     * continues to getNewNotice. A non-ok response ends the chain and leaves the notice and order
     * views as they were.
     */
    private void getSellerInfo() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getSellerInfo", params, new TextHttpResponseHandler() {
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
                // A network failure only logs the trace; no later request is started.
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    SellerInfo info = response.getResponseObject(SellerInfo.class);
                    // A reply that is ok but cannot be mapped to SellerInfo closes the screen
                    // after a toast instead of showing empty fields.
                    if (info == null) {
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    Glide.with(mContext).load(info.getHeadsmall()).into(icAvatar);
                    tvName.setText(info.getSeller_name());
                    // The level gets an LV prefix, so a level of 3 reads LV3.
                    tvLevel.setText(String.format("LV%s", info.getLevel()));

                    getNewNotice();
                }
            }
        });
    }

    /**
     * Second step of the chain; it runs only after the seller info has loaded.
     */
    private void getNewNotice() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getNewNotice", params, new TextHttpResponseHandler() {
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
                Response response = new Response(responseString);
                if (response.okData()) {
                    NewNotice notice = response.getResponseObject(NewNotice.class);
                    if (notice == null) {
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    tvMsg.setText(notice.getTitle());
                    tvMsgNumber.setText(String.format("%s", notice.getNum()));
                    // The count text is always set, but the badge is visible only for a positive
                    // count; with 0 it is hidden.
                    tvMsgNumber.setVisibility(notice.getNum() > 0 ? View.VISIBLE : View.GONE);
                }
                // This sits outside the okData check, so the order count is fetched even when the
                // notice reply is not ok. A null notice or a network failure does not reach here.
                getOrderList();
            }
        });

    }

    /**
     * Last step of the chain. It parses the raw JSON itself instead of going through Response,
     * reading status and data.pay_order_num.
     */
    private void getOrderList() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/orderList", params, new TextHttpResponseHandler() {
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
                try {
                    JSONObject object = new JSONObject(responseString);
                    // Example: {"status":true,"data":{"pay_order_num":4}} shows 4 on the badge. A
                    // false status, a missing key or unparseable text falls through to the hide
                    // below.
                    if (object.getBoolean("status")) {
                        JSONObject data = object.getJSONObject("data");
                        int num = data.getInt("pay_order_num");
                        tvOrderNumber.setText(String.format("%s", num));
                        tvOrderNumber.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when status is false or parsing threw. A network failure goes to
                // onFailure instead and leaves the badge unchanged.
                tvOrderNumber.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the ZXing request code is handled; other results go to super and are otherwise
        // ignored here.
        switch (requestCode) {

            case IntentIntegrator.REQUEST_CODE:
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                // parseActivityResult returns null for request codes that are not the
                // integrator's. A cancelled scan comes back with null contents and gets the toast
                // below.
                if (result != null) {
                    if (result.getContents() == null) {
                        Toast.makeText(mContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                    } else {
                        String text = result.getContents();
                        RequestParams params = new RequestParams();
                        // The scanned text is sent unchanged as code, with the signed-in user as
                        // seller_id, so the server can confirm the order.
                        params.put("code", text);
                        params.put("seller_id", ResearchCommon.getUserId(mContext));
                        SpiderAsyncHttpClient.post("/e1/E1C/orderConfirm", params, new TextHttpResponseHandler() {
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
                                // Shows the exception message; unlike the load requests, nothing
                                // is finished or logged.
                                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // Both outcomes toast the server's msg, so the success or refusal
                                // text comes from the reply itself.
                                if (response.ok()) {
                                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }
}
