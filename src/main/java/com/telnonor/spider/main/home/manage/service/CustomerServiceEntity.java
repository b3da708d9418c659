/*
 * A read-only contact block; the phone is what the service centre dials, while email, qq and the
 * qrCode image address are only displayed.
 */
package com.telnonor.spider.main.home.manage.service;

import java.io.Serializable;

/**
 * The platform's customer service contacts that the service centre shows.
 */
public class CustomerServiceEntity implements Serializable {
    private String phone;
    private String email;
    private String qq;
    private String qrCode;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getQrCode() {
        return qrCode;
    }
}
