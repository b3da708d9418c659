/*
 * Holds a voucher's id and titles and lets the object travel through Android's Parcel mechanism.
 * Setters return the instance so calls can be chained, and writeToParcel and the Parcel
 * constructor must agree on field order.
 */
package com.telnonor.spider.channel_e_food.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券
 */

public class CanteenVoucher implements Parcelable {

    private String id;
    private String titles;

    public String getId() {
        return id;
    }

    public CanteenVoucher setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitles() {
        return titles;
    }

    public CanteenVoucher setTitles(String titles) {
        this.titles = titles;
        return this;
    }

    /**
     * Writes id before titles, and the Parcel constructor reads them back in that same order, so a
     * new field has to be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.titles);
    }

    public CanteenVoucher() {
    }

    protected CanteenVoucher(Parcel in) {
        this.id = in.readString();
        this.titles = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CanteenVoucher> CREATOR = new Creator<CanteenVoucher>() {
        @Override
        public CanteenVoucher createFromParcel(Parcel source) {
            return new CanteenVoucher(source);
        }

        @Override
        public CanteenVoucher[] newArray(int size) {
            return new CanteenVoucher[size];
        }
    };
}
