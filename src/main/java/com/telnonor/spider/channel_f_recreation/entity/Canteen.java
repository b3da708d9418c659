/*
 * Subclass of the food channel's venue record that adds nothing but its own Parcelable creator.
 */
package com.telnonor.spider.channel_f_recreation.entity;

import android.os.Parcel;

/**
 * A venue on the map list: the same record as a restaurant of the food channel (owner, name,
 * pictures, voice, type, level, score, sales, spend, promotion, voucher, phone, address, place).
 */
public class Canteen extends com.telnonor.spider.channel_e_food.entity.Canteen {

    public Canteen() {
    }

    protected Canteen(Parcel in) {
        super(in);
    }

    /**
     * Parcelables are rebuilt through the concrete class's CREATOR, so this makes an unparceled
     * venue come back as this subclass.
     */
    public static final Creator<Canteen> CREATOR = new Creator<Canteen>() {
        @Override
        public Canteen createFromParcel(Parcel in) {
            return new Canteen(in);
        }

        @Override
        public Canteen[] newArray(int size) {
            return new Canteen[size];
        }
    };
}
