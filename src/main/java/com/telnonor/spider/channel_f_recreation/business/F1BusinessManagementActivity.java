/*
 * Merchant workbench screen: it inflates its layout, routes every tap through onClick, and then
 * loads its header from the server in a strict chain. The chain is seller details, then a notice
 * title and count, then the pay_order_num count. Each request posts the current user id as
 * seller_id and starts only from the previous request's success callback. Most taps open related
 * management screens. The QR entry launches a ZXing scan, and the scanned text, delivered to
 * onActivityResult, is posted as an order confirmation code with the server's message shown as a
 * toast.
 */
package com.telnonor.spider.channel_f_recreation.business;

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
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.MerchantDetailPreview;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.NoticeListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommentActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1EnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1VoucherListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVideoActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVoiceActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家工作台
 */
public class F1BusinessManagementActivity extends BaseActivity {
    /**
     * View fields are filled by ButterKnife.bind in initView and stay unset until it runs; the
     * network callbacks below write into them.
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

    /**
     * Order matters: the layout must be set before initView binds views, and binding must finish
     * before getSellerInfo starts the request chain whose callbacks fill those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_management);
        initView();
        getSellerInfo();
    }

    /**
     * Registers this activity as the click listener for each tappable control, so all taps arrive
     * in onClick; tv_preview is both a bound field and a click target.
     */
    private void initView() {
        ButterKnife.bind(this);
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

    /**
     * Dispatches taps by view id after passing the click to the base class; ids not listed fall
     * through with no action here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
                this.finish();
                break;
            case R.id.layout_notice:
                // The notice list and the preview screen (tv_preview below) are both opened with
                // category_type_flag set to 2.
                startActivity(new Intent(mContext, NoticeListActivity.class).putExtra("category_type_flag", 2));
                break;
            case R.id.tv_qr:
                // Starts ZXing's scanner with CustomScanActivity as its capture screen and
                // rotation allowed; the scanned text comes back through onActivityResult under
                // IntentIntegrator.REQUEST_CODE.
                new IntentIntegrator(mContext).setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class).initiateScan();
                break;
            case R.id.tv_order_manager:
                Intent intent = new Intent(mContext, EarningOrdersActivity.class);
                // The order screen receives the code F1C, the same segment used in the /f1/F1C/
                // paths of this screen's requests.
                intent.putExtra("code", "F1C");
                startActivity(intent);
                break;
            case R.id.tv_evaluate_manager:
                startActivity(new Intent(mContext, F1CommentActivity.class));
                break;
            case R.id.tv_goods_manager:
                startActivity(new Intent(mContext, F1CommodityListActivity.class));
                break;
            case R.id.tv_promotion_manager:
                startActivity(new Intent(mContext, F1VoucherListActivity.class));
                break;
            case R.id.tv_shop_detail:
                startActivity(new Intent(mContext, F1EnterApplyActivity.class));
                break;
            case R.id.tv_video_detail:
                startActivity(new Intent(mContext, RecreationGuideVideoActivity.class));
                break;
            case R.id.tv_voice_detail:
                startActivity(new Intent(mContext, RecreationGuideVoiceActivity.class));
                break;
            case R.id.tv_preview:
                startActivity(new Intent(mContext, MerchantDetailPreview.class).putExtra("category_type_flag", 2));
                break;
        }
    }

    /**
     * First step of the load chain: it fetches seller details for the current user id. It
     * continues with getNewNotice only when okData() accepts the reply and the reply parses into a
     * SellerInfo. A transport failure or a rejected reply ends the chain, leaving the notice and
     * order views untouched.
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
                if (response.okData()) {
                    SellerInfo sellerInfo = response.getResponseObject(SellerInfo.class);
                    // A reply that passes okData() but yields no SellerInfo shows a toast and
                    // closes the activity, so the remaining requests never run.
                    if (sellerInfo == null) {
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    Glide.with(mContext).load(sellerInfo.getHeadsmall()).into(icAvatar);
                    tvName.setText(sellerInfo.getSeller_name());
                    // The level is shown with an LV prefix, so a level of 3 reads LV3.
                    tvLevel.setText("LV" + sellerInfo.getLevel());
                    getNewNotice();
                }
            }
        });
    }

    /**
     * Second step: it loads a notice title and count. Unlike the first step, it hands off to
     * getOrderList whether or not okData() accepts the reply. Only a null parse result or a
     * transport failure stops the chain here.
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
                    NewNotice newNotice = response.getResponseObject(NewNotice.class);
                    if (newNotice == null) {
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    tvMsg.setText(newNotice.getTitle());
                    // The badge shows the raw count and is hidden at zero or below: a num of 4
                    // shows 4, and a num of 0 hides the badge.
                    tvMsgNumber.setText(newNotice.getNum() + "");
                    tvMsgNumber.setVisibility(newNotice.getNum() > 0 ? View.VISIBLE : View.GONE);
                }
                getOrderList();
            }
        });
    }

    /**
     * Final step: it reads status and data.pay_order_num directly from the JSON rather than
     * through Response. A missing key, a wrong type or an unparsable body throws JSONException,
     * and that case, like a false status, ends in hiding the badge.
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
                    if (jsonObject.getBoolean("status")) {
                        int num = jsonObject.getJSONObject("data").getInt("pay_order_num");
                        tvOrderNumber.setText("" + num);
                        // With a pay_order_num of 7 the badge reads 7 and is shown, and with 0 it
                        // is hidden; the return skips the hide call below.
                        tvOrderNumber.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvOrderNumber.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Acts only on the scanner's request code. parseActivityResult gives null for other codes, and
     * getContents is null when the scan is cancelled or returns nothing, which shows a toast
     * instead of posting.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (intentResult != null) {
                if (intentResult.getContents() == null) {
                    Toast.makeText(mContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String code = intentResult.getContents();
                    // The scanned text is sent unchanged as code, together with the current user
                    // id as seller_id, to /f1/F1C/orderConfirm.
                    RequestParams params = new RequestParams();
                    params.put("code", code);
                    params.put("seller_id", ResearchCommon.getUserId(mContext));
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
                            // A transport failure shows the throwable's message as a toast, with
                            // no retry.
                            Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString);
                            // In both outcomes the toast text is the server's own message from the
                            // response.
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
