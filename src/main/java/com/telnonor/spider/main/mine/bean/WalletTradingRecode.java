/*
 * Holds one money entry as strings: its direction, amount, note and creation time.
 */
package com.telnonor.spider.main.mine.bean;

import java.io.Serializable;

/**
 * One line of an account's money history; income is "1" for money in.
 */
public class WalletTradingRecode implements Serializable {
    /**
     * Stored as text, so callers compare it with the string "1", not with a number.
     */
    private String income;
    private String money;
    private String mark;
    private String gmtCreate;

    public String getIncome() {
        return income;
    }

    public String getMoney() {
        return money;
    }

    public String getMark() {
        return mark;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }
}
