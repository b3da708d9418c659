/*
 * Read-only answer to a voucher use: success tells whether it went through, and every price, the
 * rate and both times arrive as strings that are shown as received.
 */
package com.telnonor.spider.main.home.manage.bean;

import java.io.Serializable;

/**
 * The result of a voucher used at a shop (scanned or typed code): the voucher, prices, the
 * service fee and its rate, and the times.
 */
public class PayOrderInfo implements Serializable {
    /**
     * Reads false when the server leaves it out, as for any unset boolean field.
     */
    private boolean success;
    private String orderNo;
    private String title;
    private String originalPrice;
    private String promotionPrice;
    private String serverPrice;
    private String rate;
    private String exchangeTime;
    private String useTime;

    public boolean isSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getServerPrice() {
        return serverPrice;
    }

    public String getRate() {
        return rate;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getUseTime() {
        return useTime;
    }
}
