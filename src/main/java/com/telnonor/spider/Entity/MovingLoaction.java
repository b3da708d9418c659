/*
 * Four public text fields, set together by the constructor, are turned into JSON text by the
 * static getInfo.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * A place saved to the favourites: its position, address and the kind of favourite ("4" a
 * location). getInfo gives the JSON text that is saved.
 */
public class MovingLoaction implements Serializable {

    private static final long serialVersionUID = 1L;

    public String lat;
    public String lng;
    public String address;
    public String type;

    public MovingLoaction(String lat, String lng, String address, String type) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.type = type;
    }

    /**
     * Puts each field under a key of the same name in a new JSON object and returns its text; the
     * values go in as strings, so lat "1.5" is written in quotes.
     */
    public static String getInfo(MovingLoaction location) {
        JSONObject json = new JSONObject();
        json.put("lat", location.lat);
        json.put("lng", location.lng);
        json.put("address", location.address);
        json.put("type", location.type);
        return json.toString();
    }
}
