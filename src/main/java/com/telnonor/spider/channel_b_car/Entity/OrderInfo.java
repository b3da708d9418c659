/*
 * Carries one car order as fourteen Strings, with getters and setters and a toString that lists
 * every field, and moves it between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor form a pair that must list the fields in the same order, and
 * CREATOR is the entry point Android uses to reach that constructor. Numbers such as coordinates,
 * mileage and prices stay as text, so any arithmetic or map use has to parse them first.
 */
package com.telnonor.spider.channel_b_car.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A car order: who placed it, its kind (1 special car, 2 taxi, 99 designated driver), its status,
 * the two ends with their coordinates as text, the distance, the prices and the start time.
 */
public class OrderInfo implements Parcelable {

    private String oid;
    private String uid;
    /**
     * type and status are codes kept as text, so compare them with equals rather than ==; this
     * class does no parsing or range check on them.
     */
    private String type;
    private String status;
    /**
     * Each coordinate is a separate string; building a LatLng needs both values of a pair parsed,
     * and a null or empty value fails at that parse, not in the setter.
     */
    private String start_lat;
    private String start_lng;
    private String end_lat;
    private String end_lng;
    private String start_address;
    private String end_address;
    private String travel_mileage;
    private String line_price;
    private String real_total_price;
    private String stime;

    public OrderInfo() {
    }

    /**
     * Reads back in the same fourteen-field order that writeToParcel uses; moving one read shifts
     * every value after it, so swapping the start_lat and start_lng reads would silently swap the
     * start point's coordinates.
     */
    protected OrderInfo(Parcel in) {
        oid = in.readString();
        uid = in.readString();
        type = in.readString();
        status = in.readString();
        start_lat = in.readString();
        start_lng = in.readString();
        end_lat = in.readString();
        end_lng = in.readString();
        start_address = in.readString();
        end_address = in.readString();
        travel_mileage = in.readString();
        line_price = in.readString();
        real_total_price = in.readString();
        stime = in.readString();
    }

    /**
     * flags is ignored: every field is written as a plain string whatever the write context, and
     * readString gives a written null back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oid);
        dest.writeString(uid);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(start_lat);
        dest.writeString(start_lng);
        dest.writeString(end_lat);
        dest.writeString(end_lng);
        dest.writeString(start_address);
        dest.writeString(end_address);
        dest.writeString(travel_mileage);
        dest.writeString(line_price);
        dest.writeString(real_total_price);
        dest.writeString(stime);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so the contents mask is 0.
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling; createFromParcel delegates to the
     * protected constructor, so the read order lives in one place, and newArray returns an array
     * of nulls.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public String getStart_lng() {
        return start_lng;
    }

    public void setStart_lng(String start_lng) {
        this.start_lng = start_lng;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getTravel_mileage() {
        return travel_mileage;
    }

    public void setTravel_mileage(String travel_mileage) {
        this.travel_mileage = travel_mileage;
    }

    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public String getReal_total_price() {
        return real_total_price;
    }

    public void setReal_total_price(String real_total_price) {
        this.real_total_price = real_total_price;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    @Override
    public String toString() {
        // Builds a debug string of every field in declaration order, each one single-quoted; a
        // null field prints as null inside the quotes, for example oid='null'.
        return "OrderInfo{" +
                "oid='" + oid + '\'' +
                ", uid='" + uid + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", start_lat='" + start_lat + '\'' +
                ", start_lng='" + start_lng + '\'' +
                ", end_lat='" + end_lat + '\'' +
                ", end_lng='" + end_lng + '\'' +
                ", start_address='" + start_address + '\'' +
                ", end_address='" + end_address + '\'' +
                ", travel_mileage='" + travel_mileage + '\'' +
                ", line_price='" + line_price + '\'' +
                ", real_total_price='" + real_total_price + '\'' +
                ", stime='" + stime + '\'' +
                '}';
    }
}
