/*
 * A selectable category item for a multi-type list. It carries an id, a title, a selection flag
 * and an item type that tells the list adapter whether to draw the row as a TITLE header or a
 * CONTENT entry. Setters return this so an item can be built in one chained call. Parcelable
 * support lets items pass between screens with their selection and row type intact.
 */
package com.telnonor.spider.channel_d_travel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

public class TypeCate implements Parcelable, MultiItemEntity {
    /**
     * Values meant for itemType; getItemType returns whichever was set, and 0 if setItemType was
     * never called.
     */
    public static final int TITLE = 1;
    public static final int CONTENT = 2;
    private String id;
    private String title;
    private boolean isSelect;
    private int itemType;

    public TypeCate setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public TypeCate setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public String getId() {
        return id;
    }

    public TypeCate setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public TypeCate setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TypeCate typeCate = (TypeCate) o;
        return Objects.equals(id, typeCate.id) &&
                Objects.equals(title, typeCate.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back the same way.
        // The boolean goes as one byte, 1 or 0, and is read back as "not zero".
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemType);
    }

    public TypeCate() {
    }

    /**
     * id, title, isSelect and itemType all go through the parcel, so they survive a round trip.
     */
    protected TypeCate(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.isSelect = in.readByte() != 0;
        this.itemType = in.readInt();
    }

    public static final Parcelable.Creator<TypeCate> CREATOR = new Parcelable.Creator<TypeCate>() {
        @Override
        public TypeCate createFromParcel(Parcel source) {
            return new TypeCate(source);
        }

        @Override
        public TypeCate[] newArray(int size) {
            return new TypeCate[size];
        }
    };

    @Override
    public int getItemType() {
        return itemType;
    }
}
