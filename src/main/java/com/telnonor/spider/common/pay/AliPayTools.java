/*
 * Runs an Alipay payment off the calling thread and hands the outcome back through a Handler.
 * aliPay stores the callback in a static field, then starts a new thread that calls PayTask.payV2
 * and posts the returned result map as an SDK_PAY_FLAG message. The Handler wraps the map in
 * PayResult and calls onSuccess only for status "9000", otherwise onError. Because the callback is
 * static, a second aliPay call before the first result arrives replaces the callback that both
 * results go to.
 */
package com.telnonor.spider.common.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayTools {

    private final static int SDK_PAY_FLAG = 1;
    /**
     * Shared by every call and read later by the Handler, so it must be set before the payment
     * thread posts its message.
     */
    private static OnAliPayResultCallBack sOnRequestListener;

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                       sOnRequestListener .onSuccess(resultStatus);
                    } else {
                        // Any status other than "9000", including a null status, lands here.
                        sOnRequestListener .onError(resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static void aliPay(final Activity activity,final String orderInfo,OnAliPayResultCallBack aliPayResultCallBack){

        sOnRequestListener=aliPayResultCallBack;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask aliPay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // rather than the caller's.
                Map<String, String> result = aliPay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
