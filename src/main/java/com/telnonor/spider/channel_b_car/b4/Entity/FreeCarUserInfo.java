/*
 * Holds a user's profile (id, name, avatar, phone, gender, verification, province, city,
 * coordinates and type) as eleven Strings and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle those eleven Strings in the same
 * order. The setters return this for chaining. isSelect is an extra selection flag that lives only
 * in memory and is not carried through the parcel.
 */
package com.telnonor.spider.channel_b_car.b4.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeCarUserInfo  implements Parcelable{

    private   String  uid;
    private   String nincname;
    private   String headsmall;
    private   String phone;
    private   String gender;
    private   String verify ;
    private   String province;
    private   String city;
    /**
     * Coordinates are held as Strings, not doubles, so callers must parse them before any
     * arithmetic.
     */
    private   String lat;
    private   String lng;
    private   String type;

    /**
     * Not written to the parcel, so an instance rebuilt through CREATOR starts with isSelect false
     * whatever the sender held.
     */
    private boolean isSelect;

    /**
     * Follows declaration order. The Parcel constructor reads the same eleven Strings in the same
     * order, so a new field must go into both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.nincname);
        dest.writeString(this.headsmall);
        dest.writeString(this.phone);
        dest.writeString(this.gender);
        dest.writeString(this.verify);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.type);
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * no-arg one.
     */
    public FreeCarUserInfo() {
    }

    protected FreeCarUserInfo(Parcel in) {
        this.uid = in.readString();
        this.nincname = in.readString();
        this.headsmall = in.readString();
        this.phone = in.readString();
        this.gender = in.readString();
        this.verify = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.type = in.readString();
    }

    /**
     * The static CREATOR that Parcelable requires. It rebuilds instances through the protected
     * Parcel constructor, and newArray only allocates an empty array.
     */
    public static final Creator<FreeCarUserInfo> CREATOR = new Creator<FreeCarUserInfo>() {
        @Override
        public FreeCarUserInfo createFromParcel(Parcel source) {
            return new FreeCarUserInfo(source);
        }

        @Override
        public FreeCarUserInfo[] newArray(int size) {
            return new FreeCarUserInfo[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public FreeCarUserInfo setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getNincname() {
        return nincname;
    }

    public FreeCarUserInfo setNincname(String nincname) {
        this.nincname = nincname;
        return this;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public FreeCarUserInfo setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public FreeCarUserInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public FreeCarUserInfo setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getVerify() {
        return verify;
    }

    public FreeCarUserInfo setVerify(String verify) {
        this.verify = verify;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public FreeCarUserInfo setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public FreeCarUserInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getLat() {
        return lat;
    }

    public FreeCarUserInfo setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public String getLng() {
        return lng;
    }

    public FreeCarUserInfo setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public String getType() {
        return type;
    }

    public FreeCarUserInfo setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Returns this like the other setters. The property is named select, so its getter is
     * isSelect.
     */
    public FreeCarUserInfo setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcel.
        return 0;
    }
}
