/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: one
 * position fix as LocationClient reports it (see LocationClient for where it comes from). Every
 * fix is a satellite fix (type 61) without accuracy radius or heading.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    private static final int TYPE_GPS_LOCATION = 61;

    private double latitude;
    private double longitude;
    private String city;
    private String addrStr;

    public BDLocation() {
    }

    protected BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        city = in.readString();
        addrStr = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /** The description of the place: its address. */
    public String getLocationDescribe() {
        return addrStr;
    }

    public int getLocType() {
        // Always 61 here, where the SDK's type tells how each fix was made or why it failed.
        return TYPE_GPS_LOCATION;
    }

    public float getRadius() {
        // Always 0 here, where the SDK gives the fix's accuracy radius in metres.
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city);
        dest.writeString(addrStr);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
