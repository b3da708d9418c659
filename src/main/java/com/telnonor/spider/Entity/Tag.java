/*
 * Carries one contact tag between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order: id, name, count, then the member list.
 */
package com.telnonor.spider.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A tag the user gave to some of his contacts: its id, name, how many carry it, and who.
 */
public class Tag implements Parcelable {

    private int id;
    private String name;
    private int count;
    private List<Login> loginList;

    public Tag() {
    }

    @SuppressWarnings("unchecked")
    protected Tag(Parcel in) {
        id = in.readInt();
        name = in.readString();
        count = in.readInt();
        // The list comes back as an ArrayList, or null when null was written, whatever List type
        // was set before parceling.
        loginList = (ArrayList<Login>) in.readSerializable();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
        // The list is copied into an ArrayList, which is Serializable even when the list that was
        // set is not. Each Login is serialized too, so it must be serializable or the write fails.
        dest.writeSerializable(loginList == null ? null : new ArrayList<Login>(loginList));
    }

    @Override
    public int describeContents() {
        // 0 says that nothing in the parcel holds file descriptors.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Login> getLoginList() {
        return loginList;
    }

    public void setLoginList(List<Login> loginList) {
        this.loginList = loginList;
    }
}
