/*
 * Shows the detail of one earnings order passed in through the "order" intent extra: it fetches
 * the full record from /orders/Orders/profitOrderDetail and fills the bound views from the reply.
 * The fetched status is copied back into the passed-in order, which is returned to the caller as
 * the activity result. That status also drives the label built by getItemType and
 * getPayStatusText. The message, call and scan buttons get listeners only after a successful load.
 * Scanning a code with the confirmation prefix opens a confirmation dialog, and closing that
 * dialog fetches the detail again so the status and the scan button refresh.
 */
package com.telnonor.spider.channel_main.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

public class EarningOrdersDetail_A_Activity extends BaseActivity {
    @BindView(R.id.ic_avatar_buyer)
    ImageView icAvatarBuyer;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.ic_msg)
    ImageView icMsg;
    @BindView(R.id.ic_call)
    ImageView icCall;
    @BindView(R.id.tv_money_pay)
    TextView tvMoneyPay;
    @BindView(R.id.tv_order_serial)
    TextView tvOrderSerial;
    @BindView(R.id.tv_order_appointment_time)
    TextView tvOrderAppointmentTime;
    @BindView(R.id.tv_order_type_service)
    TextView tvOrderTypeService;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_scan)
    TextView tvScan;

    /**
     * Order handed in by the caller. Its ids select the detail request, its contact fields feed
     * the message and call buttons, and its status is overwritten by each detail reply.
     */
    private OrderSuperEarningsObject order = null;
    /**
     * Glide options for the buyer avatar. They must exist before the first detail reply arrives,
     * because loadImage applies them.
     */
    private RequestOptions optionsOrder = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_earn_detail_a);
        // Binding has to happen before any view field is read. The back arrow is not a bound
        // field, so it is looked up and wired directly.
        ButterKnife.bind(this);
        findViewById(R.id.iv_titile_back).setOnClickListener(this);
        initData();
    }


    private void initData() {
        // Center-cropped, fully disk-cached loading, with the order icon shown while loading and
        // on error; built before getDetail so the asynchronous reply can use it.
        optionsOrder = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.order_icon)
                .error(R.drawable.order_icon)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Precondition: the caller puts an OrderSuperEarningsObject under "order", since getDetail
        // reads its type and id right away.
        order = (OrderSuperEarningsObject) getIntent().getSerializableExtra("order");
        getDetail();
    }


    /**
     * Posts the user id, order type and order id, with the progress dialog shown while the request
     * runs. An ok reply fills the screen; any other reply shows its message and closes the
     * activity.
     */
    private void getDetail() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("type",order.getOrder_type());
        params.put("order_id", order.getId());
        SpiderAsyncHttpClient.post("/orders/Orders/profitOrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // Failure only logs the error, so the screen keeps whatever was shown before,
                // which is empty on the first load.
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    OrderEarnDetail responseObject = response.getResponseObject(OrderEarnDetail.class);
                    setData(responseObject);
                } else {
                    showToast(response.getMsg());
                    finish();
                }
            }
        });
    }

    /**
     * Status is copied into order before the result intent is set and before getPayStatusText
     * reads it, so both see the fetched value. The result is set again on every refresh.
     */
    private void setData(OrderEarnDetail responseObject) {
        order.setStatus(responseObject.getStatus());
        setResult(Activity.RESULT_OK,new Intent().putExtra("order",order));
        loadImage(icAvatarBuyer, responseObject.getHeadsmall());
        setText(tvBuyerName, responseObject.getName());
        // Listeners are attached only here, so taps on message or call before the first successful
        // load do nothing.
        icCall.setOnClickListener(this);
        icMsg.setOnClickListener(this);
        setText(tvMoneyPay, responseObject.getPrice() + "元");
        setText(tvOrderSerial, responseObject.getOrder_sn());
        // Appointment slots arrive comma-separated and are shown one per line; for example
        // "9:00,14:00" becomes two lines.
        setText(tvOrderAppointmentTime, responseObject.getServer_hour().getServer_time().replaceAll(",", "\n"));
        setText(tvOrderTypeService, responseObject.getServer_hour().getServer_type());
        setText(tvOrderCreateTime, responseObject.getCreatetime());
        setText(tvPayTime, responseObject.getPay_time());
        setText(tvPayStatus, getPayStatusText(order));
        // Visibility follows the label text, not the raw status. Only status 1 in categories 0, 3,
        // 4 or 5 yields "已付款", so category 1 and category 2 orders never show the scan button.
        tvScan.setVisibility(tvPayStatus.getText().toString().equalsIgnoreCase("已付款") ? View.VISIBLE : View.GONE);
        tvScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ic_msg:
                // The chat target is built from the passed-in order, not from the fetched detail.
                Login ld = new Login();
                ld.uid = order.getUid();
                ld.nickname = order.getName();
                ld.headsmall = order.getHeadsmall();
                Intent ii = new Intent(mContext, ChatTempActivity.class);
                ii.putExtra("data", ld);
                startActivity(ii);
                break;
            case R.id.ic_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + order.getPhone()));
                mContext.startActivity(intent);
                break;
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_scan:
                IntentIntegrator integrator = new IntentIntegrator(EarningOrdersDetail_A_Activity.this);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScanActivity.class);
                integrator.initiateScan();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the zxing scan started from the scan button are handled. Null contents
        // mean the scan returned nothing, for example because it was cancelled.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(this, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    handScanResult(result.getContents());
                }
            }
        }
    }


    /**
     * 确认订单
     */
    public void handScanResult(String content) {
        // Content without the prefix is ignored. The prefix is 15 characters long, so
        // "JFBORDERCONFIRM12345" passes "12345" to the dialog.
        if (content.startsWith("JFBORDERCONFIRM")) {
            String codeNo = content.substring(15);
            MerchantOrderConfirmDialog dialog = new MerchantOrderConfirmDialog(mContext, codeNo);
            dialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean confirmed) {
                    // Detail is fetched again whether or not the order was confirmed, which
                    // refreshes the status label and the scan button.
                    getDetail();
                }
            });
            dialog.show();
        }
    }


    /**
     * Null, an empty string and the literal text "null" all display as an empty field.
     */
    private void setText(TextView tv, String msg) {
        tv.setText(msg == null || msg.equals("null") || msg.length() == 0 ? "" : msg);
    }

    private void loadImage(ImageView iv, String src) {
        // Sources shorter than 5 characters, including null and empty, are skipped, and the view
        // keeps its current image.
        if (src == null || src.length() < 5) {
            return;
        }
        Glide.with(mContext)
                .load(src)
                .apply(optionsOrder)
                .into(iv);
    }


    /**
     * Maps an order type code to a category, testing in order so the first match wins. "HCZ" must
     * match exactly. Any code containing B1, B2 or B3 gives 2 even if it also contains A, and "A2"
     * gives 3. A code matching none, such as "B4", gives 0, and a null code throws.
     */
    public int getItemType(String orderType) {
        int type = 0;
        if (orderType.equals("HCZ")) {             //充值
            type = 1;
        } else if (orderType.contains("B1") ||
                orderType.contains("B2") ||
                orderType.contains("B3")) {             //叫车
            type = 2;
        } else if (orderType.contains("A")) {         //订酒店
            type = 3;
        } else if (orderType.equals("B5C")) {        //智派或用车
            type = 4;
        } else if (orderType.equals("E1C") || orderType.equals("F1C")) {        //外卖自取，外卖外送
            type = 5;
        }
        return type;
    }

    /**
     * Turns category and status into a label. Category 1 reads pay_status instead of status.
     * Category 2 has its own numbering, so status 4 is awaiting payment there but cancelled in the
     * other tables. A status not listed for its category yields an empty string.
     */
    private String getPayStatusText(OrderSuperEarningsObject order) {
        String status = "";
        switch (getItemType(order.getOrder_type())) {
            case 0:
                switch (order.getStatus()) {
                    case 0:
                        status = "待付款";
                        break;
                    case 1:
                        status = "已付款";
                        break;
                    case 2:
                        status = "待评价";
                        break;
                    case 3:
                        status = "已完成";
                        break;
                    case 4:
                        status = "取消订单";
                        break;
                    case 5:
                        status = "退款成功";
                        break;
                    case 6:
                        status = "退款待审核";
                        break;
                    case 7:
                        status = "关闭订单（系统超时关闭）";
                        break;
                }
                break;
            case 1:
                // Only pay_status 1 counts as a successful recharge; every other value shows as
                // unpaid.
                status = (order.getPay_status() == 1) ? "充值成功" : "未付款";
                break;
            case 2:
                switch (order.getStatus()) {
                    case 0:
                        status = "等待中";
                        break;
                    case 1:
                        status = "取消订单";
                        break;
                    case 2:
                        status = "等待接驾";
                        break;
                    case 3:
                        status = "进行中";
                        break;
                    case 4:
                        status = "待付款";
                        break;
                    case 5:
                        status = "待评价";
                        break;
                    case 6:
                        status = "已完成";
                        break;
                }
                break;
            // Categories 3, 4 and 5 share this table, which differs from category 0 only in the
            // labels for statuses 0 and 6.
            case 3:
                switch (order.getStatus()) {
                    case 0:
                        status = "未付款";
                        break;
                    case 1:
                        status = "已付款";
                        break;
                    case 2:
                        status = "待评价";
                        break;
                    case 3:
                        status = "已完成";
                        break;
                    case 4:
                        status = "取消订单";
                        break;
                    case 5:
                        status = "退款成功";
                        break;
                    case 6:
                        status = "退款中";
                        break;
                    case 7:
                        status = "关闭订单（系统超时关闭）";
                        break;
                }
                break;
            case 4:
                switch (order.getStatus()) {
                    case 0:
                        status = "未付款";
                        break;
                    case 1:
                        status = "已付款";
                        break;
                    case 2:
                        status = "待评价";
                        break;
                    case 3:
                        status = "已完成";
                        break;
                    case 4:
                        status = "取消订单";
                        break;
                    case 5:
                        status = "退款成功";
                        break;
                    case 6:
                        status = "退款中";
                        break;
                    case 7:
                        status = "关闭订单（系统超时关闭）";
                        break;
                }
                break;
            case 5:
                switch (order.getStatus()) {
                    case 0:
                        status = "未付款";
                        break;
                    case 1:
                        status = "已付款";
                        break;
                    case 2:
                        status = "待评价";
                        break;
                    case 3:
                        status = "已完成";
                        break;
                    case 4:
                        status = "取消订单";
                        break;
                    case 5:
                        status = "退款成功";
                        break;
                    case 6:
                        status = "退款中";
                        break;
                    case 7:
                        status = "关闭订单（系统超时关闭）";
                        break;
                }
                break;
        }
        return status;
    }
}
