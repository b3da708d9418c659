/*
 * Category entity that a multi-type list can show as either a title row or a content row. Each
 * entry can hold a list of child TypeCate entries, so categories nest into a tree. It also carries
 * a selection flag that the UI can toggle.
 */
package com.telnonor.spider.main.home.manage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 类型分类实体
 */
public class TypeCate  implements Serializable, MultiItemEntity {
    public static final int TITLE = 1;
    public static final int CONTENT = 2;
    /**
     * Defaults to TITLE (1), so a new entry renders as a title row until setItemType(CONTENT)
     * switches it to 2.
     */
    private int itemType = TITLE;
    private boolean isSelect;//选中标识
    public boolean isSelect() {
        return isSelect;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }
    /**
     * shopClassifyVos : 类型分类二级分类集合
     */

    private String id;
    private String pid;
    private String scName;
    private String scTypeId;
    /**
     * Children have the same type, so each child can hold its own shopClassifyVos and its own
     * selection flag.
     */
    private List<TypeCate> shopClassifyVos;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getScTypeId() {
        return scTypeId;
    }

    public void setScTypeId(String scTypeId) {
        this.scTypeId = scTypeId;
    }

    public List<TypeCate> getShopClassifyVos() {
        return shopClassifyVos;
    }

    public void setShopClassifyVos(List<TypeCate> shopClassifyVos) {
        this.shopClassifyVos = shopClassifyVos;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The multi-item adapter reads this to choose the row layout, so it returns whatever
     * setItemType last stored.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
