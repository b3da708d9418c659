/*
 * Pairs a permission id and name with a checked flag, for a list of permissions to tick.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

/**
 * A permission that can be given to a shop owner; isChecked 1 when given.
 */
public class ShopOwnerPromise {

    /**
     * An Integer, so it can be null when absent. isChecked below is an int that falls back to 0,
     * the unchecked value.
     */
    private Integer pmsId;
    private String pmsName;
    private int isChecked;

    public Integer getPmsId() {
        return pmsId;
    }

    public void setPmsId(Integer pmsId) {
        this.pmsId = pmsId;
    }

    public String getPmsName() {
        return pmsName;
    }

    public void setPmsName(String pmsName) {
        this.pmsName = pmsName;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
