/*
 * Holds one history entry with its description, time, and the exp and score amounts as strings. It
 * also serves as a multi-type list row through MultiItemEntity. Every field has a setter, so code
 * can build or relabel entries locally as well as read them.
 */
package com.telnonor.spider.main.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One line of the coin (score) history; as a list row, its type picks what the row shows.
 */
public class ExpScoreLog implements Serializable, MultiItemEntity {
    private String typeDesc;
    private String createTime;
    private String exp;
    private String score;
    /**
     * Picks the row layout registered for this value in a multi-type BaseQuickAdapter; it stays 0
     * until setItemType is called.
     */
    private int itemType;

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
