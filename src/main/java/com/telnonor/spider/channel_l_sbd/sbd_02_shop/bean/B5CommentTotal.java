/*
 * Carries a shop's comment summary as plain data: the headline counts and the score as strings,
 * plus one ArrBean per score level with its count and percentage. Nothing here computes or checks
 * the figures; they are held as given, so a reader must parse them before doing arithmetic.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

import java.util.List;

/**
 * The comments of a shop in sum: the shop, its score, how many there are, and the share of each
 * score.
 */
public class B5CommentTotal {

    /**
     * Fields and accessors keep snake_case names, such as seller_name and getSeller_name, which a
     * bean mapper reads as the key seller_name; renaming them changes which key fills them.
     */
    private String seller_name;
    private String score;
    private String total;
    private String total_num;
    private String bad_comment_count;
    private String no_reply_count;
    /**
     * arr is null, not an empty list, when it is never set.
     */
    private List<ArrBean> arr;

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getBad_comment_count() {
        return bad_comment_count;
    }

    public void setBad_comment_count(String bad_comment_count) {
        this.bad_comment_count = bad_comment_count;
    }

    public String getNo_reply_count() {
        return no_reply_count;
    }

    public void setNo_reply_count(String no_reply_count) {
        this.no_reply_count = no_reply_count;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }

    /**
     * One score bucket: the score, how many comments gave it, and its share as text.
     */
    public static class ArrBean {

        private String score;
        private String num;
        private String percent;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
