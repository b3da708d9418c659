/*
 * Carries an account's figures. balance is a number, while score, exp and the month's in and out
 * stay strings, so callers show or parse them as given. The invite and coin counts are ints.
 */
package com.telnonor.spider.main.mine.bank;

import java.io.Serializable;

/**
 * Balances and counts of an account: money balance, coins (score and exp), the month's money
 * in and out, and the invite counts.
 */
public class BalanceAccount implements Serializable {
    /**
     * A double, so it can hold fractions such as 12.5.
     */
    private double balance;
    private String score;
    private String exp;
    /**
     * in and out have no setters, so they keep the values the object was filled with.
     */
    private String in;
    private String out;
    /**
     * The three counts are ints and read 0 when unset.
     */
    private int inviteCount;
    private int allCoin;
    private int effectiveCount;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getIn() {
        return in;
    }

    public String getOut() {
        return out;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getAllCoin() {
        return allCoin;
    }

    public int getEffectiveCount() {
        return effectiveCount;
    }
}
