/*
 * One entry of a score distribution, read only; the ratio is used as the server sends it rather
 * than worked out from commentSum, and score is kept as a string.
 */
package com.telnonor.spider.main.home.manage.comment;

import java.io.Serializable;

/**
 * How many comments gave one score, and their share of all comments in percent.
 */
public class ScoreCountVo implements Serializable {
    private String score;
    private int commentSum;
    private double ratio;

    public String getScore() {
        return score;
    }

    public int getCommentSum() {
        return commentSum;
    }

    public double getRatio() {
        return ratio;
    }
}
