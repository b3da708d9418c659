/*
 * Holds one row of a guide list as seven plain strings, with getters and setters and no logic;
 * each field stays null until set.
 */
package com.telnonor.spider.channel_k_quan.entity;

/**
 * A guide row: name, picture, what it serves, fee, orders served, where it works and how far.
 */
public class Food {

    private String name;
    /**
     * A single picture string, unlike K1Commodity's list of pictures.
     */
    private String picture;
    private String titles;
    /**
     * Fee, order count and distance are kept as text and shown as given rather than computed.
     */
    private String fee;
    private String order_num;
    private String work_address;
    private String distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
