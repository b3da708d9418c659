/*
 * Carries one guide's profile and location as eighteen Strings and lets Android move it between
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in
 * the same order, and CREATOR is how Android reaches that constructor when it rebuilds an object.
 * Every value is text, numbers included, and the getters and setters store and return it
 * unchanged.
 */
package com.telnonor.spider.channel_b_car.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A guide shown on the map lists: who he is, his pictures (text), voice and how long it plays,
 * and where he is.
 */
public class ShopGuideNewCar implements Parcelable {

    private String uid;
    private String truename;
    private String trueheadsmall;
    private String picture;
    private String audio;
    /**
     * readerTime, like age, price, score and distance, is a number kept as text; code that does
     * arithmetic on it must parse it and handle null.
     */
    private String readerTime;
    private String gender;
    private String age;
    private String work;
    /**
     * price and unit are separate fields, so showing a price together with its unit needs both of
     * them.
     */
    private String price;
    private String unit;
    private String score;
    private String level;
    private String goodness;
    private String district;
    private String distance;
    /**
     * lat and lng are separate strings; both must parse to give a map position, and a missing one
     * is not caught here.
     */
    private String lat;
    private String lng;

    public ShopGuideNewCar() {
    }

    /**
     * Reads in the exact order of writeToParcel, uid first and lng last. A Parcel has no field
     * names, so a read that falls out of step gets the neighbouring value: dropping the audio read
     * would put the written audio value into readerTime and shift each later field by one.
     */
    protected ShopGuideNewCar(Parcel in) {
        uid = in.readString();
        truename = in.readString();
        trueheadsmall = in.readString();
        picture = in.readString();
        audio = in.readString();
        readerTime = in.readString();
        gender = in.readString();
        age = in.readString();
        work = in.readString();
        price = in.readString();
        unit = in.readString();
        score = in.readString();
        level = in.readString();
        goodness = in.readString();
        district = in.readString();
        distance = in.readString();
        lat = in.readString();
        lng = in.readString();
    }

    /**
     * flags is not used; each field is written as one string, nulls included, and readString gives
     * a written null back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(truename);
        dest.writeString(trueheadsmall);
        dest.writeString(picture);
        dest.writeString(audio);
        dest.writeString(readerTime);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(work);
        dest.writeString(price);
        dest.writeString(unit);
        dest.writeString(score);
        dest.writeString(level);
        dest.writeString(goodness);
        dest.writeString(district);
        dest.writeString(distance);
        dest.writeString(lat);
        dest.writeString(lng);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so the mask is 0.
        return 0;
    }

    /**
     * Android looks this field up by name during unparcelling; newArray gives an array of nulls of
     * the given size.
     */
    public static final Creator<ShopGuideNewCar> CREATOR = new Creator<ShopGuideNewCar>() {
        @Override
        public ShopGuideNewCar createFromParcel(Parcel in) {
            return new ShopGuideNewCar(in);
        }

        @Override
        public ShopGuideNewCar[] newArray(int size) {
            return new ShopGuideNewCar[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getTrueheadsmall() {
        return trueheadsmall;
    }

    public void setTrueheadsmall(String trueheadsmall) {
        this.trueheadsmall = trueheadsmall;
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

    public String getReaderTime() {
        return readerTime;
    }

    public void setReaderTime(String readerTime) {
        this.readerTime = readerTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGoodness() {
        return goodness;
    }

    public void setGoodness(String goodness) {
        this.goodness = goodness;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public void setLng(String lng) {
        this.lng = lng;
    }
}
