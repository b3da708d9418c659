/*
 * Shows the merchant's dashboard and routes taps from it to the related management screens. After
 * the views are bound, three POST requests run in a chain, each started from the previous one's
 * success callback: seller info fills avatar, name and level, the newest notice fills its title
 * and unread badge, and the order list fills the paid-order badge. A tap on the QR entry starts a
 * scan, and its result comes back through onActivityResult, which posts the scanned contents with
 * the seller id to the order-confirm endpoint and toasts the server's message. All handlers share
 * the bound views and BaseActivity's mContext and progress dialog.
 */
package com.telnonor.spider.channel_b_car.b5.business;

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
import com.telnonor.spider.channel_b_car.b5.MerchantVideoActivity;
import com.telnonor.spider.channel_b_car.b5.MerchantVoiceActivity;
import com.telnonor.spider.channel_b_car.b5.customer.MerchantPreview;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessManagementActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in initView through the generated binding class, which assigns
     * these fields directly, so they must stay non-private and must not be used before initView
     * runs.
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
        // setContentView must come before initView, because binding looks up these ids in the
        // inflated layout, and initView must come before getSellerInfo, because its response
        // handler writes into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_management);
        initView();
        getSellerInfo();
    }

    private void initView () {
        // Binding throws if any @BindView id is missing from activity_business_management or has
        // the wrong view type.
        ButterKnife.bind(this);
        // The activity is the single listener for all of these views, and onClick tells them apart
        // by view id.
        findViewById(R.id.layout_back).setOnClickListener( this );
        findViewById(R.id.tv_qr).setOnClickListener( this );
        findViewById(R.id.tv_order_manager).setOnClickListener( this );
        findViewById(R.id.tv_evaluate_manager).setOnClickListener( this );
        findViewById(R.id.tv_goods_manager).setOnClickListener( this );
        findViewById(R.id.tv_promotion_manager).setOnClickListener( this );
        findViewById(R.id.tv_shop_detail).setOnClickListener( this );
        findViewById(R.id.tv_video_detail).setOnClickListener( this );
        findViewById(R.id.tv_voice_detail).setOnClickListener( this );
        findViewById(R.id.layout_notice).setOnClickListener( this );
        findViewById(R.id.tv_preview).setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first, then the id switch below.
        super.onClick( v );
        // One Intent serves every branch; only the branches that set a target class start it, so
        // the back and QR branches leave it unused.
        Intent intent = new Intent();
        switch ( v.getId() ) {
            case R.id.layout_back://返回
                finish();
                break;
            case R.id.tv_qr://二维码
                // The scan opens in CustomScanActivity, and its result returns to onActivityResult
                // with IntentIntegrator.REQUEST_CODE.
                IntentIntegrator integrator = new IntentIntegrator(mContext);
                integrator
                    .setOrientationLocked(false)
                    .setCaptureActivity(CustomScanActivity.class)
                    .initiateScan();
                break;
            case R.id.tv_order_manager://订单管理
                intent.setClass(mContext, EarningOrdersActivity.class);
                // The extra "B5C" is the same segment used in every endpoint path in this class.
                intent.putExtra("code", "B5C");
                startActivity(intent);
                break;
            case R.id.tv_evaluate_manager://评价管理
                intent.setClass(mContext, CommentManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_goods_manager://商品管理
                intent.setClass(mContext, CommodityListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_promotion_manager://活动管理
                intent.setClass(mContext, ActivityListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_shop_detail://店铺详情
                intent.setClass(mContext, B5EnterApplyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_video_detail://视频详情
                intent.setClass(mContext, MerchantVideoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_voice_detail://声音详情
                intent.setClass(mContext, MerchantVoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_notice:
                intent.setClass(mContext, NoticeListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_preview://预览
                intent.setClass(mContext, MerchantPreview.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the current user id as seller_id, fills the header from the response, and then starts
     * getNewNotice. If okData() is false, nothing is filled and the chain stops here, so the
     * notice and order badges keep their layout defaults; if the object cannot be parsed, the
     * screen closes.
     */
    private void getSellerInfo () {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5C/getSellerInfo", params, new TextHttpResponseHandler() {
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
                    SellerInfo info = response.getResponseObject(SellerInfo.class);
                    if (info == null) {
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    Glide.with( mContext ).load( info.getHeadsmall()).into( icAvatar );
                    tvName.setText(info.getSeller_name());
                    // The level gets a fixed prefix, for example level 3 shows as "LV3".
                    tvLevel.setText("LV" + info.getLevel());
                    // Starting the notice request here, instead of in onCreate, means it runs only
                    // after seller info has arrived and been parsed.
                    getNewNotice();
                }
            }
        });
    }

    /**
     * 获取最新发布的消息内容
     */
    private void getNewNotice () {
        // Same seller_id request shape as getSellerInfo. A parse failure closes the screen, but a
        // response that is not okData still falls through to getOrderList.
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5C/getNewNotice", params, new TextHttpResponseHandler() {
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
                    NewNotice info = response.getResponseObject(NewNotice.class);
                    if (info == null) {
                        showToast("数据处理失败");
                        finish();
                        return;
                    }
                    tvMsg.setText(info.getTitle());
                    // Concatenating with "" passes a String; an int passed to TextView.setText
                    // would be read as a resource id.
                    tvMsgNumber.setText(info.getNum() + "");
                    // The badge shows only for a positive count, for example num 0 hides it and
                    // num 5 shows "5".
                    tvMsgNumber.setVisibility(info.getNum() > 0 ? View.VISIBLE : View.GONE);
                }
                // Runs whether or not okData() held, so the order badge is refreshed even when
                // there is no notice data; only the null-object path above, which returns, skips
                // it.
                getOrderList();
            }
        });
    }

    /**
     * Parses the body with org.json directly and expects {"status": bool, "data":
     * {"pay_order_num": int}}. The badge is hidden when status is false or when any of these keys
     * is missing or has the wrong type, which raises a JSONException.
     */
    private void getOrderList () {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5C/orderList", params, new TextHttpResponseHandler() {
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
                    if (object.getBoolean("status")) {
                        JSONObject jb = object.getJSONObject("data");
                        int pay_order_num = jb.getInt("pay_order_num");
                        tvOrderNumber.setText("" + pay_order_num);
                        // A count of 0 is still written as "0" but the badge is hidden.
                        tvOrderNumber.setVisibility(pay_order_num > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        tvOrderNumber.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tvOrderNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results are handled here; other request codes go only to the superclass.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                // Null contents mean the scan returned nothing, for example when it was cancelled,
                // and only a toast is shown.
                if (scanResult.getContents() == null) {
                    Toast.makeText( mContext, "未获取到任何内容", Toast.LENGTH_LONG ).show();
                } else {
                    String code = scanResult.getContents();
                    RequestParams params = new RequestParams();
                    params.put("code", code);
                    params.put("seller_id", ResearchCommon.getUserId(mContext));
                    // Posts the scanned text as code together with seller_id, and the server
                    // decides whether the order is confirmed.
                    SpiderAsyncHttpClient.post("/b5/B5C/orderConfirm", params, new TextHttpResponseHandler() {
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
                            // On failure the throwable's message is toasted; the progress dialog
                            // is closed by onFinish.
                            Toast.makeText( mContext, throwable.getMessage(), Toast.LENGTH_SHORT ).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            Response response = new Response( responseString );
                            // The server's msg is toasted whether ok() is true or false, so the
                            // user sees the server's own wording in both cases.
                            if (response.ok()) {
                                Toast.makeText( mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText( mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }
    }
}
