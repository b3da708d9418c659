/*
 * Carries a picked place between screens as a Serializable bean. The four-argument constructor
 * sets name, address and coordinates; business circle and city, and any later change, go through
 * the setters.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * A place picked on the map: its name, address, business circle and city, with latitude and
 * longitude as text.
 */
public class MapInfo implements Serializable {

    private static final long serialVersionUID = -6548453455434545L;

    /**
     * name has no setter, so only the four-argument constructor gives it a value; after the empty
     * constructor it stays null.
     */
    private String name;
    private String addr;
    /**
     * Latitude and longitude are kept as text, exactly as given, with no parsing or range check.
     */
    private String lat;
    private String lng;
    private String businessCircle;
    private String city;

    public MapInfo() {
    }

    public MapInfo(String name, String addr, String lat, String lng) {
        this.name = name;
        this.addr = addr;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    /** The longitude under its other name; the same value as getLng. */
    public void setLon(String lng) {
        this.lng = lng;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        this.businessCircle = businessCircle;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        // Prints every field, with nulls as the word null, e.g. MapInfo{name='A', addr='B',
        // lat='1.2', lng='3.4', businessCircle='null', city='null'} for a place built with the
        // four-argument constructor.
        return "MapInfo{name='" + name + "', addr='" + addr + "', lat='" + lat + "', lng='" + lng
                + "', businessCircle='" + businessCircle + "', city='" + city + "'}";
    }
}
