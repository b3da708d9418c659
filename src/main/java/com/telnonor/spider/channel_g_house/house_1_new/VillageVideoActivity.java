/*
 * Reuses the second-hand house video screen, rewriting each of its request paths through api.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondVideoActivity;

/**
 * An estate's videos (the "id" extra) on /g1/G1C/add|get|delVillageVideo, as VillageVoiceActivity keeps its voice.
 */
public class VillageVideoActivity extends HouseSecondVideoActivity {

    @Override
    protected String api(String path) {
        // Traced: /g3/G3C/getSecondHousVideo becomes /g1/G1C/getSecondHousVideo, then
        // /g1/G1C/getVillageVideo; both replacements hit every occurrence.
        return path.replace("/g3/G3C/", "/g1/G1C/").replace("SecondHous", "Village");
    }
}
