/*
 * Reuses the second-hand house video screen, rewriting each of its request paths through api.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondVideoActivity;

/**
 * A new home's videos (the "id" extra) on /g1/G1A/add|get|delVideo, where HouseNewVoiceActivity keeps its voice.
 */
public class HouseNewVideoActivity extends HouseSecondVideoActivity {

    @Override
    protected String api(String path) {
        // Two steps: /g3/G3C/addSecondHousVideo becomes /g1/G1A/addSecondHousVideo, then
        // /g1/G1A/addVideo; every SecondHous in the path is removed.
        return path.replace("/g3/G3C/", "/g1/G1A/").replace("SecondHous", "");
    }
}
