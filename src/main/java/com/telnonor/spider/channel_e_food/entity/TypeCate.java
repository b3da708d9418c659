/*
 * Models one row of a category list that is either a title row or a content row and carries a
 * selection flag, and it can be passed through a Parcel. The list adapter reads the item type
 * through getItemType to pick a layout, while equality looks only at id and title.
 */
package com.telnonor.spider.channel_e_food.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

public class TypeCate implements Parcelable, MultiItemEntity {
    /**
     * These are the item type values for getItemType, and a new instance has itemType 0, which is
     * neither, until setItemType is called.
     */
    public static final int TITLE = 1;
    public static final int CONTENT = 2;
    private int itemType;
    private boolean isSelect;
    private String id;
    private String title;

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
     * Compares only id and title, so two rows with the same id and title are equal even when one
     * is selected and the other is not, or when their item types differ.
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
     * Hashes the same two fields that equals uses, so equal rows always get the same hash code.
     */
    @Override
    public int hashCode() {

        return Objects.hash(id, title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, title, itemType and isSelect go into the parcel, so a restored instance keeps its
        // row type and selection.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.itemType);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public TypeCate() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them, and any non-zero byte becomes true for
     * isSelect.
     */
    protected TypeCate(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.itemType = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public int getItemType() {
        return itemType;
    }
}
