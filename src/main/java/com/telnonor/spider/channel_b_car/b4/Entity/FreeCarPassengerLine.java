/*
 * Holds one passenger route listing. It combines the passenger's profile (uid, name, avatar,
 * phone, region, verification) with the trip data: order id and serial, addresses, coordinates,
 * rider count, creation time, remark, the pin_dan value, price and status. fastjson fills it from
 * JSON using the @JSONField key names, and it implements Parcelable so it can be handed between
 * Android components. writeToParcel and the Parcel constructor move every field, the selection
 * flag included, in the same fixed order, and that order alone links the two. Setters return this
 * for chaining.
 */
package com.telnonor.spider.channel_b_car.b4.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class FreeCarPassengerLine implements Parcelable {
    private String uid;
    /**
     * Unannotated, so JSON must use the key nincname to fill it. A payload that sends nickname
     * leaves this field null, unlike FreeCarDriverLine, whose setter maps nickname.
     */
    private String nincname;
    private String headsmall;
    private String phone;
    private String gender;
    private String verify;
    private String province;
    private String city;
    /**
     * Not annotated and false by default; it is carried through writeToParcel, so a selection
     * survives parcelling.
     */
    private boolean isSelect;
    /**
     * oid and order_sn are separate keys: id takes oid and snid takes order_sn.
     */
    @JSONField(name = "oid")
    private String id;
    @JSONField(name = "order_sn")
    private String snid;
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
    private int personCount;
    @JSONField(name = "create_time")
    private Date startTime;
    @JSONField(name = "mark")
    private String tripRequire;
    @JSONField(name = "pin_dan")
    private int accountType;
    /**
     * Unannotated double read from the key price; it is 0.0 when the key is absent.
     */
    private double price;

    /**
     * The annotation repeats the field name and does not change the key.
     */
    @JSONField(name = "status")
    private int status;

    public String getUid() {
        return uid;
    }

    /**
     * Setters return this, e.g. new FreeCarPassengerLine().setId(o).setSnid(s).setStatus(2).
     */
    public FreeCarPassengerLine setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getNincname() {
        return nincname;
    }

    public FreeCarPassengerLine setNincname(String nincname) {
        this.nincname = nincname;
        return this;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public FreeCarPassengerLine setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public FreeCarPassengerLine setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public FreeCarPassengerLine setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getVerify() {
        return verify;
    }

    public FreeCarPassengerLine setVerify(String verify) {
        this.verify = verify;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public FreeCarPassengerLine setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public FreeCarPassengerLine setCity(String city) {
        this.city = city;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public FreeCarPassengerLine setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public String getId() {
        return id;
    }

    public FreeCarPassengerLine setId(String id) {
        this.id = id;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public FreeCarPassengerLine setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public FreeCarPassengerLine setTo(String to) {
        this.to = to;
        return this;
    }

    public double getFromLat() {
        return fromLat;
    }

    public FreeCarPassengerLine setFromLat(double fromLat) {
        this.fromLat = fromLat;
        return this;
    }

    public double getFromlng() {
        return fromlng;
    }

    public FreeCarPassengerLine setFromlng(double fromlng) {
        this.fromlng = fromlng;
        return this;
    }

    public double getToLat() {
        return toLat;
    }

    public FreeCarPassengerLine setToLat(double toLat) {
        this.toLat = toLat;
        return this;
    }

    public double getTolng() {
        return tolng;
    }

    public FreeCarPassengerLine setTolng(double tolng) {
        this.tolng = tolng;
        return this;
    }

    public int getPersonCount() {
        return personCount;
    }

    public FreeCarPassengerLine setPersonCount(int personCount) {
        this.personCount = personCount;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public FreeCarPassengerLine setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getTripRequire() {
        return tripRequire;
    }

    public FreeCarPassengerLine setTripRequire(String tripRequire) {
        this.tripRequire = tripRequire;
        return this;
    }

    public int getAccountType() {
        return accountType;
    }

    public FreeCarPassengerLine setAccountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public FreeCarPassengerLine setPrice(double price) {
        this.price = price;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public FreeCarPassengerLine setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getSnid() {
        return snid;
    }

    public FreeCarPassengerLine setSnid(String snid) {
        this.snid = snid;
        return this;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout and must match the constructor's reads one for one; a
        // field inserted in only one place shifts every later read.
        dest.writeString(this.uid);
        dest.writeString(this.nincname);
        dest.writeString(this.headsmall);
        dest.writeString(this.phone);
        dest.writeString(this.gender);
        dest.writeString(this.verify);
        dest.writeString(this.province);
        dest.writeString(this.city);
        // The boolean is written as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.snid);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeDouble(this.fromLat);
        dest.writeDouble(this.fromlng);
        dest.writeDouble(this.toLat);
        dest.writeDouble(this.tolng);
        dest.writeInt(this.personCount);
        // A null startTime becomes -1 and is turned back into null on reading, so a real Date of
        // -1 ms would be lost the same way.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeString(this.tripRequire);
        dest.writeInt(this.accountType);
        dest.writeDouble(this.price);
        dest.writeInt(this.status);
    }

    /**
     * Written out because the Parcel constructor would otherwise leave no no-argument constructor
     * for chained setters and reflective creation.
     */
    public FreeCarPassengerLine() {
    }

    /**
     * Mirrors writeToParcel field by field; CREATOR calls it.
     */
    protected FreeCarPassengerLine(Parcel in) {
        this.uid = in.readString();
        this.nincname = in.readString();
        this.headsmall = in.readString();
        this.phone = in.readString();
        this.gender = in.readString();
        this.verify = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        // Any nonzero byte restores true, matching the 1 or 0 written by writeToParcel.
        this.isSelect = in.readByte() != 0;
        this.id = in.readString();
        this.snid = in.readString();
        this.from = in.readString();
        this.to = in.readString();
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
     * Required public static field through which Android rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<FreeCarPassengerLine> CREATOR = new Parcelable.Creator<FreeCarPassengerLine>() {
        @Override
        public FreeCarPassengerLine createFromParcel(Parcel source) {
            return new FreeCarPassengerLine(source);
        }

        @Override
        public FreeCarPassengerLine[] newArray(int size) {
            // Returns an array of nulls, sized for unparcelling arrays.
            return new FreeCarPassengerLine[size];
        }
    };
}
