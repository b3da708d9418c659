/*
 * Holds a voucher's id and title text and makes it Parcelable, so it can travel in an Intent or
 * Bundle and be rebuilt by CREATOR.
 */
package com.telnonor.spider.channel_d_travel.entity;

import android.os.Parcel;
import android.os.Parcelable;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: id first, then titles.
        dest.writeString(this.id);
        dest.writeString(this.titles);
    }

    public CanteenVoucher() {
    }

    protected CanteenVoucher(Parcel in) {
        this.id = in.readString();
        this.titles = in.readString();
    }

    public static final Parcelable.Creator<CanteenVoucher> CREATOR = new Parcelable.Creator<CanteenVoucher>() {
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
