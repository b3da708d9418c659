/*
 * Holds one order record as plain fields, each with a getter and a setter, and has no logic of its
 * own: nothing is checked, trimmed or converted when set, and every setter simply replaces its
 * field. Most money amounts are kept as text exactly as given, so code that sums or compares them
 * must parse them first. Only needmoney is a double and coinvalues an int. Being Serializable, a
 * whole instance can be written through Java serialization, for example into a Bundle, as long as
 * its String and primitive fields are all it holds.
 */
package com.telnonor.spider.channel_l_sbd.sbd_03_order.bean;

import java.io.Serializable;

/**
 * A consumption or income order of the order lists: the goods or voucher bought, its prices,
 * state (status, pay_status) and kind (type; v_source/v_type of the voucher).
 */
public class OrderGalvaLiaNew implements Serializable {

    /**
     * Text identifiers are kept as given; null until set, and never checked for blank or duplicate
     * values.
     */
    private String id;
    private String order_sn;
    private String business_id;
    private String seller_name;
    private String name;
    /**
     * The int codes here and below start at 0 when never set, so an unset code can't be told apart
     * from a real 0.
     */
    private int type;
    private int status;
    /**
     * Free text that accompanies status; nothing keeps the two in step, so each must be set on its
     * own.
     */
    private String status_msg;
    private int pay_status;
    /**
     * The time is held as text in whatever format it was set with; no parsing or ordering is done
     * here.
     */
    private String pay_time;
    private String goods_id;
    private String goods_name;
    /**
     * The quantity is a String, not a number, so "2" must be parsed before any arithmetic.
     */
    private String goods_num;
    /**
     * The prices, cash and rate fields are all text. Comparing them as strings orders "10.00"
     * before "9.00", so parse them first.
     */
    private String goods_price;
    private String goods_promotion_price;
    private String price;
    private String cash;
    /**
     * This is the only double amount. Binary floating point can't hold most cents exactly, for
     * example 0.1, so round it before showing or comparing it.
     */
    private double needmoney;
    /**
     * This is a whole-number count that defaults to 0 when unset.
     */
    private int coinvalues;
    private String saleDiscount;
    private String rate;
    private String rate_price;
    private String remark;
    private String rule;
    private String code;
    private String picture;
    private String district;
    private String createtime;
    /**
     * This is the voucher's expiry as text. Its format isn't enforced here.
     */
    private String v_overtime;
    /**
     * The voucher source and kind codes default to 0 when absent, like type and status.
     */
    private int v_source;
    private int v_type;

    /**
     * Each accessor below returns or replaces one field exactly as stored, with no copying or
     * validation.
     */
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

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public void setGoods_promotion_price(String goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public double getNeedmoney() {
        return needmoney;
    }

    public void setNeedmoney(double needmoney) {
        this.needmoney = needmoney;
    }

    public int getCoinvalues() {
        return coinvalues;
    }

    public void setCoinvalues(int coinvalues) {
        this.coinvalues = coinvalues;
    }

    public String getSaleDiscount() {
        return saleDiscount;
    }

    public void setSaleDiscount(String saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRate_price() {
        return rate_price;
    }

    public void setRate_price(String rate_price) {
        this.rate_price = rate_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getV_overtime() {
        return v_overtime;
    }

    public void setV_overtime(String v_overtime) {
        this.v_overtime = v_overtime;
    }

    public int getV_source() {
        return v_source;
    }

    public void setV_source(int v_source) {
        this.v_source = v_source;
    }

    public int getV_type() {
        return v_type;
    }

    public void setV_type(int v_type) {
        this.v_type = v_type;
    }
}
