/*
 * Carries one voucher's data between the voucher screens as a Serializable Intent extra, with only
 * getters and setters and no logic. ApplyRefundActivity reads its order_sn and price in place of
 * its own extras when the voucher is passed, so those two must be set whenever a voucher goes to
 * the refund screen.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

import java.io.Serializable;

/**
 * A voucher of mine, or one offered on the coupon market: the seller, the voucher, its prices,
 * count and state; handed between the voucher screens as the extra "flag_my_voucher".
 */
public class MyVoucherBean implements Serializable {

    /**
     * Every field is a primitive or a String, so Java serialization of the whole object succeeds
     * without needing any other Serializable type.
     */
    private String id;
    private String business_id;
    /**
     * order_sn is the number a refund request sends; x_order_sn is a separate field, and nothing
     * here links the two.
     */
    private String order_sn;
    private String x_order_sn;
    private String seller_name;
    private String voucher_name;
    private String voucher_id;
    /**
     * type, htype, count, status and score are ints that read 0 when absent; status and
     * statusMessage are set independently, so nothing keeps the text in step with the number.
     */
    private int type;
    private int htype;
    private int count;
    private int status;
    private String statusMessage;
    /**
     * needpay reads false when never set.
     */
    private boolean needpay;
    private String code;
    /**
     * price, promotion_price and cash are strings, needmoney is a double and useneedmoney a string
     * again, so the strings must be parsed while needmoney can be used as it is.
     */
    private String price;
    private String promotion_price;
    private String cash;
    /**
     * needmoney is 0.0 when absent, which cannot be told apart from a real zero.
     */
    private double needmoney;
    private String useneedmoney;
    /**
     * coinvalues is an int, so a fractional coin value cannot be held here.
     */
    private int coinvalues;
    /**
     * discountpoint and saleDiscount are strings and must be parsed before any arithmetic.
     */
    private String discountpoint;
    private String saleDiscount;
    private int score;
    private String rule;
    /**
     * picture is a single string here, unlike Favorite's list of picture beans.
     */
    private String picture;
    private String district;
    private String address;
    /**
     * lat and lng are strings, while MapUtil and LatLng take doubles, so Double.parseDouble is
     * needed first, and it throws on null or malformed text.
     */
    private String lat;
    private String lng;
    /**
     * addtime, over_time and saletime are strings; comparing them as text orders them correctly
     * only if their format is fixed-width.
     */
    private String addtime;
    private String over_time;
    private String saletime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    /**
     * Read by ApplyRefundActivity as the order number; it may be null if never set.
     */
    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getX_order_sn() {
        return x_order_sn;
    }

    public void setX_order_sn(String x_order_sn) {
        this.x_order_sn = x_order_sn;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getVoucher_name() {
        return voucher_name;
    }

    public void setVoucher_name(String voucher_name) {
        this.voucher_name = voucher_name;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHtype() {
        return htype;
    }

    public void setHtype(int htype) {
        this.htype = htype;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public boolean isNeedpay() {
        return needpay;
    }

    public void setNeedpay(boolean needpay) {
        this.needpay = needpay;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Read by ApplyRefundActivity as the refund amount it displays.
     */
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

    public String getUseneedmoney() {
        return useneedmoney;
    }

    public void setUseneedmoney(String useneedmoney) {
        this.useneedmoney = useneedmoney;
    }

    public int getCoinvalues() {
        return coinvalues;
    }

    public void setCoinvalues(int coinvalues) {
        this.coinvalues = coinvalues;
    }

    public String getDiscountpoint() {
        return discountpoint;
    }

    public void setDiscountpoint(String discountpoint) {
        this.discountpoint = discountpoint;
    }

    public String getSaleDiscount() {
        return saleDiscount;
    }

    public void setSaleDiscount(String saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getSaletime() {
        return saletime;
    }

    public void setSaletime(String saletime) {
        this.saletime = saletime;
    }
}
