/*
 * Holds the fields of a prepared payment order as plain strings that are only stored and read back
 * through getters and setters; nothing here checks, parses or derives a value.
 */
package com.telnonor.spider.main.home.bean;

/**
 * The WeChat Pay order the server prepares: the SDK's request fields.
 */
public class PreOrderData {
    private String partnerid;
    private String prepay_id;
    private String noncestr;
    /**
     * The timestamp is kept as a string rather than a number, so it is passed on exactly as
     * received, with no parsing.
     */
    private String timestamp;
    private String paySign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
