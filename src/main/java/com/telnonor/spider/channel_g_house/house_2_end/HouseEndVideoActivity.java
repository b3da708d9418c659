package com.telnonor.spider.channel_g_house.house_2_end;

import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondVideoActivity;

/**
 * A tail unit's videos (the "id" extra): the second-hand house's video screen on the /g2/G2C calls.
 */
public class HouseEndVideoActivity extends HouseSecondVideoActivity {

    @Override
    protected String api(String path) {
        return path.replace("/g3/G3C/", "/g2/G2C/");
    }
}
