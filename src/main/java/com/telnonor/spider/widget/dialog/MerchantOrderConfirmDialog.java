/*
 * A non-cancelable dialog in which the seller chooses how many of an order's vouchers to redeem
 * and confirms it. The constructor builds the view and starts getData at once. getData posts the
 * order and seller id, then fills in the unit price, the maximum count and the consumer uid, and
 * sets the count to that maximum. The plus and minus buttons change the count, which lives only in
 * the text of tvNumber. Confirm posts that count, shows the total on success, records whether
 * every voucher is now used and pushes a message to the consumer. The back icon hands that flag to
 * the listener before closing.
 */
package com.telnonor.spider.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.XmppPush;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

public class MerchantOrderConfirmDialog extends Dialog implements View.OnClickListener  {

    private Context mContext;
    private final LayoutInflater inflater;
    private final View view;
    private String orderSn;
    private ImageView ivBack;
    private LinearLayout llProgress;
    private LinearLayout llSuccess;
    private LinearLayout llContent;
    private TextView tvNumberTime;
    private TextView tvNumber;
    /**
     * Upper bound for the plus button, taken from "max". It stays 0 until getData succeeds, so
     * plus does nothing before then.
     */
    private int maxCount;
    private TextView tvTotalMoney;
    private TextView tvConfirm;
    /**
     * Price of one voucher, taken from "money" and multiplied by the confirmed count to get the
     * total shown.
     */
    private double unitPrice;
    private merchantOrderConfirmListener listener;
    /**
     * Whether every voucher is used. It is set from "useOver" after a successful confirm, reset to
     * false after a rejected one, and passed to the listener when the back icon is tapped.
     */
    private boolean status = false;
    /**
     * Receiver of the push sent after a successful confirm. While it is null or empty, pushSingle
     * sends nothing.
     */
    private String consumerUid;

    /**
     * Within this class only the back icon calls it, passing the current status.
     */
    public interface merchantOrderConfirmListener{
        /**
         * 确认消费后，弹出框消失回调
         * @param useAll  true：使用全部；false：部分使用
         */
        void dissmiss(boolean useAll);
    }

    /**
     * The count request starts inside the constructor, so it runs before the caller can set a
     * listener or show the dialog.
     */
    public MerchantOrderConfirmDialog(@NonNull Context context, String orderSn) {
        super(context);
        mContext = context;

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_merchant_order_confirm,null);

        // A window feature has to be requested before setContentView, so this call must stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With outside touches and the back key both ignored, the back icon is the way out that
        // reports status to the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(view);


        ivBack = view.findViewById(R.id.left_icon);
        ivBack.setOnClickListener(this);
        llProgress = view.findViewById(R.id.ll_progress);
        llContent = view.findViewById(R.id.ll_content);
        llSuccess = view.findViewById(R.id.ll_success);
        tvNumberTime = view.findViewById(R.id.tv_number_time);
        tvNumber = view.findViewById(R.id.tv_number);
        tvTotalMoney = view.findViewById(R.id.tv_total_money);

        view.findViewById(R.id.tv_add).setOnClickListener(this);
        view.findViewById(R.id.tv_minus).setOnClickListener(this);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        this.orderSn = orderSn;

        getData();
    }

    public void setListener(merchantOrderConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * On success the response must carry all four keys money, max, endDate and consumerUid, or the
     * dialog closes. On a rejected response the dialog closes and shows the server message.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("order_sn", orderSn);
        params.put("seller_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/communal/Communal/getConfirmNum", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Only the spinner is shown while the request is pending, so the count buttons
                // cannot be used before maxCount is known.
                llProgress.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                llProgress.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                llSuccess.setVisibility(View.GONE);
                Toasty.error(mContext,"网络错误，请检查网络",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    llProgress.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    llSuccess.setVisibility(View.GONE);

                    JSONObject object = response.getObject();

                    // If any one of the four keys is missing, the dialog closes without a message.
                    if (object.containsKey("money") && object.containsKey("max") &&
                            object.containsKey("endDate") && object.containsKey("consumerUid")) {
                        unitPrice = object.getDoubleValue("money");
                        maxCount = object.getIntValue("max");
                        consumerUid = object.getString("consumerUid");
                        // With max 3 this reads "有3张可用券码 | " followed by the end date and "到期".
                        tvNumberTime.setText("有" + maxCount + "张可用券码 | " + object.getString("endDate") + "到期");
                        // The count starts at the maximum, so confirming without changes redeems
                        // every voucher still available.
                        tvNumber.setText(String.valueOf(maxCount));
                    }else{
                        dismiss();
                    }

                }else{
                    llProgress.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                    llSuccess.setVisibility(View.GONE);
                    dismiss();
                    Toasty.error(mContext,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The count is parsed from the display on every click, including clicks on confirm and
        // back.
        int currentNumber = Integer.valueOf(tvNumber.getText().toString());

        switch (view.getId()) {
            case R.id.tv_minus:
                // Minus never takes the count below 1.
                if (currentNumber > 1) {
                    currentNumber = currentNumber - 1;
                    tvNumber.setText(String.valueOf(currentNumber));
                }
                break;
            case R.id.tv_add:
                // Plus stops at maxCount. With maxCount 3, a tap at 3 leaves the count at 3.
                if (currentNumber < maxCount) {
                    tvNumber.setText(String.valueOf(currentNumber + 1));
                }
                break;

            case R.id.tv_confirm:
                confirm();
                break;

            case R.id.left_icon:
                if (listener != null) {
                    // Reports false unless a successful confirm set useOver to true.
                    listener.dissmiss(status);
                }
                dismiss();
                break;

        }
    }

    /**
     * The count is read once into a local that the callback captures. Taps made while the request
     * runs therefore don't change the total shown.
     */
    private void confirm() {
        int currntNumber = Integer.valueOf(tvNumber.getText().toString());

        RequestParams params = new RequestParams();
        params.put("order_sn", orderSn);
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("num", currntNumber);
        // Disabled until onFinish, so a second tap cannot send a second confirm while one is in
        // flight.
        tvConfirm.setEnabled(false);

        SpiderAsyncHttpClient.post("/communal/Communal/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                tvConfirm.setText("确认消费中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                tvConfirm.setText("确认消费");
                llProgress.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                llSuccess.setVisibility(View.GONE);
                Toasty.error(mContext,"网络错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                tvConfirm.setText("确认消费");

                Response response = new Response(responseString);
                // Success is judged here by ok(). useOver is read from the top level of the raw
                // response string, not from getObject().
                if (response.ok()) {
                    llProgress.setVisibility(View.GONE);
                    llContent.setVisibility(View.GONE);
                    llSuccess.setVisibility(View.VISIBLE);

                    // For example, 2 × 25.5 shows "￥ 51.0", because the double is turned into text
                    // by String.valueOf.
                    tvTotalMoney.setText("￥ " + String.valueOf(currntNumber*unitPrice));

                    JSONObject object = JSON.parseObject(responseString);
                    // If the key is absent, status keeps its earlier value.
                    if (object.containsKey("useOver")){
                        status = object.getBoolean("useOver");
                    }

                    // The consumer is notified only after the server accepts the confirm.
                    pushSingle();


                }else{
                    llProgress.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    llSuccess.setVisibility(View.GONE);
                    Toasty.error(mContext,response.getMsg(),Toast.LENGTH_SHORT).show();

                    // A rejected confirm clears status, so the back icon reports false.
                    status = false;
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the button is always usable again.
                tvConfirm.setEnabled(true);
            }
        });
    }

    /**
     * Sends from a new thread, away from the thread that ran the response callback. A failed send
     * is only printed and leaves the success view as it is.
     */
    private void pushSingle() {
        if (TextUtils.isEmpty(consumerUid)){
            return;
        }
        new Thread() {
            public void run() {
                XmppPush push = new XmppPush();
                // The sender id is the seller's user id, read through the application instance
                // rather than the dialog's context.
                push.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance()))
                        .setPushType(6)    //传入push 的type
                        .setIdentify("商家扫码确认消费");
                String msg = JSON.toJSONString(push);
                try {
                    push.sendMessage(consumerUid, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
