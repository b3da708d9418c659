/*
 * Recreation group search that supplies fixed suggestion labels and a history key to the parent
 * screen.
 */
package com.telnonor.spider.channel_f_recreation;

import com.telnonor.spider.channel_e_food.FoodGroupSearchActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The search of recreation groups: the food channel's group search with this channel's
 * suggestions and history.
 */
public class RecreationGroupSearchActivity extends FoodGroupSearchActivity {

    /**
     * Fixed-size list from Arrays.asList; adding to it throws UnsupportedOperationException.
     */
    @Override
    protected List<String> suggestions() {
        return Arrays.asList("KTV群", "桌游群", "健身群", "电影群");
    }

    @Override
    protected String historyKey() {
        return "historyf1b";
    }
}
