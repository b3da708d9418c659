/*
 * Holds a money amount as text and an integer warming value, exposed through plain getters and
 * setters as a BasicModel.
 */
package com.telnonor.spider.main.home.manage.bean;

import com.telnonor.spider.main.home.manage.base.BasicModel;

public class MoneyWarning implements BasicModel {
    private String money;
    private int warming;

    public String getMoney(){
        return money;
    }

    public void setMoney(String money){
        this.money = money;
    }

    public int getWarming(){
        return warming;
    }

    public void setWarming(int warming){
        this.warming = warming;
    }
}
