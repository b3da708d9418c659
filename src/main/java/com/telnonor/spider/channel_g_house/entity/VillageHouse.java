/*
 * Mirrors an estate answer in three levels: the estate with its name and average, its houses, and
 * each house's pictures. All values, prices included, are kept as strings, so any arithmetic or
 * formatting happens in the code that shows them.
 */
package com.telnonor.spider.channel_g_house.entity;

import java.util.List;

/**
 * An estate with its average price and the houses listed in it (/g2-g4/…/getVillageHouseList).
 */
public class VillageHouse {

    private String village;
    private String average;
    /**
     * Null until setHouse_list is called, so a reader must check before iterating.
     */
    private List<HouseListBean> house_list;

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public List<HouseListBean> getHouse_list() {
        return house_list;
    }

    public void setHouse_list(List<HouseListBean> house_list) {
        this.house_list = house_list;
    }

    /** One house of the estate: title, facing and door, total and unit price, pictures. */
    public static class HouseListBean {

        private String id;
        private String title;
        private String build_face;
        private String door;
        /**
         * Each house carries its own estate name, set apart from the outer village field.
         */
        private String village;
        /**
         * Kept as text like the other prices; nothing here parses or checks it.
         */
        private String highest;
        private String average;
        /**
         * Null until set, like house_list above.
         */
        private List<PictureBean> picture;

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

        public String getBuild_face() {
            return build_face;
        }

        public void setBuild_face(String build_face) {
            this.build_face = build_face;
        }

        public String getDoor() {
            return door;
        }

        public void setDoor(String door) {
            this.door = door;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getHighest() {
            return highest;
        }

        public void setHighest(String highest) {
            this.highest = highest;
        }

        public String getAverage() {
            return average;
        }

        public void setAverage(String average) {
            this.average = average;
        }

        public List<PictureBean> getPicture() {
            return picture;
        }

        public void setPicture(List<PictureBean> picture) {
            this.picture = picture;
        }
    }

    /** A picture of a house: its small picture's address. */
    public static class PictureBean {

        /**
         * Only the small address is held, unlike the getPicture answer read by
         * PictureExternalPreviewHouseActivity, which also offers "urllarge".
         */
        private String urlsmall;

        public String getUrlsmall() {
            return urlsmall;
        }

        public void setUrlsmall(String urlsmall) {
            this.urlsmall = urlsmall;
        }
    }
}
