/*
 * Represents one row in a category list that mixes title rows and content rows, with an id, a
 * title and a selection flag. Through MultiItemEntity, getItemType tells the list adapter which
 * row layout to use. Equality looks only at id and title. Setters return the instance for
 * chaining, and the Parcel methods also carry the row type and selection state.
 */
package com.telnonor.spider.channel_f_recreation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

/**
 * 分类（标题项或内容项）
 */
public class TypeCate implements Parcelable, MultiItemEntity {
    /**
     * These are the two row types meant for setItemType. A TypeCate whose type is never set
     * reports 0, which matches neither of them.
     */
    public static final int TITLE = 1, CONTENT = 2;
    private int itemType;
    private boolean isSelect;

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

    private String id;
    private String title;

    /**
     * Compares only id and title, so a TITLE row and a CONTENT row with the same id and title are
     * equal. Toggling isSelect changes neither equals nor hashCode, so an instance kept in a
     * HashSet or used as a map key can still be found after it is selected.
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
     * The adapter calls this to choose the row layout, so the value should be TITLE or CONTENT.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id, title, itemType and isSelect are parcelled, so a round trip keeps the row type and
     * selection state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.itemType);
        // The boolean is written as one byte, 1 for true and 0 for false. The Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public TypeCate() {
    }

    protected TypeCate(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.itemType = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<TypeCate> CREATOR = new Creator<TypeCate>() {
        @Override
        public TypeCate createFromParcel(Parcel source) {
            return new TypeCate(source);
        }

        @Override
        public TypeCate[] newArray(int size) {
            return new TypeCate[size];
        }
    };
}
