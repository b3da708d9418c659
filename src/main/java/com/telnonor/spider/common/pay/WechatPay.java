/*
 * Drives WeChat payments through the WeChat OpenSDK using one process-wide instance. init must run
 * before getInstance, which otherwise returns null. doPay checks that WeChat is installed and new
 * enough, parses the JSON parameter string, checks five required fields, then builds a PayReq and
 * sends it. The result does not come back from doPay; whatever receives WeChat's response must
 * pass its code to onResp, which maps it to the stored callback and then clears it. That way each
 * doPay gets at most one result.
 */
package com.telnonor.spider.common.pay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付工具类
 * <p>
 */
public class WechatPay {

    private WechatPayResultCallBack mCallback;
    private static WechatPay sMWechatPay;
    /**
     * 保存privoder返回的微信pay参数构建
     */
    private String mPayParam;
    private IWXAPI mWXApi;

    /**
     * 失败原因 未安装或版本过低
     */
    public static final int NO_OR_LOW_WX = 1;
    /**
     * 失败原因 错误抛出异常
     */
    public static final int ERROR_PAY = 3;
    /**
     * 失败原因 参数格式有误
     */
    public static final int ERROR_PAY_PARAM = 2;

    public interface WechatPayResultCallBack {
        /**
         * 结果回调
         */
        void onSuccess();

        /**
         * 取消回调
         */
        void onCancel();

        /**
         * 错误回调
         *
         * @param error
         */
        void onError(int error);
    }

    public WechatPay(Context context, String mWechatKey) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        // 将应用的appId注册到微信
        mWXApi.registerApp(mWechatKey);
    }

    /**
     * 初始化单例 一个工程中仅使用一次
     * 建议在Application中调用（推荐）
     *
     * @param context
     * @param mWechatKey  key
     */
    public static void init(final Context context, String mWechatKey) {
        // Only the first call creates the instance; later calls with another key are ignored.
        if (sMWechatPay == null) {
            sMWechatPay = new WechatPay(context, mWechatKey);
        }
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static WechatPay getInstance() {
        return sMWechatPay;
    }

    /**
     * 获取一个微信api实例
     *
     * @return
     */
    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * 微信支付方法
     *
     * @param params   有privoder返回的js配置attr的值构成的json字符串
     * @param callback 结果回调
     */
    public void doPay(String params, WechatPayResultCallBack callback) {
        //将结果回调和parmas重新赋值
        mPayParam = params;
        mCallback = callback;
        //检测是否安装微信相关东西 不安装不能调起
        if (!check()) {
            // The callback is optional, and every failure path returns before any request is sent.
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        //构建微信bean 把privoder返回的字符串转换成json
        JSONObject jsonObject = null;
        try {
            // A string that is not valid JSON is reported as ERROR_PAY_PARAM, the same code used
            // for missing fields.
            jsonObject = new JSONObject(mPayParam);
        } catch (JSONException e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        //解析数据做检测
        if (TextUtils.isEmpty(jsonObject.optString("partnerid"))
                || TextUtils.isEmpty(jsonObject.optString("prepay_id"))
                || TextUtils.isEmpty(jsonObject.optString("noncestr"))
                || TextUtils.isEmpty(jsonObject.optString("timestamp"))
                || TextUtils.isEmpty(jsonObject.optString("paySign"))) {
            // Reached when any of partnerid, prepay_id, noncestr, timestamp or paySign is absent
            // or empty, since optString yields "" for a missing key.
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        // appId and packageValue are fixed literals. The other five fields are copied from the
        // checked JSON, for example "prepay_id" into prepayId.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = jsonObject.optString("partnerid");
        request.prepayId = jsonObject.optString("prepay_id");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = jsonObject.optString("noncestr");
        request.timeStamp = jsonObject.optString("timestamp");
        request.sign = jsonObject.optString("paySign");

        // sendReq only launches WeChat, and the payment outcome arrives later through onResp.
        mWXApi.sendReq(request);
    }

    /**
     * 微信失败回调，结果通知
     *
     * @param respCode -1 发生错误<p> -2 操作被取消<p> 成功0
     */
    public void onResp(int respCode) {
        // Ignored when init never ran or the callback was already consumed. A code other than 0,
        // -1 or -2 still clears the callback without notifying it.
        if (sMWechatPay != null && mCallback != null) {
            if (respCode == 0) {
                mCallback.onSuccess();
            } else if (respCode == -1) {
                mCallback.onError(ERROR_PAY);
            } else if (respCode == -2) {
                mCallback.onCancel();
            }
            mCallback = null;
        }
    }

    /**
     * 判断微信是否支持API
     *
     * @return
     */
    private boolean check() {
        // Both conditions must hold: WeChat is installed and it reports at least the fixed minimum
        // supported API level.
        return mWXApi.isWXAppInstalled()
                && mWXApi.getWXAppSupportAPI() >= 570425345;
    }

}
