/*
 * Describes one entry in a grouped option list: itemType marks it as a heading (TITLE) or a
 * selectable option (CONTENT), and isSelect holds the option's checked state. It implements
 * MultiItemEntity so a multi-type adapter can choose a layout from getItemType, and Parcelable so
 * entries can be passed between components with their type and selection kept. Equality and
 * hashing use only id and title.
 */
package com.telnonor.spider.channel_i_jewel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

public class TypeCate implements Parcelable, MultiItemEntity {

    /**
     * getItemType returns these values; a new instance has itemType 0, which matches neither value
     * until setItemType is called.
     */
    public static final int TITLE = 1;
    public static final int CONTENT = 2;

    private int itemType;
    private String id;
    /**
     * Stored and written to the parcel, but not part of equals or hashCode.
     */
    private String titleFather;
    private String title;
    private boolean isSelect;

    public TypeCate setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Setters return this for chaining, except setTitleFather, which returns void and so cannot be
     * chained.
     */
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

    public String getTitleFather() {
        return titleFather;
    }

    public void setTitleFather(String titleFather) {
        this.titleFather = titleFather;
    }

    public String getTitle() {
        return title;
    }

    public TypeCate setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Two entries are equal when id and title both match, whatever their itemType, titleFather or
     * isSelect, so a checked copy and an unchecked copy compare equal and List.contains finds an
     * entry in either state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TypeCate typeCate = (TypeCate) o;
        return Objects.equals(id, typeCate.id) &&
                Objects.equals(title, typeCate.title);
    }

    /**
     * Hashes the same two fields that equals compares, keeping hash-based collections consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title);
    }

    /**
     * itemType and isSelect are written too, so a restored copy keeps its row type and selection.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.titleFather);
        dest.writeString(this.title);
        dest.writeInt(this.itemType);
        // The boolean is written as a byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte back as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public TypeCate() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: id, titleFather, title,
     * itemType, isSelect.
     */
    protected TypeCate(Parcel in) {
        this.id = in.readString();
        this.titleFather = in.readString();
        this.title = in.readString();
        this.itemType = in.readInt();
        this.isSelect = in.readByte() != 0;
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

    @Override
    public int describeContents() {
        return 0;
    }
}
