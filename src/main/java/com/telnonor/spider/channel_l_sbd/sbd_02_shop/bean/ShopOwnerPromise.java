package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

/**
 * A permission that can be given to a shop owner; isChecked 1 when given.
 */
public class ShopOwnerPromise {

    private String pmsId;
    private String pmsName;
    private int isChecked;

    public String getPmsId() {
        return pmsId;
    }

    public void setPmsId(String pmsId) {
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
