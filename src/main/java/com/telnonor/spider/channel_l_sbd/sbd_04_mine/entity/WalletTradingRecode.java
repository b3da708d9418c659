/*
 * Carries one account record as seven strings and can cross Intent or process boundaries as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order,
 * and CREATOR is what Android calls to rebuild an instance from a Parcel.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of my wallet or my shop's account: its order, kind, text, amount with its sign
 * (money_detail "+" or "-") and time.
 */
public class WalletTradingRecode implements Parcelable {

    private String order_id;
    private String order_sn;
    private String type;
    private String mark;
    private String money;
    /**
     * The sign is kept apart from money, so showing an amount means joining the two; for example
     * "-" and "20.00" give -20.00.
     */
    private String money_detail;
    private String create_time;

    /**
     * No-argument constructor, for building a record field by field through the setters.
     */
    public WalletTradingRecode() {
    }

    /**
     * Reads the seven strings back in exactly the order writeToParcel wrote them; swapping two
     * reads would silently put each value into the other field.
     */
    protected WalletTradingRecode(Parcel in) {
        order_id = in.readString();
        order_sn = in.readString();
        type = in.readString();
        mark = in.readString();
        money = in.readString();
        money_detail = in.readString();
        create_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(order_sn);
        dest.writeString(type);
        dest.writeString(mark);
        dest.writeString(money);
        dest.writeString(money_detail);
        dest.writeString(create_time);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds no file descriptors.
        return 0;
    }

    public static final Creator<WalletTradingRecode> CREATOR = new Creator<WalletTradingRecode>() {
        @Override
        public WalletTradingRecode createFromParcel(Parcel in) {
            return new WalletTradingRecode(in);
        }

        @Override
        public WalletTradingRecode[] newArray(int size) {
            // Only sizes the array; every slot starts out null.
            return new WalletTradingRecode[size];
        }
    };

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_detail() {
        return money_detail;
    }

    public void setMoney_detail(String money_detail) {
        this.money_detail = money_detail;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
