/*
 * Holds a food package while it is edited. Empty-string defaults and an empty dish list ensure
 * that length checks and loops work before anything is set. Setters store what they are given, so
 * passing null brings null back.
 */
package com.telnonor.spider.autoview.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A food package being edited: its name and its dishes (name, count, price). A new package and a
 * new dish start with empty texts, so the editor can check their lengths.
 */
public class FoodDishDetail {

    private String name = "";
    private List<ValueBean> value = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        // The list is stored as given, not copied, so edits through getValue change this package.
        this.value = value;
    }

    public static class ValueBean {

        private String name = "";
        /**
         * The dish count starts at 0.
         */
        private int num;
        /**
         * The price is text that starts empty, so the editor can check its length before parsing
         * it.
         */
        private String price = "";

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
    }
}
