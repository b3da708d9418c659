/*
 * Holds a record made entirely of text fields (prices, discounts, stock and order counts, a rule,
 * a time and a picture list in JSON), filled through setters, and carries it between Android
 * components as a Parcelable. The price and discount getters pass the stored text through
 * NumberUtils.subZeroAndDot, and several of them first replace a null field with "0" and keep that
 * value. getPicUrl parses the picture JSON again on each call. writeToParcel and the Parcel
 * constructor move the raw fields, not the getter results, in one fixed order that both must keep.
 */
package com.telnonor.spider.channel_k_quan.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.channel_l_sbd.utils.NumberUtils;

public class Quan implements Parcelable {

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
    // JSON array of image objects; the first entry's "urlsmall" is used
    private String picUrl;
    private String gameCurrency;
    private String discountTrade;
    private String priceTrade;
    private String promotionPriceTrade;

    public void setPicUrl(String picUrl){
        this.picUrl = picUrl;
    }

    /**
     * Returns "" when nothing is stored; otherwise parses the stored text as a JSON array and
     * reads its first object. For example, [{"urlsmall":"a.jpg"}] yields "a.jpg".
     */
    public String getPicUrl() {
        if (TextUtils.isEmpty(picUrl))
            return "";
        // Malformed JSON, an empty array or a null parse result all raise an exception here, and
        // each of these cases falls through to return "".
        try {
            JSONArray pics = JSON.parseArray(picUrl);
            JSONObject value = pics.getJSONObject(0);
            // If the first object has no "urlsmall" key, getString yields null, and that null is
            // returned as it is.
            return value.getString("urlsmall");
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * The "0" default is written back into the field, so a later writeToParcel sends "0" instead
     * of null.
     */
    public String getGameCurrency() {
        if (gameCurrency == null) {
            gameCurrency = "0";
        }
        return gameCurrency;
    }

    public void setGameCurrency(String gameCurrency) {
        this.gameCurrency = gameCurrency;
    }

    /**
     * As with gameCurrency, a null field is set to "0" before formatting, and this getter,
     * getPriceTrade and getPromotionPriceTrade all store that default.
     */
    public String getDiscountTrade() {
        if (discountTrade == null) {
            discountTrade = "0";
        }
        return NumberUtils.subZeroAndDot(discountTrade);
    }

    public void setDiscountTrade(String discountTrade) {
        this.discountTrade = discountTrade;
    }

    public String getPriceTrade() {
        if (priceTrade == null) {
            priceTrade = "0";
        }
        return NumberUtils.subZeroAndDot(priceTrade);
    }

    public void setPriceTrade(String priceTrade) {
        this.priceTrade = priceTrade;
    }

    public String getPromotionPriceTrade() {
        if (promotionPriceTrade == null) {
            promotionPriceTrade = "0";
        }
        return NumberUtils.subZeroAndDot(promotionPriceTrade);
    }

    public void setPromotionPriceTrade(String promotionPriceTrade) {
        this.promotionPriceTrade = promotionPriceTrade;
    }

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

    /**
     * Unlike the trade prices, price gets no "0" default, so a null field reaches subZeroAndDot as
     * null.
     */
    public String getPrice() {
        return NumberUtils.subZeroAndDot(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * A parsed value of zero is shown as "0.01". For example, "0.00" parses to 0.0 and returns
     * "0.01", while "12.50" goes through subZeroAndDot.
     */
    public String getPromotion_price() {
        // Null or empty text takes this branch, so Double.valueOf below only ever sees non-empty
        // text.
        if (TextUtils.isEmpty(promotion_price))
            return NumberUtils.subZeroAndDot(promotion_price);
        else if (Double.valueOf(promotion_price) == 0)
            return "0.01";
        else return NumberUtils.subZeroAndDot(promotion_price);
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

    /**
     * Same pattern as the trade getters: a null discount is stored as "0" and then formatted.
     */
    public String getDiscount() {
        if (discount == null) discount = "0";
        return NumberUtils.subZeroAndDot(discount);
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
     * Android looks up a public static field named exactly CREATOR to rebuild Quan objects and
     * arrays from a Parcel.
     */
    public static final Creator<Quan> CREATOR = new Creator<Quan>() {
        @Override
        public Quan createFromParcel(Parcel in) {
            return new Quan(in);
        }

        @Override
        public Quan[] newArray(int size) {
            return new Quan[size];
        }
    };

    /**
     * Every field starts as null; the defaulting getters are what supply "0" for the price and
     * discount fields.
     */
    public Quan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The 20 raw fields are written in this order, which the Parcel constructor reads back one
        // to one. picUrl therefore travels as JSON text, and the prices travel unformatted.
        parcel.writeString(address);
        parcel.writeString(vld);
        parcel.writeString(score);
        parcel.writeString(rule);
        parcel.writeString(id);
        parcel.writeString(titles);
        parcel.writeString(price);
        parcel.writeString(promotion_price);
        parcel.writeString(limited);
        parcel.writeString(stock);
        parcel.writeString(increase);
        parcel.writeString(discount);
        parcel.writeString(order_num);
        parcel.writeString(surplus_num);
        parcel.writeString(use_time);
        parcel.writeString(picUrl);
        parcel.writeString(gameCurrency);
        parcel.writeString(discountTrade);
        parcel.writeString(priceTrade);
        parcel.writeString(promotionPriceTrade);
    }

    /**
     * Reads must follow writeToParcel's order exactly. Adding, removing or moving a field in only
     * one of the two methods shifts every later value into the wrong field.
     */
    protected Quan(Parcel in) {
        address = in.readString();
        vld = in.readString();
        score = in.readString();
        rule = in.readString();
        id = in.readString();
        titles = in.readString();
        price = in.readString();
        promotion_price = in.readString();
        limited = in.readString();
        stock = in.readString();
        increase = in.readString();
        discount = in.readString();
        order_num = in.readString();
        surplus_num = in.readString();
        use_time = in.readString();
        picUrl = in.readString();
        gameCurrency = in.readString();
        discountTrade = in.readString();
        priceTrade = in.readString();
        promotionPriceTrade = in.readString();
    }
}
