/*
 * Adds the distance and the member count, both as strings, to the car channel's group so it can
 * cross components as a Parcelable. Only these two fields are written to and read from the parcel.
 */
package com.telnonor.spider.Entity.b5;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group of the guide lists: a {@link com.telnonor.spider.channel_b_car.Entity.CarGroup} with its
 * distance and its count of members.
 */
public class CarGroup extends com.telnonor.spider.channel_b_car.Entity.CarGroup implements Parcelable {

    private String distance;
    private String member_num;

    public CarGroup() {
    }

    /**
     * Reads in the same order writeToParcel writes: distance, then member_num. Both must change
     * together.
     */
    protected CarGroup(Parcel in) {
        distance = in.readString();
        member_num = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distance);
        dest.writeString(member_num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static CREATOR field to rebuild CarGroup objects from a parcel.
     */
    public static final Creator<CarGroup> CREATOR = new Creator<CarGroup>() {
        @Override
        public CarGroup createFromParcel(Parcel in) {
            return new CarGroup(in);
        }

        @Override
        public CarGroup[] newArray(int size) {
            return new CarGroup[size];
        }
    };

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }
}
