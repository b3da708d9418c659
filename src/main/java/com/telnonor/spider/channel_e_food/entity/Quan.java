/*
 * Carries one deal's listing data as strings and moves it between Android components through a
 * Parcel. Values are stored exactly as set, and only getPromotion_price changes what it returns,
 * putting a minimum price in place of a zero one. writeToParcel and the Parcel constructor walk
 * all fifteen fields in one fixed order, which must stay identical in both.
 */
package com.telnonor.spider.channel_e_food.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Quan implements Parcelable {
    private String address;
    private String vld;
    private String score;
    private String rule;
    private String id;
    private String titles;
    private String price;
    private String promotion_price;
    private String limited;// 限购数量
    private String stock;// 库存
    private String increase;
    // 折扣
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

    /**
     * Parses the stored text as a double and returns "0.01" when it equals zero, so "0", "0.0" and
     * "0.00" all come back as "0.01" while "12.5" is returned unchanged. Null or empty text skips
     * the parse and is returned as is, and text that is not a number makes Double.valueOf throw
     * NumberFormatException.
     */
    public String getPromotion_price() {
        if (!TextUtils.isEmpty(promotion_price) && Double.valueOf(promotion_price) == 0.00) {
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

    /**
     * The no-argument constructor leaves every field null until the setters fill it.
     */
    public Quan() {
    }

    /**
     * Writes the raw promotion_price field, not the getter's result, so a zero price crosses the
     * parcel as zero and only turns into 0.01 when it is read through getPromotion_price again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
     * Reads strings back in the exact order writeToParcel wrote them, so swapping two lines on one
     * side would put each value into its neighbour's field without any error.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a Quan, or an array of them, from a parcel, and the array slots start
     * out null.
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
