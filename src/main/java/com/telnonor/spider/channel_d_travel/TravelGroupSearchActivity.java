/*
 * Keeps the travel group search's history under its own key, apart from the food search's entries.
 */
package com.telnonor.spider.channel_d_travel;

import com.telnonor.spider.channel_e_food.FoodGroupSearchActivity;

/**
 * The search of travel groups: the food group search (the travel channel's group map list asks
 * the same /e1/E1B calls) with a history of its own.
 */
public class TravelGroupSearchActivity extends FoodGroupSearchActivity {

    @Override
    protected String historyKey() {
        // A key that matched another screen's would make the two searches share one history.
        return "historyd1b";
    }
}
