/*
 * Reads resultStatus and result out of the raw result map once, at construction; a null map or a
 * missing key leaves that value null, and nothing can change them later.
 */
package com.telnonor.spider.common.pay;

import java.util.Map;

/**
 * Alipay's answer to a payment: its status code ("9000" is paid) and result text.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
