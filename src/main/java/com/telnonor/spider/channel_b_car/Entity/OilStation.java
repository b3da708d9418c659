/*
 * Holds one station's details as six Strings and lets Android pass it between components as a
 * Parcelable: writeToParcel flattens the fields, and CREATOR rebuilds an object through the Parcel
 * constructor.
 */
package com.telnonor.spider.channel_b_car.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A petrol station of the map: name, phone, address and position (as text). */
public class OilStation implements Parcelable {

    private String id;
    private String gas_station_name;
    private String telphone;
    private String address;
    /**
     * The coordinates are text, so a caller that places the station on a map has to parse them
     * first, and a null or non-numeric value is not caught here.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGas_station_name() {
        return gas_station_name;
    }

    public void setGas_station_name(String gas_station_name) {
        this.gas_station_name = gas_station_name;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public OilStation() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one place but not the other shifts every later value.
     */
    protected OilStation(Parcel in) {
        id = in.readString();
        gas_station_name = in.readString();
        telphone = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(gas_station_name);
        dest.writeString(telphone);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries only strings and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<OilStation> CREATOR = new Creator<OilStation>() {
        @Override
        public OilStation createFromParcel(Parcel in) {
            return new OilStation(in);
        }

        @Override
        public OilStation[] newArray(int size) {
            return new OilStation[size];
        }
    };
}
