package com.telnonor.spider.main.mine.bean;

import java.io.Serializable;

/**
 * One line of the coin (score) history.
 */
public class ExpScoreLog implements Serializable {
    private String typeDesc;
    private String createTime;
    private String exp;
    private String score;

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExp() {
        return exp;
    }

    public String getScore() {
        return score;
    }
}
