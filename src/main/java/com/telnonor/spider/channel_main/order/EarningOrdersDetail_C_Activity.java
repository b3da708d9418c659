/*
 * Shows the detail of one earnings order passed in by the caller, fetches fresh detail from the
 * server and fills the screen from both. onCreate binds the views and calls initData, which reads
 * the "order" extra and calls getDetail. A successful response goes to setData, which copies the
 * server status into the shared order, returns that order to the caller as the result, fills the
 * texts and images, and only then attaches the click listeners. A scan started from tv_scan comes
 * back through onActivityResult to handScanResult, which opens a confirm dialog and calls
 * getDetail again when it closes, so the screen and the returned order are refreshed.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.OrderEarnDetail;
import com.telnonor.spider.Entity.OrderSuperEarningsObject;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.dialog.MerchantOrderConfirmDialog;

import cz.msebera.android.httpclient.Header;

/**
 * 我的订单 - 详情
 */

public class EarningOrdersDetail_C_Activity extends BaseActivity {
    @BindView(R.id.ic_avatar_order)
    ImageView icAvatarOrder;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_seller_tip)
    TextView tvSellerTip;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money_pay)
    TextView tvMoneyPay;
    @BindView(R.id.tv_order_serial)
    TextView tvOrderSerial;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.layout_buyer_info)
    RelativeLayout layoutBuyerInfo;
    @BindView(R.id.ic_msg)
    ImageView icMsg;
    @BindView(R.id.ic_call)
    ImageView icCall;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.ic_avatar_buyer)
    ImageView icAvatarBuyer;



    /**
     * The order received in the intent. getDetail reads its type and id, setData overwrites its
     * status from the server and hands it back as the activity result, and the call and message
     * handlers read the phone, uid and name from it.
     */
    private OrderSuperEarningsObject order = null;

    /**
     * Glide options shared by both images in loadImage: centre crop, the order icon as placeholder
     * and on error, and all variants cached on disk. They are built in initData, so they exist
     * before any setData call.
     */
    private RequestOptions optionsOrder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_earn_detail_c);
        // Views must be bound before initData, because the request started there ends in setData,
        // which writes to the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        optionsOrder = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.order_icon)
                .error(R.drawable.order_icon)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Read before getDetail, which needs the order's type and id for its request parameters.
        order = (OrderSuperEarningsObject)getIntent().getSerializableExtra("order");

        getDetail();
    }

    /**
     * The scan, call and message listeners are attached only in setData, so those branches can run
     * only after a successful detail load.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_scan:
                //扫一扫
                new IntentIntegrator(this)
                        .setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class) // 设置自定义的activity是CustomScanActivity
                        .initiateScan(); // 初始化扫描
                break;
            case R.id.ic_call:
                // ACTION_DIAL opens the dialer with the buyer's number filled in but does not
                // place the call itself.
                Intent intentTel = new Intent(Intent.ACTION_DIAL);
                intentTel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentTel.setData(Uri.parse("tel:"+order.getUser_phone()));
                mContext.startActivity(intentTel);
                break;
            case R.id.ic_msg:
                //聊天
                Login tempLogin = new Login();
                // The Login only carries the chat screen's "data" extra: the order's uid and name
                // identify the chat partner, and the goods picture is used as the small avatar.
                tempLogin.uid = order.getUid();
                tempLogin.nickname = order.getName();
                tempLogin.headsmall = order.getGoods_pic();
                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", tempLogin);

                startActivity(intent);
                break;
            case R.id.iv_titile_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = null;
        switch (requestCode) {
            // IntentIntegrator uses this request code for initiateScan, so only scan results
            // reach this branch.
            case IntentIntegrator.REQUEST_CODE:
                // A null getContents means the scan was cancelled or produced no text, and that
                // case only shows a toast.
                result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    if (result.getContents() == null) {
                        //返回codes不是二维码数据
                        Toast.makeText(this, "未获取到任何内容", Toast.LENGTH_LONG).show();
                    } else {
                        //处理二维码数据
                        handScanResult(result.getContents());
                    }
                }
                break;
        }

    }

    public void handScanResult(final String data) {
        // Only codes with the JFBORDERCONFIRM prefix are acted on; any other scanned text is
        // ignored without a message. The text after the prefix goes to the dialog, e.g.
        // JFBORDERCONFIRM123 passes 123.
        if (data.startsWith("JFBORDERCONFIRM")) {// 订单确认二维码
            String order=data.substring("JFBORDERCONFIRM".length());
            MerchantOrderConfirmDialog confirmDialog = new MerchantOrderConfirmDialog(mContext,order);
            confirmDialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean isSubmit) {

                    // Refetches whether or not the dialog was submitted, so the status text, the
                    // scan button and the returned order reflect any confirmation made in it.
                    getDetail();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Posts the user id, order type and order id. The progress dialog is shown in onStart and
        // dismissed in onFinish.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("type", order.getOrder_type());
        params.put("order_id", order.getId());
        SpiderAsyncHttpClient.post("/orders/Orders/profitOrderDetail", params, new TextHttpResponseHandler() {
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
                // On a non-ok response the message is shown and the screen closes, because there
                // is nothing to display. If this was the first load, no result has been set yet.
                if (response.okData()) {
                    setData(response.getResponseObject(OrderEarnDetail.class));
                } else {
                    showToast(response.getMsg());
                    finish();
                }
            }
        });
    }

    private void setData(OrderEarnDetail detail) {

        // The status must be copied before getPayStatusText runs below, because that method reads
        // the order and not the detail. The result Intent carries this same updated order back to
        // the caller. pay_status is not copied, so HCZ orders keep the value they arrived with.
        order.setStatus(detail.getStatus());
        setResult(RESULT_OK, new Intent().putExtra("order", order));

        loadImage(icAvatarOrder, detail.getGoods_pic());
        setText(tvSellerName, detail.getGoods_name());
        setText(tvSellerTip, detail.getDepartment() == null ? null : detail.getDepartment().getDepartment());
        setText(tvDate, detail.getDepartment() == null ? null : detail.getDepartment().getDay());

        // Price comes from the server detail, while the serial number, times and buyer name come
        // from the order passed in.
        setText(tvPrice, "￥" + detail.getPrice());
        setText(tvMoneyPay, detail.getPrice() + "元");
        setText(tvOrderSerial, order.getOrder_sn());
        setText(tvOrderCreateTime, order.getCreate_time());
        setText(tvPayTime, order.getPay_time());

        setText(tvPayStatus, getPayStatusText(order));
        setText(tvBuyerName, order.getName());

        icMsg.setOnClickListener(this);
        icCall.setOnClickListener(this);
        findViewById(R.id.iv_titile_back).setOnClickListener(this);

        loadImage(icAvatarBuyer, detail.getHeadsmall());

        // The pay time row is hidden when the order's pay time is null or empty.
        findViewById(R.id.layout_pay_time).setVisibility((order.getPay_time() == null || order.getPay_time().length() == 0) ? View.GONE : View.VISIBLE);


        // The button depends on the displayed text, so it appears only where a table maps the
        // status to 已付款 (paid). That is status 1 for item types 3, 4, 5 and the fallback type 0.
        // HCZ orders never show it, because their paid label is different.
        tvScan.setVisibility(tvPayStatus.getText().toString().equalsIgnoreCase("已付款")?View.VISIBLE:View.GONE);
        tvScan.setOnClickListener(this);

    }

    private void setText(TextView view, String text) {
        // Null, the literal string "null" and the empty string all show as blank, so a missing
        // server field never shows the word null.
        view.setText((text == null || text.equals("null") || text.length() == 0) ? "" : text);
    }

    private void loadImage(ImageView view, String url) {
        // URLs shorter than five characters are skipped, and the view keeps its current image.
        if (url != null && url.length() >= 5)
            Glide.with(mContext).load(url).apply(optionsOrder).into(view);
    }

    /**
     * Maps an order type code to a table of status labels. The checks run in order and the first
     * match wins: HCZ gives 1, B1C gives 2, a code containing A such as A3C gives 3, B5C gives 4,
     * E1C or F1C gives 5, and anything else, e.g. C2C, gives 0. Matching is case-sensitive, and
     * type must not be null.
     */
    public int getItemType(String type) {

        if (type.equals("HCZ")) {
            //充值
            return 1;
        }
        if (type.contains("B1") || type.contains("B2") || type.contains("B3")) {
            return 2;
        }
        if (type.contains("A")) {
            return 3;
        }
        if (type.equals("B5C")) {
            return 4;
        }
        if (type.equals("E1C") || type.equals("F1C")) {
            return 5;
        }

        return 0;
    }

    private String getPayStatusText(OrderSuperEarningsObject order){

        // Stays empty when the chosen table has no label for the status, so tvPayStatus then shows
        // blank.
        String result = "";

        switch(getItemType(order.getOrder_type())){

            case 1:
                // Recharge orders are labelled from pay_status, not status: 1 reads 充值成功 (recharge
                // succeeded) and any other value reads 未付款 (unpaid).
                switch (order.getPay_status()){
                    case 1:
                        result = "充值成功";
                        break;
                    default:
                        result = "未付款";
                        break;
                }

                break;
            case 2:
                // B1 to B3 orders use their own sequence from 0 (等待中, waiting) to 6 (已完成, done).
                // In it, 1 means cancelled and 4 is 待付款 (awaiting payment).
                switch (order.getStatus()){
                    case 0:
                        result = "等待中";
                        break;
                    case 1:
                        result = "取消订单";
                        break;
                    case 2:
                        result = "等待接驾";
                        break;
                    case 3:
                        result = "进行中";
                        break;
                    case 4:
                        result = "待付款";
                        break;
                    case 5:
                        result = "待评价";
                        break;
                    case 6:
                        result = "已完成";
                        break;
                }
                break;
            // Types 3, 4 and 5 use the same eight labels for status 0 to 7.
            case 3:
                switch (order.getStatus()){
                    case 0:
                        result = "未付款";
                        break;
                    case 1:
                        result = "已付款";
                        break;
                    case 2:
                        result = "待评价";
                        break;
                    case 3:
                        result = "已完成";
                        break;
                    case 4:
                        result = "取消订单";
                        break;
                    case 5:
                        result = "退款成功";
                        break;
                    case 6:
                        result = "退款中";
                        break;
                    case 7:
                        result = "关闭订单（系统超时关闭）";
                        break;
                }
                break;
            case 4:
                switch (order.getStatus()){
                    case 0:
                        result = "未付款";
                        break;
                    case 1:
                        result = "已付款";
                        break;
                    case 2:
                        result = "待评价";
                        break;
                    case 3:
                        result = "已完成";
                        break;
                    case 4:
                        result = "取消订单";
                        break;
                    case 5:
                        result = "退款成功";
                        break;
                    case 6:
                        result = "退款中";
                        break;
                    case 7:
                        result = "关闭订单（系统超时关闭）";
                        break;
                }
                break;
            case 5:
                switch (order.getStatus()){
                    case 0:
                        result = "未付款";
                        break;
                    case 1:
                        result = "已付款";
                        break;
                    case 2:
                        result = "待评价";
                        break;
                    case 3:
                        result = "已完成";
                        break;
                    case 4:
                        result = "取消订单";
                        break;
                    case 5:
                        result = "退款成功";
                        break;
                    case 6:
                        result = "退款中";
                        break;
                    case 7:
                        result = "关闭订单（系统超时关闭）";
                        break;
                }
                break;
            default:
                // The fallback table differs from types 3 to 5 only at status 0 (待付款 instead of
                // 未付款) and status 6 (退款待审核, refund awaiting review, instead of 退款中, refunding).
                switch (order.getStatus()){
                    case 0:
                        result = "待付款";
                        break;
                    case 1:
                        result = "已付款";
                        break;
                    case 2:
                        result = "待评价";
                        break;
                    case 3:
                        result = "已完成";
                        break;
                    case 4:
                        result = "取消订单";
                        break;
                    case 5:
                        result = "退款成功";
                        break;
                    case 6:
                        result = "退款待审核";
                        break;
                    case 7:
                        result = "关闭订单（系统超时关闭）";
                        break;
                }
                break;
        }

        return result;
    }
}
