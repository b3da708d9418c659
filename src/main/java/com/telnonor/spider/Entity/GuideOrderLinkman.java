/*
 * Carries one order contact between Android screens as a Parcelable: writeToParcel flattens the
 * five fields, and the protected constructor, reached through CREATOR, reads them back. The
 * no-argument constructor plus the setters builds instances by hand.
 */
package com.telnonor.spider.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact of a guide's order: name and phone, its id, status 1 for the default one, and
 * whether it is picked in the list. Passed between screens as a parcel.
 */
public class GuideOrderLinkman implements Parcelable {

    private String id;
    private String name;
    private String phone;
    private int status;
    private boolean checked;

    public GuideOrderLinkman() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, phone, status, then checked;
     * changing one side without the other shifts every later field.
     */
    protected GuideOrderLinkman(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        status = in.readInt();
        // checked travels as a byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(status);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances from a parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<GuideOrderLinkman> CREATOR = new Creator<GuideOrderLinkman>() {
        @Override
        public GuideOrderLinkman createFromParcel(Parcel in) {
            return new GuideOrderLinkman(in);
        }

        @Override
        public GuideOrderLinkman[] newArray(int size) {
            return new GuideOrderLinkman[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Name and phone joined by two spaces, e.g. "A  123"; a null field shows as the word null.
        return name + "  " + phone;
    }
}
