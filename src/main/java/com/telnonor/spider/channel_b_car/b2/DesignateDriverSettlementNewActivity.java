/*
 * Shows the arrival summary for a finished trip and returns the driver's next step to the caller.
 * onCreate reads orderId, orderType and distance from the intent, announces arrival by speech, and
 * then getData fetches the order details. The result contract is a "data" extra that is either
 * "continueOrder" or "offWork". The back key, the title back arrow and the continue button return
 * "continueOrder", and the off-work button returns "offWork". The WeChat button opens WeChat
 * without closing the screen.
 */
package com.telnonor.spider.channel_b_car.b2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DesignateDriverSettlementNewActivity extends BaseActivity {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_offWork)
    TextView tvOffWork;
    @BindView(R.id.tv_continueOrder)
    TextView tvContinueOrder;

    /**
     * Formats dates as month-day, for example "03-07".
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
    /**
     * These defaults are replaced in onCreate by the intent extras "orderId" and "orderType".
     */
    private String orderId = "B2";
    private String orderType = "B2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_arrive_destination_driver);
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);

        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");

        tvTitle.setText("到达目的地");
        // B3 orders add a second title line reminding the driver to confirm the passenger has
        // paid.
        if (orderType.equals("B3")) {
            tvTitle.setText(tvTitle.getText().toString() + "\n下车前请确认乘客已付款");
        }

        int distance = getIntent().getIntExtra("distance", 0);
        // The distance extra is in metres and is shown in whole kilometres plus one. For example,
        // 2500 becomes 3, 999 becomes 1, and a missing extra (0) becomes 1.
        distance = distance / 1000 + 1;
        tvDistance.setText(String.valueOf(distance));
        SpiderApplication.speakingTxt("到达目的地，请提醒乘客带好随身物品");

        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("order_type", orderType);
        // orderId and orderType are sent as order_id and order_type. onFinish dismisses the
        // progress dialog on both success and failure.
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
                Response res = new Response(responseString);
                if (res.okData()) {
                    JSONObject map = JSON.parseObject(res.getContentString());
                    String startAddress = map.getString("start_address");
                    String endAddress = map.getString("end_address");
                    String line_price = map.getString("line_price");
                    String real_total_price = map.getString("real_total_price");
                    // create_time is read but not shown.
                    int orderTime = map.getInteger("create_time");

                    Integer jlOrderDis = 0;
                    String jlOrderDisStr = map.getString("travel_mileage");
                    // Both mileage fields fall back to 0 when the server omits them or sends them
                    // empty.
                    if (!TextUtils.isEmpty(jlOrderDisStr)) {
                        jlOrderDis = Integer.valueOf(jlOrderDisStr);
                    }
                    Integer dlOrderDis = 0;
                    String dlOrderDisStr = map.getString("total_mileage");
                    if (!TextUtils.isEmpty(dlOrderDisStr)) {
                        dlOrderDis = Integer.valueOf(dlOrderDisStr);
                    }

                    String stime = map.getString("stime");
                    // A missing start or end time is replaced by the current epoch second, so a
                    // missing end time measures the trip up to now.
                    if (TextUtils.isEmpty(stime)) {
                        stime = (System.currentTimeMillis() / 1000) + "";
                    }
                    String etime = map.getString("etime");
                    if (TextUtils.isEmpty(etime)) {
                        etime = (System.currentTimeMillis() / 1000) + "";
                    }

                    // An empty or zero real_total_price shows the "meter price" label instead of a
                    // number.
                    if (TextUtils.isEmpty(real_total_price) || Double.parseDouble(real_total_price) == 0) {
                        tvPrice.setText("记表价");
                    } else {
                        tvPrice.setText(real_total_price);
                    }
                    tvStartAddress.setText(startAddress);
                    tvEndAddress.setText(endAddress);
                    // The times are epoch seconds, and the difference is shown in whole minutes.
                    // For example, stime 1000 and etime 1600 give 10.
                    int time = (Integer.valueOf(etime) - Integer.valueOf(stime)) / 60;
                    tvTime.setText(String.valueOf(time));
                } else {
                    // When the response is not OK, a dialog offers to run getData again. Each
                    // retry makes a fresh request, and the dialog has no negative button.
                    new AlertDialog.Builder(mContext).setMessage("重新加载").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getData();
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Adds 20 for each started 10000 beyond the first 10000, recursing once per step. 10000 gives
     * 0, 10001 gives 20, 20000 gives 20, and 25000 gives 40. Zero or negative input gives 0.
     */
    private int iterationPrice(int l) {
        int i = l - 10000;
        int sum = 0;
        if (i > 0) {
            sum += 20;
            sum += iterationPrice(i);
        }
        return sum;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The first back press returns "continueOrder"; repeat events from a held key go
                // to the superclass.
                if (event.getRepeatCount() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("data", "continueOrder");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Intent intent = new Intent();
        intent.putExtra("data", "offWork");
        setResult(Activity.RESULT_OK, intent);
        super.onDestroy();
    }

    /**
     * tv_open_wx is bound only to this click method and has no field.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_offWork, R.id.tv_continueOrder, R.id.tv_open_wx})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_titile_back:
                intent.putExtra("data", "continueOrder");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_offWork:
                intent.putExtra("data", "offWork");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_continueOrder:
                intent.putExtra("data", "continueOrder");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_open_wx:
                FeatureFunction.startWechatAPP(mContext);
                break;
        }
    }
}
