/*
 * Represents a driver-side trip order that fastjson parses from JSON and that is passed between
 * Android components as a Parcelable. @JSONField maps snake_case keys such as start_address,
 * rider_num and pin_dan onto the fields. car_band, car_color and car_no keep snake_case field
 * names, so their keys match without annotations. writeToParcel and the Parcel constructor write
 * and read every field in one fixed order, and the two must stay in step. getStatusName turns the
 * numeric status into a display label.
 */
package com.telnonor.spider.channel_b_car.b4.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class FreeCarDriverOrder implements Parcelable {
    /**
     * Unannotated, so it is filled from the key id, unlike the two line classes, which take their
     * id from oid.
     */
    private String id;
    private String uid;
    @JSONField(name = "start_address")
    private String from;
    @JSONField(name = "end_address")
    private String to;
    @JSONField(name = "start_lat")
    private double fromLat;
    @JSONField(name = "start_lng")
    private double fromlng;
    @JSONField(name = "end_lat")
    private double toLat;
    @JSONField(name = "end_lng")
    private double tolng;
    @JSONField(name = "rider_num")
    private int personCount;
    @JSONField(name = "create_time")
    private Date startTime;
    @JSONField(name = "mark")
    private String tripRequire;
    /**
     * Filled from pin_dan; it stays 0 when that key is missing.
     */
    @JSONField(name = "pin_dan")
    private int accountType;
    private double price;
    private int status;
    /**
     * The annotation repeats the field name, so the key is headsmall either way.
     */
    @JSONField(name = "headsmall")
    private String headsmall;
    private String nickname;
    /**
     * These snake_case names let the JSON keys car_band, car_color and car_no bind directly, and
     * the accessors follow the same names (getCar_band and so on).
     */
    private String car_band;
    private String car_color;
    private String car_no;

    public String getId() {
        return id;
    }

    public FreeCarDriverOrder setId(String id) {
        this.id = id;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public FreeCarDriverOrder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public FreeCarDriverOrder setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public FreeCarDriverOrder setTo(String to) {
        this.to = to;
        return this;
    }

    public double getFromLat() {
        return fromLat;
    }

    public FreeCarDriverOrder setFromLat(double fromLat) {
        this.fromLat = fromLat;
        return this;
    }

    public double getFromlng() {
        return fromlng;
    }

    public FreeCarDriverOrder setFromlng(double fromlng) {
        this.fromlng = fromlng;
        return this;
    }

    public double getToLat() {
        return toLat;
    }

    public FreeCarDriverOrder setToLat(double toLat) {
        this.toLat = toLat;
        return this;
    }

    public double getTolng() {
        return tolng;
    }

    public FreeCarDriverOrder setTolng(double tolng) {
        this.tolng = tolng;
        return this;
    }

    public int getPersonCount() {
        return personCount;
    }

    public FreeCarDriverOrder setPersonCount(int personCount) {
        this.personCount = personCount;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public FreeCarDriverOrder setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getTripRequire() {
        return tripRequire;
    }

    public FreeCarDriverOrder setTripRequire(String tripRequire) {
        this.tripRequire = tripRequire;
        return this;
    }

    public int getAccountType() {
        return accountType;
    }

    public FreeCarDriverOrder setAccountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public FreeCarDriverOrder setPrice(double price) {
        this.price = price;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public FreeCarDriverOrder setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Maps status to a label: 0 cancelled, 1 waiting for an order, 2 awaiting departure, 3 under
     * way, 4 completed. Any other code falls to default and reuses the status-1 label, so status 7
     * or -1 shows the same text as 1. A caller that needs to spot unknown codes must test
     * getStatus directly.
     */
    public String getStatusName() {
        String s;
        switch (status) {
            case 0:
                s = "已取消";
                break;
            case 1:
                s = "等待下单";
                break;
            case 2:
                s = "待出发";
                break;
            case 3:
                s = "行驶中";
                break;
            case 4:
                s = "已完成";
                break;
            default:
                s = "等待下单";
                break;
        }
        return s;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public FreeCarDriverOrder setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public FreeCarDriverOrder setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getCar_band() {
        return car_band;
    }

    public FreeCarDriverOrder setCar_band(String car_band) {
        this.car_band = car_band;
        return this;
    }

    public String getCar_color() {
        return car_color;
    }

    public FreeCarDriverOrder setCar_color(String car_color) {
        this.car_color = car_color;
        return this;
    }

    public String getCar_no() {
        return car_no;
    }

    public FreeCarDriverOrder setCar_no(String car_no) {
        this.car_no = car_no;
        return this;
    }

    /**
     * Declaring the Parcel constructor removes the implicit default constructor. This one is
     * written out to keep new FreeCarDriverOrder() available for chained setters and reflective
     * creation.
     */
    public FreeCarDriverOrder() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: the Parcel constructor reads fields back by
        // position. Any field added, removed or reordered here must change there at the same spot,
        // or every later field is read as the wrong value.
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.nickname);
        dest.writeString(this.car_band);
        dest.writeString(this.car_color);
        dest.writeString(this.car_no);
        dest.writeString(this.headsmall);
        dest.writeDouble(this.fromLat);
        dest.writeDouble(this.fromlng);
        dest.writeDouble(this.toLat);
        dest.writeDouble(this.tolng);
        dest.writeInt(this.personCount);
        // A null startTime is written as -1, and reading turns -1 back into null, so a Date of
        // exactly -1 ms would also come back as null.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeString(this.tripRequire);
        dest.writeInt(this.accountType);
        dest.writeDouble(this.price);
        dest.writeInt(this.status);
    }

    /**
     * Reads the fields in exactly the order that writeToParcel wrote them; CREATOR calls it to
     * rebuild an order.
     */
    protected FreeCarDriverOrder(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.nickname = in.readString();
        this.car_band = in.readString();
        this.car_color = in.readString();
        this.car_no = in.readString();
        this.headsmall = in.readString();
        this.fromLat = in.readDouble();
        this.fromlng = in.readDouble();
        this.toLat = in.readDouble();
        this.tolng = in.readDouble();
        this.personCount = in.readInt();
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        this.tripRequire = in.readString();
        this.accountType = in.readInt();
        this.price = in.readDouble();
        this.status = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR; unparcelling calls
     * createFromParcel to rebuild an order.
     */
    public static final Parcelable.Creator<FreeCarDriverOrder> CREATOR = new Parcelable.Creator<FreeCarDriverOrder>() {
        @Override
        public FreeCarDriverOrder createFromParcel(Parcel source) {
            return new FreeCarDriverOrder(source);
        }

        @Override
        public FreeCarDriverOrder[] newArray(int size) {
            // Returns an array of nulls, sized for unparcelling an array or list of orders.
            return new FreeCarDriverOrder[size];
        }
    };
}
