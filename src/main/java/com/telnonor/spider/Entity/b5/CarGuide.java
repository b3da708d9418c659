/*
 * A plain bean for one guide row of the guide lists. Every value, numbers included, is a string
 * exactly as the answer gave it. No field has a default, and no getter or setter converts or
 * checks anything.
 */
package com.telnonor.spider.Entity.b5;

/**
 * A guide of the guide lists: name, head picture, gender ("1" male), age, work, price and unit,
 * score, level, goodness, district, distance, and whether he is recommended ("1").
 */
public class CarGuide {

    /**
     * Null until set, like every field here. A guide whose answer lacked a key returns null from
     * that getter.
     */
    private String uid;
    private String truename;
    private String trueheadsmall;
    /**
     * Compare gender with the string "1" rather than parsing it; any other text, null included, is
     * simply not "1".
     */
    private String gender;
    private String age;
    private String work;
    /**
     * Price and unit are kept apart and never combined here. Any formatting or numeric comparison
     * is up to the screen.
     */
    private String price;
    private String unit;
    private String score;
    private String level;
    private String goodness;
    private String district;
    /**
     * Distance is raw text. Sorting by it needs parsing first, because string order puts "10"
     * before "9".
     */
    private String distance;
    /**
     * Holds the raw flag text, not a boolean, so compare it with "1".
     */
    private String recommend;

    public String getUid() {
        return uid;
    }

    /**
     * Setters store the value as given, with no trimming or checks, so an empty string and null
     * stay distinct.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getTrueheadsmall() {
        return trueheadsmall;
    }

    public void setTrueheadsmall(String trueheadsmall) {
        this.trueheadsmall = trueheadsmall;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGoodness() {
        return goodness;
    }

    public void setGoodness(String goodness) {
        this.goodness = goodness;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
