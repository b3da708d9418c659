/*
 * Carries one doctor record between screens. Every field is a String, set through setters or read
 * from a Parcel. The Parcel constructor and writeToParcel must walk the thirteen fields in the
 * same order, so a new field has to be added at the same position in both.
 */
package com.telnonor.spider.channel_c_hospital.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A doctor on the map and in the lists (/c1/C1D/getSellerList when it answers doctors): his record
 * and user, name, picture, titles, fee, visits, score, phone, work place and where it is.
 */
public class Doctor implements Parcelable {

    /**
     * All values are kept as strings, none parsed or checked, and any of them may be null.
     */
    private String id;
    private String uid;
    private String name;
    private String picture;
    private String titles;
    private String fee;
    /**
     * The visit count is kept as text, so no arithmetic is possible without parsing it first.
     */
    private String order_num;
    private String score;
    private String phone;
    private String work_address;
    private String distance;
    /**
     * Coordinates are stored as text and not checked, so a non-numeric value passes through
     * unchanged until something parses it.
     */
    private String lat;
    private String lng;

    /**
     * Leaves every field null until a setter fills it.
     */
    public Doctor() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two lines here would silently put
     * the written titles into fee, for example.
     */
    protected Doctor(Parcel in) {
        id = in.readString();
        uid = in.readString();
        name = in.readString();
        picture = in.readString();
        titles = in.readString();
        fee = in.readString();
        order_num = in.readString();
        score = in.readString();
        phone = in.readString();
        work_address = in.readString();
        distance = in.readString();
        lat = in.readString();
        lng = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a half-filled doctor still round-trips with its nulls.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(picture);
        dest.writeString(titles);
        dest.writeString(fee);
        dest.writeString(order_num);
        dest.writeString(score);
        dest.writeString(phone);
        dest.writeString(work_address);
        dest.writeString(distance);
        dest.writeString(lat);
        dest.writeString(lng);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a Doctor from a Parcel or an Intent
     * extra.
     */
    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        @Override
        public Doctor createFromParcel(Parcel in) {
            return new Doctor(in);
        }

        @Override
        public Doctor[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new Doctor[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Stored as given, with no range or format check.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }
}
