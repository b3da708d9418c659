/*
 * Holds one package item's values behind plain getters and setters, with no checks of its own.
 */
package com.telnonor.spider.autoview.model;

/**
 * A recreation package item being edited: name, count, price and the index of its unit. A new
 * item starts with empty texts, so the editor can check their lengths.
 */
public class RecreationDishDetail {

    /**
     * Starts empty rather than null, but setName and setPrice store whatever they are given, so
     * passing null brings back the null case.
     */
    private String name = "";
    private int num;
    private String price = "";
    private int unitsid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getUnitsid() {
        return unitsid;
    }

    public void setUnitsid(int unitsid) {
        this.unitsid = unitsid;
    }
}
