/*
 * Display model for one reward cycle: the cycle label, mission and consumption counts with their
 * rewards, the cycle total, a cash-out date, and the monthly reward and progress, all as strings.
 * MonthlyRewardFragment's adapter copies each value into one row view.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

public class Reward {
    String cycle;
    String missionCompleteCount;
    String missionCompleteReward;
    String customCount;
    String customReward;
    String cycleTotalReward;
    /**
     * Must be a date in "yyyy-MM-dd" form, because the monthly adapter parses it with that pattern
     * before formatting it.
     */
    String cashOutTime;
    String monthlyReward;
    /**
     * Must hold a whole number. The monthly adapter passes it to Integer.parseInt for the progress
     * bar, which throws on null or non-numeric text, and shows a value of "70" as "70/100".
     */
    String monthlyMissionProgress;

    /**
     * Takes all nine values by position and all of type String, so swapping two arguments still
     * compiles but fills the wrong fields.
     */
    public Reward(String cycle, String missionCompleteCount, String missionCompleteReward, String customCount,
                  String customReward, String cycleTotalReward, String cashOutTime, String monthlyReward,
                  String monthlyMissionProgress) {
        this.cycle = cycle;
        this.missionCompleteCount = missionCompleteCount;
        this.missionCompleteReward = missionCompleteReward;
        this.customCount = customCount;
        this.customReward = customReward;
        this.cycleTotalReward = cycleTotalReward;
        this.cashOutTime = cashOutTime;
        this.monthlyReward = monthlyReward;
        this.monthlyMissionProgress = monthlyMissionProgress;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getMissionCompleteCount() {
        return missionCompleteCount;
    }

    public void setMissionCompleteCount(String missionCompleteCount) {
        this.missionCompleteCount = missionCompleteCount;
    }

    public String getMissionCompleteReward() {
        return missionCompleteReward;
    }

    public void setMissionCompleteReward(String missionCompleteReward) {
        this.missionCompleteReward = missionCompleteReward;
    }

    public String getCustomCount() {
        return customCount;
    }

    public void setCustomCount(String customCount) {
        this.customCount = customCount;
    }

    public String getCustomReward() {
        return customReward;
    }

    public void setCustomReward(String customReward) {
        this.customReward = customReward;
    }

    public String getCycleTotalReward() {
        return cycleTotalReward;
    }

    public void setCycleTotalReward(String cycleTotalReward) {
        this.cycleTotalReward = cycleTotalReward;
    }

    public String getCashOutTime() {
        return cashOutTime;
    }

    public void setCashOutTime(String cashOutTime) {
        this.cashOutTime = cashOutTime;
    }

    public String getMonthlyReward() {
        return monthlyReward;
    }

    public void setMonthlyReward(String monthlyReward) {
        this.monthlyReward = monthlyReward;
    }

    public String getMonthlyMissionProgress() {
        return monthlyMissionProgress;
    }

    public void setMonthlyMissionProgress(String monthlyMissionProgress) {
        this.monthlyMissionProgress = monthlyMissionProgress;
    }
}
