/*
 * Holds fifteen string fields describing a voucher offer and lets the object be passed through an
 * Android Parcel. Every value is kept as a String, including prices, counts and the points score,
 * so callers must parse any number they need. Only getPromotion_price changes a value on the way
 * out; every other getter returns its field as stored. writeToParcel and the Parcel constructor
 * move the fields in one fixed order, and CREATOR uses that constructor to rebuild instances.
 */
package com.telnonor.spider.channel_f_recreation.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Quan implements Parcelable {
    /**
     address	描述:优惠内容
     vld	描述:优惠有效期
     score	描述:兑换所需积分
     rule	描述:优惠规则
     id	描述:ID
     titles	描述:产品标题
     price	描述:产品成本价格/原价
     promotion_price	描述:促销价格
     limited	描述:限时
     stock	描述:限量
     increase	描述:已兑换
     discount	描述:优惠折扣
     order_num	描述:累计兑换
     surplus_num	描述:剩余优惠券数量 0-表示已兑完
     use_time	描述:近3日使用领取次数 0-表示未领取
     */
    private String address;
    private String vld;
    private String score;
    private String rule;
    private String id;
    private String titles;
    private String price;
    private String promotion_price;
    private String limited;
    private String stock;
    private String increase;
    private String discount;
    private String order_num;
    private String surplus_num;
    private String use_time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVld() {
        return vld;
    }

    public void setVld(String vld) {
        this.vld = vld;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotion_price() {
        // Turns a numeric zero into "0.01", so "0" or "0.00" comes back as "0.01" while "12.5"
        // comes back as "12.5". Null or empty text skips the parse and is returned unchanged.
        // Non-numeric text such as "abc" makes Double.valueOf throw NumberFormatException. The
        // field itself is never changed, so writeToParcel still writes the raw "0".
        if (!TextUtils.isEmpty(promotion_price) && Double.valueOf(promotion_price) == 0) {
            return "0.01";
        }
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getLimited() {
        return limited;
    }

    public void setLimited(String limited) {
        this.limited = limited;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public Quan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format and must match the reads in the Parcel constructor
        // one for one. Parcel strings carry no names, so adding, removing or reordering a field on
        // one side only would shift every later value into the wrong field.
        dest.writeString(this.address);
        dest.writeString(this.vld);
        dest.writeString(this.score);
        dest.writeString(this.rule);
        dest.writeString(this.id);
        dest.writeString(this.titles);
        dest.writeString(this.price);
        dest.writeString(this.promotion_price);
        dest.writeString(this.limited);
        dest.writeString(this.stock);
        dest.writeString(this.increase);
        dest.writeString(this.discount);
        dest.writeString(this.order_num);
        dest.writeString(this.surplus_num);
        dest.writeString(this.use_time);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, address first and use_time
     * last.
     */
    protected Quan(Parcel in) {
        this.address = in.readString();
        this.vld = in.readString();
        this.score = in.readString();
        this.rule = in.readString();
        this.id = in.readString();
        this.titles = in.readString();
        this.price = in.readString();
        this.promotion_price = in.readString();
        this.limited = in.readString();
        this.stock = in.readString();
        this.increase = in.readString();
        this.discount = in.readString();
        this.order_num = in.readString();
        this.surplus_num = in.readString();
        this.use_time = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Quan objects and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<Quan> CREATOR = new Creator<Quan>() {
        @Override
        public Quan createFromParcel(Parcel source) {
            return new Quan(source);
        }

        @Override
        public Quan[] newArray(int size) {
            return new Quan[size];
        }
    };
}
