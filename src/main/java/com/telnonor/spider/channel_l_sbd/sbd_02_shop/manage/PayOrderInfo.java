/*
 * Holds the paid order that TwoCodeHandler builds from the server answer after a scan and passes
 * to the payment result screen. It is Serializable so that it can travel in that jump. All amounts
 * and times are text; only pay_type is an int.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import java.io.Serializable;

/**
 * A voucher order paid to my shop: what was bought, the prices, the rate, how and when it was
 * paid; handed on as the extra "flag_pay_order_info".
 */
public class PayOrderInfo implements Serializable {

    private String id;
    /**
     * The order number is text, so long numbers and any letters survive as given.
     */
    private String order_sn;
    private String name;
    private String goods_name;
    private String price;
    private String promotion_price;
    /**
     * rate and ratePrice are stored as given. Nothing here derives ratePrice from price and rate,
     * so keeping them consistent is up to whoever sets them.
     */
    private String rate;
    private String ratePrice;
    /**
     * An int that defaults to 0 when never set; no meaning for its values is defined in this
     * class.
     */
    private int pay_type;
    /**
     * Four separate times are kept as text with no format enforced: payment, creation, exchange
     * and use. Each stays null until set.
     */
    private String pay_time;
    private String createtime;
    private String exchange_time;
    private String use_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRatePrice() {
        return ratePrice;
    }

    public void setRatePrice(String ratePrice) {
        this.ratePrice = ratePrice;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getExchange_time() {
        return exchange_time;
    }

    public void setExchange_time(String exchange_time) {
        this.exchange_time = exchange_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}
