/*
 * Plain holder for one promoted user's row in the promotion record list. It keeps a name, a
 * registration time, two progress fields and two completion times, all as display strings.
 * PopularizeRecordFragment's adapter reads it through the getters and parses no field, so any text
 * passes through as it is.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

public class PopularizeRecord {
    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    String name;
    String registTime;
    /**
     * gameTimes and customTimes hold either a count such as "1" or the literal "已完成", which the
     * adapter colours orange; neither may be null there, because equals is called on them.
     */
    String gameTimes;
    String customTimes;
    String timeComplete;
    String timeCustom;

    public PopularizeRecord(String name, String registTime, String gameTimes, String customTimes,
                            String timeComplete, String timeCustom) {
        this.name = name;
        this.registTime = registTime;
        this.gameTimes = gameTimes;
        this.customTimes = customTimes;
        this.timeComplete = timeComplete;
        this.timeCustom = timeCustom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public String getGameTimes() {
        return gameTimes;
    }

    public void setGameTimes(String gameTimes) {
        this.gameTimes = gameTimes;
    }

    public String getCustomTimes() {
        return customTimes;
    }

    public void setCustomTimes(String customTimes) {
        this.customTimes = customTimes;
    }

    public String getTimeComplete() {
        return timeComplete;
    }

    public void setTimeComplete(String timeComplete) {
        this.timeComplete = timeComplete;
    }

    public String getTimeCustom() {
        return timeCustom;
    }

    public void setTimeCustom(String timeCustom) {
        this.timeCustom = timeCustom;
    }
}
