/*
 * Holds one rank's id and title as plain strings, both null until set.
 */
package com.telnonor.spider.channel_c_hospital.entity;

/**
 * A hospital rank of /c1/C1C/getRank, shown by its title in the rank picker of the hospital's H5 page.
 */
public class HospitalRank {

    /**
     * Neither field is checked, so duplicates and nulls pass through.
     */
    private String id;
    private String title;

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
}
