/*
 * Carries one hospital record between screens as fifteen String fields. The Parcel constructor
 * reads them in the same order writeToParcel writes them, so both lists must change together.
 * Nothing is parsed or validated; the getters and setters only store and return the text.
 */
package com.telnonor.spider.channel_c_hospital.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hospital on the map and in the lists (/c1/C1D calls): its owner, name, head picture and pictures
 * (text), voice and how long it plays, rank, level, score, bookings, phone, address and where it is.
 */
public class Hospital implements Parcelable {

    /**
     * Every field starts null and may stay null, and Parcel strings keep that null across a round
     * trip.
     */
    private String uid;
    private String seller_name;
    private String headsmall;
    /**
     * The pictures are held as one string, not as a list.
     */
    private String picture;
    /**
     * The voice and its play length are two separate strings with nothing tying them together, so
     * one may be set without the other.
     */
    private String audio;
    private String readerTime;
    /**
     * Rank and level are independent text values, and no mapping to HospitalRank happens here.
     */
    private String rank;
    private String level;
    private String score;
    private String order_num;
    private String phone;
    private String address;
    private String distance;
    private String lat;
    private String lng;

    public Hospital() {
    }

    /**
     * The field order here must match writeToParcel exactly, because Parcel data carries no field
     * names.
     */
    protected Hospital(Parcel in) {
        uid = in.readString();
        seller_name = in.readString();
        headsmall = in.readString();
        picture = in.readString();
        audio = in.readString();
        readerTime = in.readString();
        rank = in.readString();
        level = in.readString();
        score = in.readString();
        order_num = in.readString();
        phone = in.readString();
        address = in.readString();
        distance = in.readString();
        lat = in.readString();
        lng = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen writes in the same order as the constructor's reads; null values are written as
        // null.
        dest.writeString(uid);
        dest.writeString(seller_name);
        dest.writeString(headsmall);
        dest.writeString(picture);
        dest.writeString(audio);
        dest.writeString(readerTime);
        dest.writeString(rank);
        dest.writeString(level);
        dest.writeString(score);
        dest.writeString(order_num);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(distance);
        dest.writeString(lat);
        dest.writeString(lng);
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    /**
     * A required static field that the platform uses to recreate Hospital objects from Parcels.
     */
    public static final Creator<Hospital> CREATOR = new Creator<Hospital>() {
        @Override
        public Hospital createFromParcel(Parcel in) {
            return new Hospital(in);
        }

        @Override
        public Hospital[] newArray(int size) {
            // Only allocates the array; its slots stay null until filled.
            return new Hospital[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * The play length comes back as stored, with no unit conversion.
     */
    public String getReaderTime() {
        return readerTime;
    }

    public void setReaderTime(String readerTime) {
        this.readerTime = readerTime;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
     * Stored unchecked, so a malformed value only surfaces where it is parsed.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }
}
