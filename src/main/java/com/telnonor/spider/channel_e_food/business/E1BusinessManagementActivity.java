/*
 * Runs a merchant dashboard screen. On creation it binds its views, routes every button to
 * onClick, then fires three chained POST requests that fill in the seller header, the latest
 * notice with its count, and the paid order count. Each request starts only from the success
 * callback of the one before, so a failure or a missing payload stops the later ones. Buttons open
 * other screens. The QR button launches a ZXing scan whose result comes back through
 * onActivityResult, where the scanned code is posted for order confirmation. Every request sends
 * the current user id as seller_id.
 */
package com.telnonor.spider.channel_e_food.business;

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
import com.telnonor.spider.channel_e_food.FoodGuideVideoActivity;
import com.telnonor.spider.channel_e_food.FoodGuideVoiceActivity;
import com.telnonor.spider.channel_e_food.customer.MerchantPreview;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1CommentActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1EnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1VoucherListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.NoticeListActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家 E1C 业务管理
 * 订单管理
 * 评价管理
 * 商品管理
 * 促销管理
 * 商家信息
 */

public class E1BusinessManagementActivity extends BaseActivity {

    /**
     * Filled by the generated binding when ButterKnife.bind runs in initView, and null until then;
     * most are written from the network success callbacks below.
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
        setContentView(R.layout.activity_business_management);
        // Binding must come before the first request, because the success callbacks write straight
        // into the bound view fields.
        initView();
        getSellerInfo();
    }

    private void initView() {
        ButterKnife.bind(this);
        // The activity itself is the listener for each of these views, so every tap lands in
        // onClick below; an id missing from the layout would make findViewById return null and
        // throw here.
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
        // The parent's handler runs first for every click, and ids not matched by the switch get
        // only that handling.
        super.onClick(v);
        switch (v.getId()){
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_qr:
                // The scan runs in CustomScanActivity with rotation allowed; its result arrives
                // later through onActivityResult under IntentIntegrator.REQUEST_CODE, not from
                // this call.
                IntentIntegrator integrator = new IntentIntegrator(mContext);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScanActivity.class);
                integrator.initiateScan();
                break;
            case R.id.tv_order_manager:
                Intent intent = new Intent(mContext,EarningOrdersActivity.class);
                // Unlike the other targets, this screen gets an extra: "code" set to "E1C", the
                // same segment used in this screen's request paths.
                intent.putExtra("code","E1C");
                startActivity(intent);
                break;

            case R.id.tv_evaluate_manager:
                startActivity(new Intent(mContext, E1CommentActivity.class));
                break;

            case R.id.tv_goods_manager:
                startActivity(new Intent(mContext,E1CommodityListActivity.class));
                break;

            case R.id.tv_promotion_manager:
                startActivity(new Intent(mContext,E1VoucherListActivity.class));
                break;

            case R.id.tv_shop_detail:
                startActivity(new Intent(mContext,E1EnterApplyActivity.class));
                break;

            case R.id.tv_video_detail:
                startActivity(new Intent(mContext,FoodGuideVideoActivity.class));
                break;

            case R.id.tv_voice_detail:
                startActivity(new Intent(mContext,FoodGuideVoiceActivity.class));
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
     * First link of the load chain: fetches the seller profile, fills the avatar, name and level,
     * and only then calls getNewNotice.
     */
    private void getSellerInfo() {
        RequestParams params = new RequestParams();
        params.put("seller_id",ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/getSellerInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Each request shows the progress dialog in onStart and hides it in onFinish,
                // which the HTTP library calls after success or failure; onFailure also dismisses
                // it.
                showProgressDialog();
            }
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // On failure the error is only logged, with no toast, and the chain ends, so the
                // notice and order counts keep their layout defaults.
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // When okData() is false nothing is shown and getNewNotice is never called, so the
                // rest of the dashboard stays unloaded.
                if(response.okData()){
                    SellerInfo info = response.getResponseObject(SellerInfo.class);
                    if(info==null){
                        // A payload that cannot be turned into SellerInfo closes the whole screen
                        // after a toast, rather than leaving a half-filled header.
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    Glide.with(mContext).load(info.getHeadsmall()).into(icAvatar);
                    tvName.setText(info.getSeller_name());
                    // The level is prefixed with "LV", so a level of 3 shows as "LV3".
                    tvLevel.setText("LV"+info.getLevel());
                    getNewNotice();
                }
            }
        });
    }

    /**
     * Second link of the chain: loads the latest notice title and its count, then hands on to
     * getOrderList.
     */
    private void getNewNotice() {
        RequestParams params = new RequestParams();
        params.put("seller_id",ResearchCommon.getUserId(mContext));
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
                if(response.okData()){
                    NewNotice notice = response.getResponseObject(NewNotice.class);
                    if(notice==null){
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    tvMsg.setText(notice.getTitle());
                    tvMsgNumber.setText(""+notice.getNum());
                    // The count badge shows only for positive counts: num 4 displays "4", while
                    // num 0 hides the badge.
                    tvMsgNumber.setVisibility(notice.getNum()>0?View.VISIBLE:View.GONE);
                }
                // The order count is fetched even when okData() is false, but not after a request
                // failure or a null notice, since both of those paths leave this callback earlier.
                getOrderList();
            }
        });
    }

    /**
     * Last link of the chain. Unlike the others, it parses the raw JSON itself and expects a
     * boolean "status" and "data.pay_order_num".
     */
    private void getOrderList(){
        RequestParams params = new RequestParams();
        params.put("seller_id",ResearchCommon.getUserId(mContext));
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
                    if (object.getBoolean("status")){
                        // For {"status":true,"data":{"pay_order_num":2}} the badge shows "2", and
                        // a count of 0 hides it.
                        int count= object.getJSONObject("data").getInt("pay_order_num");
                        tvOrderNumber.setText(""+ count);
                        tvOrderNumber.setVisibility(count>0?View.VISIBLE:View.GONE);
                        // Returning here skips the hiding below, which runs only when status is
                        // false or a field is missing or has the wrong type.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvOrderNumber.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets BaseActivity handle its own results; only the scan request code
        // is handled here.
        super.onActivityResult(requestCode, resultCode, data);
//        异步获取回传结果
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            //调用 IntentIntegrator.parseActivityResult() 解析返回结果  //此为固定写法
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A null result is ignored without any message.
            if (result != null) {
                //result.getContents()中即为扫描所得信息
                if (result.getContents() == null) {
                    //若扫描内容为空，显示如下Toast
                    Toast.makeText(mContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    // The scanned text is sent unchanged as "code", together with the seller id,
                    // to confirm an order.
                    String codes = result.getContents();
                    final RequestParams params = new RequestParams();
                    params.put("code",codes);
                    params.put("seller_id",ResearchCommon.getUserId(mContext));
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
                            // Failure shows the exception message as a toast; onFinish still hides
                            // the dialog.
                            Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response(responseString) ;
                            // Both branches show the server message, so a confirmation and a
                            // rejection differ only in their text.
                            if (response.ok()){
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            } else{
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }
    }
}
