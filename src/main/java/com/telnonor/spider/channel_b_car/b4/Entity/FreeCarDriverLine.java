/*
 * Holds one driver route listing as bound by fastjson. It combines the driver profile (uid,
 * nickname, avatar, phone, region, verification), the vehicle details and the trip data
 * (addresses, coordinates, rider count, creation time, remark, status). @JSONField names on the
 * fields and on one setter map snake_case JSON keys onto the camelCase fields, so a payload must
 * use those keys to fill them. Every setter returns this, so a listing can be built in one chain.
 * Unlike the order and passenger classes beside it, it does not implement Parcelable.
 */
package com.telnonor.spider.channel_b_car.b4.Entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class FreeCarDriverLine {
    private String uid;
    private String nickname;
    private String headsmall;
    private String phone;
    private String gender;
    private String verify;
    private String province;
    private String city;
    private String type;
    /**
     * Has no JSON annotation and is not used inside this class; it starts as false and changes
     * only through setSelect.
     */
    private boolean isSelect;
    @JSONField(name = "car_band")
    private String carBand;
    @JSONField(name = "car_color")
    private String carColor;
    @JSONField(name = "car_no")
    private String carNo;
    @JSONField(name = "real_name")
    private String realName;
    /**
     * Bound to the JSON key oid, not id, so getId and setId carry the value that the payload sends
     * as oid.
     */
    @JSONField(name = "oid")
    private String id;

    /**
     * Unannotated, so it binds to the key status; when the key is absent it stays 0, which looks
     * the same as an explicit 0.
     */
    private int status;
    @JSONField(name = "start_address")
    private String from;
    @JSONField(name = "end_address")
    private String to;
    /**
     * The coordinates are primitive doubles, so a missing start_lat, start_lng, end_lat or end_lng
     * leaves 0.0, and a point at 0,0 cannot be told apart from an absent one.
     */
    @JSONField(name = "start_lat")
    private double fromLat;
    @JSONField(name = "start_lng")
    private double fromlng;
    @JSONField(name = "end_lat")
    private double toLat;
    @JSONField(name = "end_lng")
    private double tolng;
    /**
     * Filled from rider_num; as a primitive int it stays 0 when that key is missing.
     */
    @JSONField(name = "rider_num")
    private int personCount;
    /**
     * fastjson converts create_time into a Date; the field stays null when the key is absent, so
     * check for null before formatting it.
     */
    @JSONField(name = "create_time")
    private Date startTime;
    @JSONField(name = "mark")
    private String tripRequire;

    public String getUid() {
        return uid;
    }

    /**
     * Returns this so that calls chain, e.g. new
     * FreeCarDriverLine().setUid(u).setPhone(p).setStatus(1).
     */
    public FreeCarDriverLine setUid(String uid) {
        this.uid = uid;
        return this;
    }

    /**
     * The accessor names carry "Nincname" while the field is nickname; the @JSONField name on the
     * setter decides which JSON key fills this field.
     */
    public String getNincname() {
        return nickname;
    }

    @JSONField(name = "nickname")
    public FreeCarDriverLine setNincname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public FreeCarDriverLine setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public FreeCarDriverLine setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public FreeCarDriverLine setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getVerify() {
        return verify;
    }

    public FreeCarDriverLine setVerify(String verify) {
        this.verify = verify;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public FreeCarDriverLine setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public FreeCarDriverLine setCity(String city) {
        this.city = city;
        return this;
    }

    public String getType() {
        return type;
    }

    public FreeCarDriverLine setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Writes the isSelect field; the method name drops the "is" prefix.
     */
    public FreeCarDriverLine setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public String getCarBand() {
        return carBand;
    }

    public FreeCarDriverLine setCarBand(String carBand) {
        this.carBand = carBand;
        return this;
    }

    public String getCarColor() {
        return carColor;
    }

    public FreeCarDriverLine setCarColor(String carColor) {
        this.carColor = carColor;
        return this;
    }

    public String getCarNo() {
        return carNo;
    }

    public FreeCarDriverLine setCarNo(String carNo) {
        this.carNo = carNo;
        return this;
    }

    public String getRealName() {
        return realName;
    }

    public FreeCarDriverLine setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public String getId() {
        return id;
    }

    /**
     * Sets the same value that JSON supplies under oid.
     */
    public FreeCarDriverLine setId(String id) {
        this.id = id;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public FreeCarDriverLine setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public FreeCarDriverLine setTo(String to) {
        this.to = to;
        return this;
    }

    public double getFromLat() {
        return fromLat;
    }

    public FreeCarDriverLine setFromLat(double fromLat) {
        this.fromLat = fromLat;
        return this;
    }

    public double getFromlng() {
        return fromlng;
    }

    public FreeCarDriverLine setFromlng(double fromlng) {
        this.fromlng = fromlng;
        return this;
    }

    public double getToLat() {
        return toLat;
    }

    public FreeCarDriverLine setToLat(double toLat) {
        this.toLat = toLat;
        return this;
    }

    public double getTolng() {
        return tolng;
    }

    public FreeCarDriverLine setTolng(double tolng) {
        this.tolng = tolng;
        return this;
    }

    public int getPersonCount() {
        return personCount;
    }

    public FreeCarDriverLine setPersonCount(int personCount) {
        this.personCount = personCount;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public FreeCarDriverLine setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getTripRequire() {
        return tripRequire;
    }

    public FreeCarDriverLine setTripRequire(String tripRequire) {
        this.tripRequire = tripRequire;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public FreeCarDriverLine setStatus(int status) {
        this.status = status;
        return this;
    }
}
