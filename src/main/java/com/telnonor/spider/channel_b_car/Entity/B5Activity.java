/*
 * Carries one promotion as plain string fields. It is serializable so it can travel in intent
 * extras, and it reports a single item type to a multi-type list adapter.
 */
package com.telnonor.spider.channel_b_car.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A new-car shop's promotion: title, content, deposit, the date it runs until and when it was made.
 * Every row of the promotion list has item type 0.
 */
public class B5Activity implements MultiItemEntity, Serializable {

    /**
     * A fixed id keeps already serialized objects readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String content;
    /**
     * The deposit is kept as text, so any arithmetic on it needs parsing first.
     */
    private String deposit;
    private String vld;
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getVld() {
        return vld;
    }

    public void setVld(String vld) {
        this.vld = vld;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public int getItemType() {
        // Always 0, so an adapter that maps item types to layouts gives every promotion row the
        // same layout.
        return 0;
    }
}
