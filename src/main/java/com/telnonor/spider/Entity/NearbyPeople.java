/*
 * Reads a nearby user from a JSON object once, in the constructor, and exposes the values through
 * getters only; with no setters, an instance does not change after it is built.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * A user near the caller (ResearchInfo.getNearbyPeople): name, sign, head picture, gender ("1" a
 * woman), position and phone.
 */
public class NearbyPeople implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the server's "nickname" value under this spelling; getNincname returns it.
     */
    private String nincname;
    private String sign;
    private String headsmall;
    /**
     * Kept as the server's text, not as a number, so checks against "1" are string comparisons.
     */
    private String gender;
    private String lat;
    private String lng;
    private String phone;

    public NearbyPeople(JSONObject json) {
        nincname = json.optString("nickname");
        sign = json.optString("sign");
        headsmall = json.optString("headsmall");
        gender = json.optString("gender");
        lat = json.optString("lat");
        lng = json.optString("lng");
        phone = json.optString("phone");
    }

    public String getNincname() {
        return nincname;
    }

    public String getSign() {
        return sign;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public String getGender() {
        return gender;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPhone() {
        return phone;
    }
}
