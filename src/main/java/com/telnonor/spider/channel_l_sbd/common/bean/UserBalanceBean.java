/*
 * Carries the user's balances, name, picture and shop state as plain fields. It is Serializable so
 * it can be passed between screens in an Intent or Bundle.
 */
package com.telnonor.spider.channel_l_sbd.common.bean;

import java.io.Serializable;

/**
 * My balances: the wallet money, the coins and the points, with my name and head, and the state
 * of my shop (shopstate 0 none, 1 under review, 2 refused, else open) and its kind.
 */
public class UserBalanceBean implements Serializable {

    /**
     * A double, so sums of money can show binary rounding, such as 0.1 + 0.2 giving
     * 0.30000000000000004.
     */
    private double money;
    private int gold_coin;
    /**
     * Points arrive as text, unlike the int coin count, so arithmetic needs parsing first.
     */
    private String score;
    private String nickname;
    private String headsmall;
    /**
     * An unset int stays 0, so a missing value reads as no shop; 3 or any other unlisted number
     * counts as open.
     */
    private int shopstate;
    private int shopCategoryType;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(int gold_coin) {
        this.gold_coin = gold_coin;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
    }

    public int getShopstate() {
        return shopstate;
    }

    public void setShopstate(int shopstate) {
        this.shopstate = shopstate;
    }

    public int getShopCategoryType() {
        return shopCategoryType;
    }

    public void setShopCategoryType(int shopCategoryType) {
        this.shopCategoryType = shopCategoryType;
    }
}
