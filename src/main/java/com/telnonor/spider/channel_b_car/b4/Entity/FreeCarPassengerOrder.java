/*
 * Holds one passenger ride order, with the @JSONField names binding JSON keys such as
 * start_address and rider_num to its fields, and lets Android components pass it as a Parcelable.
 * The setters return this, so an order can be built in one chained expression. writeToParcel and
 * the Parcel constructor handle the fields in one fixed sequence, and that sequence must stay the
 * same in both. Two helpers turn the numeric accountType and status into Chinese display labels.
 */
package com.telnonor.spider.channel_b_car.b4.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class FreeCarPassengerOrder implements Parcelable {

    /**
     * accountType 为 1 时拼座，其他为不拼座
     */
    public String getPinDanTypeName() {
        // An order whose accountType was never set holds the int default 0, so it shows 不拼座.
        if (accountType == 1) {
            return "拼座";
        }
        return "不拼座";
    }

    /**
     * Maps status codes 0 to 6 onto display labels. The switch has no default, so a code outside
     * that range keeps the preset label.
     */
    public String getStatusName() {

        // The preset is the same label as code 1, so a status of 9 or -1 also shows 等待接单.
        String statusName = "等待接单";
        switch (status) {
            case 0:
                statusName = "已取消";
                break;
            case 1:
                statusName = "等待接单";
                break;
            case 2:
                statusName = "已被接单";
                break;
            case 3:
                statusName = "行驶中";
                break;
            case 4:
                statusName = "待支付";
                break;
            case 5:
                statusName = "待评价";
                break;
            case 6:
                statusName = "已完成";
                break;
        }
        return statusName;
    }

    private String id;
    private String uid;
    /**
     * The JSON key names differ from the field names. Renaming a field leaves the binding intact,
     * but changing a key string here changes which JSON value lands in the field.
     */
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
    /**
     * The create_time key binds to startTime, so getStartTime returns whatever create_time
     * carried.
     */
    @JSONField(name = "create_time")
    private Date startTime;
    @JSONField(name = "mark")
    private String tripRequire;
    private double price;
    private int accountType;

    @JSONField(name = "status")
    private int status;


    @JSONField(name = "headsmall")
    private String headsmall;
    private String nickname;

    public String getHeadsmall() {
        return headsmall;
    }

    /**
     * Returns this so calls can be chained, for example new
     * FreeCarPassengerOrder().setId(a).setStatus(1).
     */
    public FreeCarPassengerOrder setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public FreeCarPassengerOrder setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getId() {
        return id;
    }

    public FreeCarPassengerOrder setId(String id) {
        this.id = id;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public FreeCarPassengerOrder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public FreeCarPassengerOrder setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public FreeCarPassengerOrder setTo(String to) {
        this.to = to;
        return this;
    }

    public double getFromLat() {
        return fromLat;
    }

    public FreeCarPassengerOrder setFromLat(double fromLat) {
        this.fromLat = fromLat;
        return this;
    }

    public double getFromlng() {
        return fromlng;
    }

    public FreeCarPassengerOrder setFromlng(double fromlng) {
        this.fromlng = fromlng;
        return this;
    }

    public double getToLat() {
        return toLat;
    }

    public FreeCarPassengerOrder setToLat(double toLat) {
        this.toLat = toLat;
        return this;
    }

    public double getTolng() {
        return tolng;
    }

    public FreeCarPassengerOrder setTolng(double tolng) {
        this.tolng = tolng;
        return this;
    }

    public int getPersonCount() {
        return personCount;
    }

    public FreeCarPassengerOrder setPersonCount(int personCount) {
        this.personCount = personCount;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public FreeCarPassengerOrder setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getTripRequire() {
        return tripRequire;
    }

    public FreeCarPassengerOrder setTripRequire(String tripRequire) {
        this.tripRequire = tripRequire;
        return this;
    }


    public double getPrice() {
        return price;
    }

    public FreeCarPassengerOrder setPrice(double price) {
        this.price = price;
        return this;
    }

    public int getAccountType() {
        return accountType;
    }

    public FreeCarPassengerOrder setAccountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public FreeCarPassengerOrder setStatus(int status) {
        this.status = status;
        return this;
    }


    /**
     * The write order is not the declaration order: headsmall and nickname come right after to,
     * and price comes after accountType. The Parcel constructor must read the same types in
     * exactly this sequence, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.headsmall);
        dest.writeString(this.nickname);
        dest.writeDouble(this.fromLat);
        dest.writeDouble(this.fromlng);
        dest.writeDouble(this.toLat);
        dest.writeDouble(this.tolng);
        dest.writeInt(this.personCount);
        // The Date is written as epoch milliseconds. Parcel has no nullable long, so -1 stands for
        // a null startTime.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeString(this.tripRequire);

        dest.writeInt(this.accountType);
        dest.writeDouble(this.price);
        dest.writeInt(this.status);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit no-arg
     * constructor.
     */
    public FreeCarPassengerOrder() {
    }

    /**
     * Mirrors writeToParcel field by field. A new field must be added at the same position in both
     * methods.
     */
    protected FreeCarPassengerOrder(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.headsmall = in.readString();
        this.nickname = in.readString();
        this.fromLat = in.readDouble();
        this.fromlng = in.readDouble();
        this.toLat = in.readDouble();
        this.tolng = in.readDouble();
        this.personCount = in.readInt();
        long tmpStartTime = in.readLong();
        // Turns the -1 marker back into null, and any other value into a Date of that many
        // milliseconds.
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        this.tripRequire = in.readString();

        this.accountType = in.readInt();
        this.price = in.readDouble();
        this.status = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of nulls
     * of the given size.
     */
    public static final Creator<FreeCarPassengerOrder> CREATOR = new Creator<FreeCarPassengerOrder>() {
        @Override
        public FreeCarPassengerOrder createFromParcel(Parcel source) {
            return new FreeCarPassengerOrder(source);
        }

        @Override
        public FreeCarPassengerOrder[] newArray(int size) {
            return new FreeCarPassengerOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
