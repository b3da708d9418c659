package com.telnonor.spider.channel_g_house.house_3_second;

import com.telnonor.spider.channel_g_house.house_2_end.HouseEndGroupDetailActivity;

/**
 * A second-hand house group's page (the "id" extra): the tail-unit group page on the /g3/G3B calls.
 */
public class HouseSecondGroupDetailActivity extends HouseEndGroupDetailActivity {

    @Override
    protected String api(String path) {
        return path.replace("/g2/G2B/", "/g3/G3B/");
    }
}
