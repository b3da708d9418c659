/*
 * Describes one entry of a list that mixes title rows and content rows: an id, a title, a row type
 * and a selection flag. Its setters return the same instance so that calls can be chained. The row
 * type is reported through getItemType so that a multi-type list adapter can pick a layout, and
 * the object can pass between Android components as a Parcelable.
 */
package com.telnonor.spider.channel_k_quan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

public class TypeCate implements Parcelable, MultiItemEntity {

    private int itemType;
    private boolean isSelect;
    private String id;
    private String title;

    /**
     * Returns this for chaining, for example new TypeCate().setItemType(TITLE).setTitle(t).
     */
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

    /**
     * Only id and title are compared, so a selected and an unselected entry with the same id and
     * title are equal, and hashCode hashes the same two fields to match.
     */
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

    /**
     * Values meant for itemType: 1 marks a title row and 2 marks a content row.
     */
    public static final int CONTENT = 2;
    public static final int TITLE = 1;


    public static final Creator<TypeCate> CREATOR = new Creator<TypeCate>() {
        @Override
        public TypeCate createFromParcel(Parcel in) {
            return new TypeCate(in);
        }

        @Override
        public TypeCate[] newArray(int size) {
            return new TypeCate[size];
        }
    };

    public TypeCate() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel layout is id, title, itemType, then isSelect as one byte (1 or 0), and the
        // protected constructor reads it back in the same order.
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeInt(itemType);
        parcel.writeByte(isSelect ? (byte) 1 : (byte) 0);
    }

    protected TypeCate(Parcel in) {
        id = in.readString();
        title = in.readString();
        itemType = in.readInt();
        isSelect = in.readByte() != 0;
    }
}
