/*
 * Serializable holder for a promoter flag stored as an int and a unionid string, read and written
 * through plain getters and setters.
 */
package com.telnonor.spider.channel_l_sbd.common.bean;

import java.io.Serializable;

public class UserSaleBean implements Serializable{

    private int is_promoter;
    private String unionid;

    public int getIs_promoter() {
        return is_promoter;
    }

    public void setIs_promoter(int is_promoter) {
        this.is_promoter = is_promoter;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
