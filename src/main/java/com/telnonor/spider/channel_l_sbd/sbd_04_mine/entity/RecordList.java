/*
 * Parcelable carrier of an income total, an expense total and a list of WalletTradingRecode rows,
 * so the three can be passed between Android components inside an Intent or Bundle.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecordList implements Parcelable {
    /**
     * The "0.00" defaults apply only to the no-arg constructor; the Parcel constructor overwrites
     * them with whatever was written.
     */
    private String income="0.00";
    private String expend="0.00";
    private ArrayList<WalletTradingRecode> list;

    public RecordList() {
    }


    /**
     * Reads in exactly the order writeToParcel writes (income, expend, list), so changing one
     * order without the other misaligns every later field; a list written as null comes back as
     * null.
     */
    protected RecordList(Parcel in) {
        income = in.readString();
        expend = in.readString();
        list = in.createTypedArrayList(WalletTradingRecode.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(income);
        dest.writeString(expend);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordList> CREATOR = new Creator<RecordList>() {
        @Override
        public RecordList createFromParcel(Parcel in) {
            return new RecordList(in);
        }

        @Override
        public RecordList[] newArray(int size) {
            return new RecordList[size];
        }
    };

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public ArrayList<WalletTradingRecode> getList() {
        return list;
    }

    public void setList(ArrayList<WalletTradingRecode> list) {
        this.list = list;
    }
}
