/*
 * Shows a bottom sheet when the passenger reaches the destination: it loads the order detail,
 * shows a reference and an actual fare, then offers either a finish button plus an open-WeChat
 * shortcut or payment buttons. setOrderId must run first, because its success handler fills
 * orderSn, total and subject, which aliPay later reads. Alipay and WeChat payments first get pay
 * data from the server and pass it to their SDKs, while the Zhima choice opens a PayFragment.
 * Every successful payment dismisses the dialog and reports false to PaySuccees; the submit button
 * reports true.
 */
package com.telnonor.spider.channel_b_car;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.alipay.AliPayTools;
import com.telnonor.spider.utils.alipay.OnAliPayResultCallBack;
import com.telnonor.spider.common.pay.WechatPay;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.widget.BottomDialog;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;

/**
 * 送达乘客目的地
 */
public class ArrivePassengerDestinationDialog extends BottomDialog implements View.OnClickListener {

    private View mView;
    private TextView tvSubmit;
    private TextView tvOpenWX;
    /**
     * Told when the dialog ends: true from the submit button, false after any successful payment.
     * Cancel calls nothing.
     */
    private PaySuccees paySuccees;
    private TextView tvPriceReference;  //参考价格
    private TextView tvPriceRealityTitle;
    private TextView tvPriceReality; //实际价格
    private LinearLayout ll_price;
    private LinearLayout ll_price_reality;
    private ProgressBar progressBar;
    private ProgressBar progressBarPay;
    private LinearLayout ll_pay;
    private LinearLayout ll_pay_type;
    private TextView tvAliPay;
    private TextView tvWXPay;
    private TextView tvZMPay;
    /**
     * These three stay null until the order detail arrives with a paid order; aliPay sends them as
     * they are.
     */
    private String orderSn;
    private String total;
    private String subject;
    /**
     * The constructor casts the activity, so passing a plain Activity throws ClassCastException.
     * The Zhima path needs its support fragment manager.
     */
    private AppCompatActivity context;

    public ArrivePassengerDestinationDialog(Activity activity, PaySuccees paySuccees) {
        super(activity, R.style.ActionSheetDialogStyle);
        // Neither an outside touch nor back closes the sheet; only cancel, submit or a successful
        // payment does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        context = (AppCompatActivity) activity;
        this.paySuccees = paySuccees;
        mView = getLayoutInflater().inflate(R.layout.dialog_arrive_destination_passenger, null);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvSubmit = (TextView) mView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvOpenWX = (TextView) mView.findViewById(R.id.tv_open_wx);
        tvOpenWX.setOnClickListener(this);
        tvPriceReference = (TextView) mView.findViewById(R.id.tv_price_reference);
        tvPriceRealityTitle = (TextView) mView.findViewById(R.id.tv_price_reality_title);
        tvPriceReality = (TextView) mView.findViewById(R.id.tv_price_reality);
        ll_price = (LinearLayout) mView.findViewById(R.id.ll_price);
        ll_price_reality = (LinearLayout) mView.findViewById(R.id.ll_price_reality);
        progressBar = (ProgressBar) mView.findViewById(R.id.progressbar);
        progressBarPay = (ProgressBar) mView.findViewById(R.id.progressbar_pay);
        ll_pay = (LinearLayout) mView.findViewById(R.id.ll_pay);
        ll_pay_type = (LinearLayout) mView.findViewById(R.id.ll_pay_type);
        tvAliPay = (TextView) mView.findViewById(R.id.tv_pay_ali);
        tvAliPay.setOnClickListener(this);
        tvWXPay = (TextView) mView.findViewById(R.id.tv_pay_wx);
        tvWXPay.setOnClickListener(this);
        tvZMPay = (TextView) mView.findViewById(R.id.tv_pay_zm);
        tvZMPay.setOnClickListener(this);
        setContentView(mView);
    }

    /**
     * 设置参考价格与实际价格
     *
     * @param price   实际支付价格
     * @param mileage 里程
     */
    private void setPrice(double price, int mileage, int timer) {
        // A price of 0 means no fare to show: the label replaces the reference price, and the
        // actual-price row is hidden but its text is left as it was.
        if (price == 0) {
            tvPriceReference.setText("计价表");
            ll_price_reality.setVisibility(View.GONE);
        } else {
            int mileagea = Integer.valueOf(mileage); //总里程 米
            double priceDocument = 10;
            if (mileagea > 3000) {
                // The base is 10 for up to 3000 m, plus 2 for each started kilometre beyond that,
                // using integer division. For example, 4500 m gives (1500/1000 + 1) * 2 + 10 =
                // 14.0, and 3001 m gives 12.0.
                priceDocument = ((mileagea - 3000) / 1000 + 1) * 2.0 + priceDocument;
                BigDecimal b = new BigDecimal(priceDocument);
                // Rounds half-up to two decimals before the value is shown.
                priceDocument = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            tvPriceReference.setText(String.valueOf(priceDocument));
            tvPriceReality.setText(String.valueOf(price));
        }
    }

    /**
     * Posts order_id and order_type to the order-detail endpoint. While the request runs, a
     * spinner replaces the price rows, and the response decides both the prices and which buttons
     * appear.
     */
    public void setOrderId(String orderId, final String orderType) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("order_type", orderType);
        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.GONE);
                ll_price_reality.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
                ll_price.setVisibility(View.VISIBLE);
                // B3 orders keep the actual-price row hidden after loading, since onStart hid it.
                if (!orderType.equals("B3")) { //不是免费
                    ll_price_reality.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    String line_price = jsonObject.getString("line_price");//预估价格
                    String allow_pay_types = jsonObject.getString("allow_pay_types"); //支付方式
                    String total_money = jsonObject.getString("real_total_price");//总支付价格
                    String stime = jsonObject.getString("stime");
                    String etime = jsonObject.getString("etime");
                    // Missing start or end times fall back to the current epoch second, so the
                    // parseInt calls below get a number; if both are missing, the duration is
                    // about 0.
                    stime = TextUtils.isEmpty(stime) ? System.currentTimeMillis() / 1000 + "" : stime;
                    etime = TextUtils.isEmpty(etime) ? System.currentTimeMillis() / 1000 + "" : etime;
                    int mileage_a = 0;
                    String mileage_end = jsonObject.getString("travel_mileage");//行进多少m
                    if (!TextUtils.isEmpty(mileage_end)) {
                        mileage_a = Integer.valueOf(mileage_end);
                    }
                    int mileage_a_total = 0;
                    String mileage_end_total = jsonObject.getString("total_mileage");//行进多少m
                    if (!TextUtils.isEmpty(mileage_end_total)) {
                        mileage_a_total = Integer.valueOf(mileage_end_total);
                    }
                    // total_mileage wins when it is non-zero. For example, travel 2500 and total 0
                    // gives 2500, while travel 2500 and total 2800 gives 2800.
                    mileage_a = mileage_a_total != 0 ? mileage_a_total : mileage_a;

                    // Blanking the total for B3 sends it to setPrice(0, 0, 0) below.
                    if (orderType.equals("B3")) {
                        total_money = ""; //拼车免费
                    }
                    // Only a non-empty, non-zero total shows the distance title and the two
                    // prices.
                    if (!TextUtils.isEmpty(total_money) && Double.parseDouble(total_money) != 0) {
                        int stime_int = Integer.parseInt(stime);
                        int etime_int = Integer.parseInt(etime);

                        // Distance is whole kilometres plus one, so 2500 m shows 3 and 3000 m
                        // shows 4.
                        tvPriceRealityTitle.setText("本次行驶约" + (mileage_a / 1000 + 1) + "公里" + ",应支付专车费 ");
                        // The third argument is the trip length in minutes, from epoch seconds:
                        // 600 s apart gives 10.
                        setPrice(Double.parseDouble(total_money), mileage_a, (etime_int - stime_int) / 60);
                    } else {
                        setPrice(0, 0, 0);
                    }
                    // A "0" in the allowed pay types, or a total of exactly "0", means no online
                    // payment, so only submit and open-WeChat are shown.
                    if (allow_pay_types.contains("0") || total_money.equals("0")) { //免费支付
                        tvOpenWX.setVisibility(View.VISIBLE);
                        tvSubmit.setVisibility(View.VISIBLE);
                        ll_pay.setVisibility(View.GONE);
                    } else{
                        tvOpenWX.setVisibility(View.GONE);
                        tvSubmit.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.VISIBLE);

                        // Codes "1", "2" and "3" show Alipay, WeChat and Zhima; these match the
                        // pay_type that aliPay sends.
                        tvAliPay.setVisibility(allow_pay_types.contains("1") ? View.VISIBLE : View.GONE);
                        tvWXPay.setVisibility(allow_pay_types.contains("2") ? View.VISIBLE : View.GONE);
                        tvZMPay.setVisibility(allow_pay_types.contains("3") ? View.VISIBLE : View.GONE);
                        // This branch is the only place these fields are set for aliPay.
                        orderSn = jsonObject.getString("order_sn");
                        total = total_money;

                        String ordertype = jsonObject.getString("car_type");
                        // car_type sets the payment subject text; any value other than 0 to 3 gets
                        // the same subject as "3".
                        switch (ordertype) {
                            case "0":
                                subject = "优享车";
                                break;
                            case "1":
                                subject = "摩托车";
                                break;
                            case "2":
                                subject = "三轮车";
                                break;
                            case "3":
                                subject = "专车";
                                break;
                            default:
                                subject = "专车";
                                break;
                        }
                    }
                } else {
                    // When the server rejects the request, or the call fails below, the meter
                    // label shows and no fare appears.
                    setPrice(0, 0, 0);  //失败
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                setPrice(0, 0, 0);  //失败
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Submit dismisses and then reports true. Cancel only dismisses.
        switch (v.getId()) {
            case R.id.tv_open_wx:
                FeatureFunction.startWechatAPP(context);
                break;
            case R.id.tv_submit:
                dismiss();
                paySuccees.succees(true);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_pay_ali: //支付宝支付
                // All three pay buttons go through aliPay; the code passed is the pay type.
                aliPay(1);
                break;
            case R.id.tv_pay_wx: //微信支付
                aliPay(2);
                break;
            case R.id.tv_pay_zm: //芝麻支付
                aliPay(3);
                break;
        }
    }


    /**
     * Type 3 opens PayFragment with the order as a JSON bundle. Types 1 and 2 first post to
     * /pay/Pay/pay, then pass the returned content to Alipay or WeChat.
     */
    private void aliPay(int pay_type) {
        if (pay_type == 3) { //芝麻支付

            Bundle bundle = new Bundle();
            bundle.putString("extra_content", "支付：¥ " + total);
            // The order JSON has the same four keys as the server request in the other branch,
            // with pay_type fixed to "3".
            bundle.putString("extra_order_msg", "{\"order_sn\":\"" + orderSn + "\",\"pay_type\":\"3\",\"total_amount\":\"" + total
                    + "\",\"subject\":\"" + subject + "\"}");

            PayFragment payFragment = new PayFragment();
            payFragment.setArguments(bundle);
            // Success dismisses and reports false, the same as the other two payment paths;
            // failure only shows a toast and keeps the dialog open.
            payFragment.setPayCallBack(new PayFragment.PayCallBack() {
                @Override
                public void paySuccess() {
                    ArrivePassengerDestinationDialog.this.dismiss();
                    paySuccees.succees(false);
                    Toasty.success(context, "支付成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void payFailure() {
                    Toasty.error(context, "取消支付", Toast.LENGTH_SHORT).show();
                }
            });
            payFragment.show(context.getSupportFragmentManager(), "Pay");
        } else { //支付宝或者微信支付
            RequestParams params = new RequestParams();
            params.put("order_sn", orderSn);
            params.put("pay_type", String.valueOf(pay_type));
            params.put("total_amount", total);
            params.put("subject", subject);
            SpiderAsyncHttpClient.post("/pay/Pay/pay", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // Hiding the pay buttons while the request runs stops a second tap until
                    // onFinish shows them again.
                    progressBarPay.setVisibility(View.VISIBLE);
                    ll_pay_type.setVisibility(View.GONE);
                }

                @Override
                public void onFinish() {
                    progressBarPay.setVisibility(View.GONE);
                    ll_pay_type.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    progressBarPay.setVisibility(View.GONE);
                    ll_pay_type.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    progressBarPay.setVisibility(View.GONE);
                    ll_pay_type.setVisibility(View.VISIBLE);

                    LogUtil.dTag("ArrivePassengerDestinationDialog", "订单信息：" + responseString);

                    Response response = new Response(responseString);
                    // The content string is passed unchanged: as the order string to Alipay, or as
                    // the pay request to WeChat.
                    if (response.okData()) {
                        String contentString = response.getContentString();
                        if (pay_type == 1) {
                            AliPayTools.aliPay(context, contentString, new OnAliPayResultCallBack() {
                                @Override
                                public void onSuccess(String result) {
                                    ArrivePassengerDestinationDialog.this.dismiss();
                                    paySuccees.succees(false);
                                    Toasty.success(context, "支付成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    Toasty.error(context, "支付失败:" + errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (pay_type == 2) {
                            // WechatPay is initialised just before each WeChat payment, so
                            // getInstance has a context and app id.
                            WechatPay.init(context, "WECHAT_APP_ID");
                            WechatPay.getInstance().doPay(contentString, new WechatPay.WechatPayResultCallBack() {
                                @Override
                                public void onSuccess() {
                                    ArrivePassengerDestinationDialog.this.dismiss();
                                    paySuccees.succees(false);
                                    Toasty.success(context, "支付成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(int errorCode) {
                                    Toasty.error(context, "支付失败:" + errorCode, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel() {
                                    Toasty.error(context, "取消支付", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        // Only a rejected pay request shows this; a transport failure just brings
                        // the buttons back.
                        Toasty.error(context, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * isCancel is true only from the submit button; payment success passes false.
     */
    public interface PaySuccees {
        void succees(boolean isCancel);
    }
}
