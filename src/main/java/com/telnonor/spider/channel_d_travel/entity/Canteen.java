/*
 * Gives the food channel's restaurant record its own travel-channel type that can still be written
 * to and read back from a Parcel.
 */
package com.telnonor.spider.channel_d_travel.entity;

import android.os.Parcel;

/**
 * A seller on the travel channel's map list: the food channel's restaurant record, whose calls
 * (/e1/E1D) the travel channel's canteen screens share.
 */
public class Canteen extends com.telnonor.spider.channel_e_food.entity.Canteen {

    public Canteen() {
    }

    /**
     * Reads every field through the parent's Parcel constructor; this type adds no fields, so
     * nothing more is read here.
     */
    protected Canteen(Parcel in) {
        super(in);
    }

    /**
     * Android rebuilds a parcelled object through the public static CREATOR of the class that was
     * recorded, so this field makes unparcelling return this subclass rather than the food
     * Canteen.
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
