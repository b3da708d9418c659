/*
 * Holds one address: its id, the contact name and phone, the address text, and a default flag. The
 * flag is the only field with a setter.
 */
package com.telnonor.spider.main.mine.address;

import java.io.Serializable;

/**
 * A shipping address; isDefault is 1 for the default one.
 */
public class AddressBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String address;
    /**
     * 1 marks the default address. Any other value means not default, including the 0 Java leaves
     * in an unset field.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
