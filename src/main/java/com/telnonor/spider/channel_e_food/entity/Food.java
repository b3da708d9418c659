/*
 * Plain holder of a food guide row in which every value, fee and distance included, is text with a
 * getter and no setter; the class adds no parsing, units or defaults, so a value that is never set
 * stays null.
 */
package com.telnonor.spider.channel_e_food.entity;

/**
 * A food guide row: name, picture, what they serve, fee, orders served, where they work and how
 * far.
 */
public class Food {

    private String name;
    private String picture;
    private String titles;
    private String fee;
    private String order_num;
    private String work_address;
    private String distance;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitles() {
        return titles;
    }

    public String getFee() {
        return fee;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getWork_address() {
        return work_address;
    }

    public String getDistance() {
        return distance;
    }
}
