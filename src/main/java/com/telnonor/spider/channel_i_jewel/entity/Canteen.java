/*
 * Adds no fields, so it is written to a Parcel exactly like the food seller record. Its own
 * CREATOR and Parcel constructor exist so that reading a Parcel through this class produces a
 * jewellery Canteen rather than the parent type.
 */
package com.telnonor.spider.channel_i_jewel.entity;

import android.os.Parcel;

/**
 * A jewellery shop on the channel's map list: the food channel's seller record (same fields).
 */
public class Canteen extends com.telnonor.spider.channel_e_food.entity.Canteen {

    public Canteen() {
    }

    protected Canteen(Parcel in) {
        super(in);
    }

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
