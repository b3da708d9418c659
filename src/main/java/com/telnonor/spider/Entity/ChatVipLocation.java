/*
 * Plain holder for a location switch, latitude, longitude and a custom address, all kept as
 * strings with getters and setters.
 */
package com.telnonor.spider.Entity;

public class ChatVipLocation {
    /**
     * Flag read by isOpenLocation. It is a string rather than a boolean, so "1" means on.
     */
    private String location_switch;
    private String vip_lat;
    private String vip_lng;
    private String define_address;

    public ChatVipLocation() {

    }

    public ChatVipLocation(String location_switch, String vip_lat,
                           String vip_lng, String define_address) {
        super();
        this.location_switch = location_switch;
        this.vip_lat = vip_lat;
        this.vip_lng = vip_lng;
        this.define_address = define_address;
    }

    public String getLocation_switch() {
        return location_switch;
    }

    public void setLocation_switch(String location_switch) {
        this.location_switch = location_switch;
    }

    /**
     * Returns true only when the switch is exactly the string "1"; "0", " 1" or any other text
     * gives false. The switch must be set before this is called, because equals is invoked on it.
     */
    public boolean isOpenLocation() {
        boolean is = false;
        if (getLocation_switch().equals("1")) {
            is = true;
        }
        return is;
    }

    public String getVip_lat() {
        return vip_lat;
    }

    public void setVip_lat(String vip_lat) {
        this.vip_lat = vip_lat;
    }

    public String getVip_lng() {
        return vip_lng;
    }

    public void setVip_lng(String vip_lng) {
        this.vip_lng = vip_lng;
    }

    public String getDefine_address() {
        return define_address;
    }

    public void setDefine_address(String define_address) {
        this.define_address = define_address;
    }
}
