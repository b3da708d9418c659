/*
 * Exposes the common PayResult here; the constructor passes the SDK's raw result map straight to
 * it.
 */
package com.telnonor.spider.utils.alipay;

import java.util.Map;

/**
 * What the Alipay SDK answered, as {@link com.telnonor.spider.common.pay.PayResult}
 * ("9000" is paid).
 */
public class PayResult extends com.telnonor.spider.common.pay.PayResult {

    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
