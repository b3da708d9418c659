/*
 * Holds the signed-in user's profile fields, all as text except gender, and exposes them through
 * getters only.
 */
package com.telnonor.spider.main.mine.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile as the server gives it.
 */
public class UserModel implements Serializable {
    private String nickname;
    private String headsmall;
    private String phone;
    private String qrCode;
    /**
     * An int code, where 0 is also what an unset field holds.
     */
    private int gender;
    /**
     * Kept as text, in the form in which it was received.
     */
    private String birth;
    private String criName;
    private String savor;
    private String signature;

    public String getNickname() {
        return nickname;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getGender() {
        return gender;
    }

    public String getBirth() {
        return birth;
    }

    public String getCriName() {
        return criName;
    }

    public String getSavor() {
        return savor;
    }

    public String getSignature() {
        return signature;
    }
}
