/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): the area chosen in AreaActivity.
 */
package com.lljjcoder.style.citythreelist;

import android.os.Parcel;
import android.os.Parcelable;

public class CityBean implements Parcelable {
    private String id;
    private String name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected CityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
