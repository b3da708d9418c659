/*
 * Carries five string fields with getters and setters and no logic, and is neither Serializable
 * nor Parcelable.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

/**
 * The detail of a wallet record: amount, how and when it was paid, the receiver and trade number.
 */
public class WalletTradingRecodeDetail {

    /**
     * money is a string like the rest, so any sum or comparison must parse it and allow for null.
     */
    private String money;
    /**
     * pay_type is kept as text; nothing here maps it to a fixed set of values.
     */
    private String pay_type;
    private String pay_time;
    private String receivables;
    private String trade_no;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getReceivables() {
        return receivables;
    }

    public void setReceivables(String receivables) {
        this.receivables = receivables;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
