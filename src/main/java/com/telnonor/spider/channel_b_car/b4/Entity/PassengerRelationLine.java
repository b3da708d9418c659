/*
 * Holds one passenger's route line: uid, an id bound from s_pid, avatar, nickname, phone, start
 * and end coordinates and addresses, all bound from JSON keys through fastjson @JSONField names.
 * Two booleans, isPush and isSelect, carry no key name and hold per-instance flags. Every setter
 * returns this, so calls can be chained.
 */
package com.telnonor.spider.channel_b_car.b4.Entity;

import com.alibaba.fastjson.annotation.JSONField;

public class PassengerRelationLine {

    /**
     * The keys differ from the field names and mix letter case, such as S_uid, s_pid and
     * U_start_address. The binding rests on these strings, not on the field names.
     */
    @JSONField(name = "S_uid")
    private String uid;
    @JSONField(name = "s_pid")
    private String oid;
    /**
     * The JSON key headsmall binds to the field headsamll and its getHeadsamll and setHeadsamll
     * accessors.
     */
    @JSONField(name = "headsmall")
    private String headsamll;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "phone")
    private String phone;
    /**
     * Coordinates are doubles here, unlike FreeCarUserInfo, which stores them as Strings.
     */
    @JSONField(name = "start_lng")
    private double startLng;
    @JSONField(name = "start_lat")
    private double startLat;
    @JSONField(name = "end_lng")
    private double endLng;
    @JSONField(name = "end_lat")
    private double endLat;
    @JSONField(name = "U_start_address")
    private String from;
    @JSONField(name = "U_end_address")
    private String to;

    private boolean isPush;

    public boolean isPush() {
        return isPush;
    }

    public PassengerRelationLine setPush(boolean push) {
        isPush = push;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public PassengerRelationLine setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getOid() {
        return oid;
    }

    public PassengerRelationLine setOid(String oid) {
        this.oid = oid;
        return this;
    }

    public String getHeadsamll() {
        return headsamll;
    }

    public PassengerRelationLine setHeadsamll(String headsamll) {
        this.headsamll = headsamll;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public PassengerRelationLine setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public PassengerRelationLine setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public double getStartLng() {
        return startLng;
    }

    public PassengerRelationLine setStartLng(double startLng) {
        this.startLng = startLng;
        return this;
    }

    public double getStartLat() {
        return startLat;
    }

    public PassengerRelationLine setStartLat(double startLat) {
        this.startLat = startLat;
        return this;
    }

    public double getEndLng() {
        return endLng;
    }

    public PassengerRelationLine setEndLng(double endLng) {
        this.endLng = endLng;
        return this;
    }

    public double getEndLat() {
        return endLat;
    }

    public PassengerRelationLine setEndLat(double endLat) {
        this.endLat = endLat;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public PassengerRelationLine setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public PassengerRelationLine setTo(String to) {
        this.to = to;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public PassengerRelationLine setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    /**
     * Declared after its accessors. Like isPush it defaults to false, and within this class only
     * setSelect changes it.
     */
    private  boolean   isSelect;

}
