/*
 * Holds one map place as the location screens pass it around; being Serializable lets it travel as
 * an Intent extra under "MapInfo" or "mapInfo". Strings start null and lat and lng start at 0.
 */
package com.telnonor.spider.main.home.manage.base;

import java.io.Serializable;

/**
 * A place picked on the map: its name, address, district, city, business circle and position.
 */
public class MapInfo implements Serializable {
    private String name;
    private String addr;
    private String district;
    /**
     * city has a getter but no setter, unlike the other fields.
     */
    private String city;
    private String businessCircle;
    /**
     * Degrees, copied from a LatLng by LocationActivity and turned back into one to place the
     * marker.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        this.businessCircle = businessCircle;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
