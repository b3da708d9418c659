package com.telnonor.spider.utils.alipay;

/**
 * Hears how an Alipay payment ended, as {@link com.telnonor.spider.common.pay.OnAliPayResultCallBack}.
 */
public interface OnAliPayResultCallBack extends com.telnonor.spider.common.pay.OnAliPayResultCallBack {
}
