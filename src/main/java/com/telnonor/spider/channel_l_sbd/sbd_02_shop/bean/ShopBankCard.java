/*
 * Holds one withdrawal account as text fields plus a default flag. It is Serializable so a chosen
 * card can be passed whole between screens.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

import java.io.Serializable;

/**
 * A bank account of my shop, for the shop's withdrawals (Java server).
 */
public class ShopBankCard implements Serializable {

    private String accountId;
    private String accountName;
    /**
     * Text rather than a number, so leading zeros and long digit strings survive unchanged.
     */
    private String accountNo;
    private String bankName;
    private String bankImg;
    /**
     * The accessors are named isIsDefault and setIsDefault. Under JavaBean naming they expose the
     * property as isDefault, so renaming them changes the key a bean mapper reads or writes. An
     * unset flag is false.
     */
    private boolean isDefault;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankImg() {
        return bankImg;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
