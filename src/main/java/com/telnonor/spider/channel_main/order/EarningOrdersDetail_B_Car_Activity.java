/*
 * Shows the earnings detail of one car order. It reads the order summary passed in the launching
 * intent, posts the user id and the order's type and id to the order-detail endpoint, and fills
 * the views from the returned OrderEarnDetail. Each successful load copies the fresh status into
 * the summary and sets it as the activity result, so the caller gets the updated order back. The
 * call and message icons use the loaded detail and fall back to the summary until it arrives. A
 * scanned confirmation code opens a confirm dialog, and closing that dialog reloads the detail.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

public class EarningOrdersDetail_B_Car_Activity extends BaseActivity {

    @BindView(R.id.tv_pos_start)
    TextView tvPosStart;
    @BindView(R.id.tv_pos_over)
    TextView tvPosOver;
    @BindView(R.id.tv_money_pay)
    TextView tvMoneyPay;
    @BindView(R.id.tv_order_serial)
    TextView tvOrderSerial;
    @BindView(R.id.tv_start_time)
    TextView tvTimeStart;
    @BindView(R.id.tv_arrive_time)
    TextView tvTimeArrive;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tv_time_long)
    TextView tvTimeLong;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ic_avatar_buyer)
    ImageView icAvatarBuyer;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.ic_msg)
    ImageView icMsg;
    @BindView(R.id.ic_call)
    ImageView icCall;
    @BindView(R.id.tv_scan)
    TextView tvScan;

    /**
     * 0:等待中,1:取消订单,2:等待接驾,3:进行中,4:待付款,5:待评价,6:已完成
     */
    private OrderEarnDetail dataDetail;
    /**
     * Summary from the "order" extra. Its id and type key every detail request, and its status is
     * overwritten on each load before it is returned as the result.
     */
    private OrderSuperEarningsObject order = null;
    /**
     * Built in initData and applied by loadImage, so no image may load before initData has run.
     */
    private RequestOptions optionsOrder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_earn_detail_b_car);
        ButterKnife.bind(this);
        // The back arrow is routed to onClick, which finishes the activity.
        findViewById(R.id.iv_titile_back).setOnClickListener(this);
        initData();
    }

    private void initData() {
        optionsOrder = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.order_icon)
                .error(R.drawable.order_icon)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // getDetail reads order straight away, so the extra must be read before the request is
        // made.
        order = (OrderSuperEarningsObject) getIntent().getSerializableExtra("order");
        getDetail();
    }

    private void getDetail() {
        RequestParams params = new RequestParams();
        // The server finds the detail by user id plus order type and id; all three come from
        // values known before any response.
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("type", order.getOrder_type());
        params.put("order_id", order.getId());
        SpiderAsyncHttpClient.post("/orders/Orders/profitOrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Progress is shown for the length of each request, including the reloads started
                // after a scan confirmation.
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
                Log.e("onSuccess", responseString);
                // On a non-ok response the server message is shown and the screen closes, so no
                // partial detail is left on screen.
                if (response.okData()) {
                    OrderEarnDetail cancelOrderObject = response.getResponseObject(OrderEarnDetail.class);
                    setData(cancelOrderObject);
                } else {
                    showToast(response.getMsg());
                    finish();
                }
            }
        });
    }


    private void setData(OrderEarnDetail data) {
        // The status goes into the shared summary first, so the result set on the next line
        // carries the value just loaded.
        order.setStatus(data.getStatus());
        setResult(RESULT_OK, new Intent().putExtra("order", order));
        dataDetail = data;
        loadImage(icAvatarBuyer, data.getHeadsmall());
        setText(tvBuyerName, data.getName());
        icCall.setOnClickListener(this);
        icMsg.setOnClickListener(this);
        setText(tvMoneyPay, data.getReal_total_price() + "元");
        setText(tvPayType, data.getPayTypeText());
        setText(tvOrderSerial, data.getOrder_sn());
        // This must run before the next line, because the scan entry's visibility is decided from
        // the label it writes.
        setPayStatusText(data, tvPayStatus);
        // The scan entry shows only when the status label is exactly the 已付款 text; every other
        // label, or none, hides it.
        tvScan.setVisibility(tvPayStatus.getText().toString().equalsIgnoreCase("已付款") ? View.VISIBLE : View.GONE);
        tvScan.setOnClickListener(this);
        setText(tvPosStart, data.getStart_address());
        setText(tvPosOver, data.getEnd_address());
        setText(tvTimeStart, data.getStart_time());
        setText(tvTimeArrive, data.getEnd_time());
        // The mileage is divided by 1000 and labelled 公里; for example, 2500 gives "2.5公里".
        setText(tvLength, data.getTravel_mileage() / 1000d + "公里");
        setText(tvTimeLong, getTimeLong(data));
    }

    /**
     * Subtracts the numeric start time from the end time and formats the difference as hh:mm:ss.
     * For example, stime "1000" and etime "4725" give 3725, which is 1 hour, 2 minutes and 5
     * seconds, so "01:02:05".
     */
    private String getTimeLong(OrderEarnDetail data) {
        try {
            int startTime = Integer.parseInt(data.getStime());
            int endTime = Integer.parseInt(data.getEtime());
            int longTime = endTime - startTime;
            int sec = longTime % 60;
            int min = longTime / 60 % 60;
            int hour = longTime / 3600;
            // Each part gets one leading zero when below 10. Hours are never wrapped, so 100 hours
            // prints as "100".
            return (hour < 10 ? "0" : "") + hour + (min < 10 ? ":0" : ":") + min + (sec < 10 ? ":0" : ":") + sec;
        } catch (Exception e) {
        }
        // Reached when either time is missing or not an integer, which leaves the duration blank.
        return "";
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ic_call:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Uses the detail's phone once loaded, otherwise the phone from the summary passed
                // in the intent.
                intent.setData(Uri.parse("tel:" + (dataDetail == null ? order.getUser_phone() : dataDetail.getPhone())));
                mContext.startActivity(intent);
                break;
            case R.id.ic_msg:
                Login user = new Login();
                // The chat partner's uid always comes from the summary; only the name and avatar
                // switch to the loaded detail.
                user.uid = order.getUid();
                user.nickname = dataDetail == null ? order.getUser() : dataDetail.getName();
                user.headsmall = dataDetail == null ? "" : dataDetail.getHeadsmall();
                Intent i = new Intent(mContext, ChatTempActivity.class);
                i.putExtra("data", user);
                startActivity(i);
                break;
            case R.id.tv_scan:
                // Opens the custom scanner; its answer comes back through onActivityResult under
                // IntentIntegrator's request code.
                new IntentIntegrator(this)
                        .setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class)
                        .initiateScan();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results are handled here; other request codes just go to the superclass.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // Null contents means nothing was read, for instance when the scan was backed out
                // of, so the user gets a toast.
                if (result.getContents() == null) {
                    Toast.makeText(this, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    handScanResult(result.getContents());
                }
            }
        }
    }

    //处理扫描结果
    public void handScanResult(String result) {
        // The prefix is 15 characters, so the substring keeps only what follows it:
        // "JFBORDERCONFIRM123" yields "123". Results without the prefix are ignored.
        if (result.startsWith("JFBORDERCONFIRM")) {
            String orderCode = result.substring(15);
            MerchantOrderConfirmDialog dialog = new MerchantOrderConfirmDialog(mContext, orderCode);
            dialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean confirmSuccess) {
                    // The detail reloads whether or not the confirmation succeeded, so the status
                    // and scan entry always reflect the server.
                    getDetail();
                }
            });
            dialog.show();
        }
    }

    private void setText(TextView textView, String text) {
        // A null value, the literal text "null", or an empty string all show as blank.
        textView.setText(text == null || text.equals("null") || text.length() == 0 ? "" : text);
    }

    private void loadImage(ImageView imageView, String url) {
        // URLs shorter than 5 characters are skipped, so the view keeps whatever image it already
        // has.
        if (url == null || url.length() < 5) return;
        Glide.with(mContext).load(url).apply(optionsOrder).into(imageView);
    }

    /**
     * The checks run in order and the first match wins. "AB1" gives 2, because the B1 test comes
     * before the A test. "B5C" gives 4 only when it has no B1, B2, B3 or A in it, and anything
     * unmatched gives 0.
     */
    public int getItemType(String type) {
        if (type.equals("HCZ")) {
            return 1;
        } else if (type.contains("B1") || type.contains("B2") || type.contains("B3")) {
            return 2;
        } else if (type.contains("A")) {
            return 3;
        } else if (type.equals("B5C")) {
            return 4;
        } else if (type.equals("E1C") || type.equals("F1C")) {
            return 5;
        }
        return 0;
    }

    private void setPayStatusText(OrderEarnDetail earnDetail, TextView textView) {
        // The codes follow the status list on dataDetail. Codes 0 to 4 are red and 5 and 6 are
        // green. Any other code leaves the text and colour as they were.
        switch (earnDetail.getStatus()) {
            case 0:
                textView.setText("等待中");
                textView.setTextColor(Color.RED);
                break;
            case 1:
                textView.setText("取消订单");
                textView.setTextColor(Color.RED);
                break;
            case 2:
                textView.setText("等待接驾");
                textView.setTextColor(Color.RED);
                break;
            case 3:
                textView.setText("进行中");
                textView.setTextColor(Color.RED);
                break;
            case 4:
                textView.setText("待付款");
                textView.setTextColor(Color.RED);
                break;
            case 5:
                textView.setText("待评价");
                textView.setTextColor(Color.GREEN);
                break;
            case 6:
                textView.setText("已完成");
                textView.setTextColor(Color.GREEN);
                break;
            default:
        }
    }
}
