/*
 * Holds two strings, an id and a title, and lets the object be passed through an Android Parcel,
 * for example in an Intent or Bundle. The setters return the same instance so calls can be
 * chained. writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.telnonor.spider.channel_f_recreation.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 餐饮优惠券
 */
public class CanteenVoucher implements Parcelable {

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

    private String id;
    private String titles;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads id first and titles second; if these writes were reordered,
        // the two values would come out swapped on the receiving side.
        dest.writeString(this.id);
        dest.writeString(this.titles);
    }

    public CanteenVoucher() {
    }

    protected CanteenVoucher(Parcel in) {
        this.id = in.readString();
        this.titles = in.readString();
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
