/*
 * Receives the Alipay status string, which AliPayTools routes to onSuccess for "9000" and to
 * onError for anything else.
 */
package com.telnonor.spider.common.pay;

public interface OnAliPayResultCallBack {

    void onSuccess(String resultStatus);
    void onError(String resultStatus);
}
