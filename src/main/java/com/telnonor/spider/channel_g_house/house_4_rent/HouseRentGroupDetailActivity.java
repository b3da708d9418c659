/*
 * Only api() differs: every occurrence of /g2/G2B/ in a request path becomes /g4/G4B/, and paths
 * without that segment pass through unchanged.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

import com.telnonor.spider.channel_g_house.house_2_end.HouseEndGroupDetailActivity;

/**
 * A rental group's page (the "id" extra): the tail-unit group page on the /g4/G4B calls.
 */
public class HouseRentGroupDetailActivity extends HouseEndGroupDetailActivity {

    @Override
    protected String api(String path) {
        return path.replace("/g2/G2B/", "/g4/G4B/");
    }
}
