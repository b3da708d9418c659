package com.telnonor.spider.utils.alipay;

/**
 * Pays an order with Alipay, as {@link com.telnonor.spider.common.pay.AliPayTools}.
 */
public class AliPayTools extends com.telnonor.spider.common.pay.AliPayTools {
}
