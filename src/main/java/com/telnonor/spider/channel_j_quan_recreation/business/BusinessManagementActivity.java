/*
 * Shows a merchant's management screen. On creation it binds views and routes each tap to another
 * screen. It then loads seller info, the newest notice and the pending-order count as a chain,
 * where each request starts only from the previous one's success callback. A zxing scan result
 * that comes back to onActivityResult is posted to an order-confirm endpoint, and the server's
 * message is toasted. Every request sends the current user id from ResearchCommon as seller_id.
 */
package com.telnonor.spider.channel_j_quan_recreation.business;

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
import com.telnonor.spider.channel_e_food.customer.MerchantPreview;
import com.telnonor.spider.channel_e_food.FoodGuideVideoActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.FoodGuideVoiceActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.NoticeListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.MerchantEnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.ScanQRAndCollectionActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 商户管理
 */
public class BusinessManagementActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView through the generated binding class; the network
     * callbacks write into these, so they must be bound before any request starts.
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
        // The layout must be set before initView, because ButterKnife.bind and findViewById look
        // views up in it.
        setContentView(R.layout.activity_l_sbd_business_management);
        initView();
        // Starts the request chain; getNewNotice and getOrderList are reached only through this
        // call's callbacks.
        getSellerInfo();
    }

    private void initView() {
        // Must run before getSellerInfo, whose callbacks write into the bound fields.
        ButterKnife.bind(this);
        // Each listener is this activity, so every tap below lands in onClick.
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
        // The base handler runs first for every id, including ids this switch does not list;
        // unmatched ids do nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_notice:
                startActivity(new Intent(mContext, NoticeListActivity.class));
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
                gotoActivity(PromotionActivity.class);
                break;
            case R.id.tv_shop_detail:
                gotoActivity(MerchantEnterApplyActivity.class);
                break;
            case R.id.tv_video_detail:
                startActivity(new Intent(mContext, FoodGuideVideoActivity.class));
                break;
            case R.id.tv_voice_detail:
                startActivity(new Intent(mContext, FoodGuideVoiceActivity.class));
                break;
            case R.id.tv_preview:
                startActivity(new Intent(mContext, MerchantPreview.class));
                break;
        }
    }

    /**
     * Posts seller_id and, on ok data, fills avatar, name and level before starting getNewNotice;
     * a failure or a non-ok reply ends the chain, leaving the notice and order views at their
     * layout defaults.
     */
    private void getSellerInfo() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/getSellerInfo", params, new TextHttpResponseHandler() {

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
                // Only ok data continues; otherwise nothing is shown and getNewNotice never runs.
                if (response.okData()) {
                    SellerInfo info = response.getResponseObject(SellerInfo.class);
                    // A reply that is ok but cannot be mapped to SellerInfo closes the screen
                    // after a toast.
                    if (info == null) {
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    Glide.with(mContext).load(info.getHeadsmall()).into(icAvatar);
                    tvName.setText(info.getSeller_name());
                    // For example, level 3 is shown as "LV3".
                    tvLevel.setText("LV" + info.getLevel());
                    // Chained here rather than started from onCreate, so the notice request always
                    // follows seller info.
                    getNewNotice();
                }
            }
        });
    }

    /**
     * Fetches the newest notice title and unread count, then starts getOrderList.
     */
    private void getNewNotice() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/getNewNotice", params, new TextHttpResponseHandler() {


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
                    tvMsgNumber.setText("" + notice.getNum());
                    // The badge shows the count only when it is positive: 0 hides it, 5 shows "5".
                    tvMsgNumber.setVisibility(notice.getNum() > 0 ? View.VISIBLE : View.GONE);
                }
                // Sits outside the okData check, so the order count is fetched even when the
                // notice reply is not ok; it is skipped when the notice cannot be mapped (finish
                // and return above) or when the request fails.
                getOrderList();
            }
        });
    }

    /**
     * Reads the raw JSON itself instead of going through Response, and expects a boolean status
     * and data.pay_order_num.
     */
    private void getOrderList() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/orderList", params, new TextHttpResponseHandler() {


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
                    JSONObject jsonObject = new JSONObject(responseString);
                    // getBoolean and getInt throw JSONException when a key is missing or of the
                    // wrong type; the catch below turns that into a hidden badge.
                    if (jsonObject.getBoolean("status")) {
                        // For example, pay_order_num 2 shows a visible "2", while 0 hides the
                        // badge.
                        int num = jsonObject.getJSONObject("data").getInt("pay_order_num");
                        tvOrderNumber.setText("" + num);
                        tvOrderNumber.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when status is false or parsing fails, so the badge is hidden in both
                // cases.
                tvOrderNumber.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used by the zxing scanner
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // parseActivityResult gives null when the request code is not zxing's, and the check
            // above already filters on that code.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                // zxing returns null contents when the scan was cancelled or read nothing.
                if (scanResult.getContents() == null) {
                    Toast.makeText(mContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    //   扫描收款码获取
                    String code = scanResult.getContents();
                    RequestParams params = new RequestParams();
                    params.put("code", code);
                    params.put("seller_id", ResearchCommon.getUserId(mContext));
                    // Sends the scanned code with seller_id so the server can confirm the order.
                    SpiderAsyncHttpClient.post("/f1/F1C/orderConfirm", params, new TextHttpResponseHandler() {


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
                            // Only the throwable's message is shown; the dialog is closed by
                            // onFinish.
                            Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString);
                            // The user sees the server's msg whether or not ok() holds.
                            if (response.ok()) {
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }
    }
}
