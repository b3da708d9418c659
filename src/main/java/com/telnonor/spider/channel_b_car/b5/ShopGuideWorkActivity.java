/*
 * Gives the inherited education screen two values, the kind "Work" and its heading, so everything
 * else runs in the parent unchanged.
 */
package com.telnonor.spider.channel_b_car.b5;

/**
 * A car shop guide's jobs: where they worked, as what and when (/b5/B5A/getWork, addWork,
 * editWork, delWork), kept as {@link ShopGuideEducationActivity} keeps their schooling.
 */
public class ShopGuideWorkActivity extends ShopGuideEducationActivity {

    @Override
    protected String kind() {
        return "Work";
    }

    @Override
    protected String title() {
        return "工作经历";
    }
}
