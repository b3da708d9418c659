/*
 * Holds the balance as text and the warning flag as an int. An unset flag reads as 0, not 1, so it
 * shows no warning; the name warming is kept as it stands.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

/**
 * Whether my shop's balance is low (warming 1) and the balance.
 */
public class MoneyWarning {

    private String money;
    private int warming;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getWarming() {
        return warming;
    }

    public void setWarming(int warming) {
        this.warming = warming;
    }
}
