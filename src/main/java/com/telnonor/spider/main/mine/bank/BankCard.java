/*
 * Holds one saved card as the card list shows it: the holder name, the full card number, the
 * bank's name and logo, and the default flag.
 */
package com.telnonor.spider.main.mine.bank;

import java.io.Serializable;

/**
 * A bank card of the user; isDefault is 1 for the card withdrawals go to.
 */
public class BankCard implements Serializable {
    private String id;
    private String userName;
    /**
     * The full number; BankCardManageActivity masks it with StringUtils.hideBankCard before
     * showing it.
     */
    private String cardNo;
    private String bankName;
    private String bankLogo;
    /**
     * BankCardManageActivity checks the row when this is 1 and shows any other value unchecked.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
