package com.telnonor.spider.channel_g_house.house_1_new;

import com.telnonor.spider.channel_g_house.house_2_end.HouseEndGroupSearchActivity;

/**
 * The new homes' group search: the house groups' search screen, handing back the term as "content".
 */
public class HouseNewGroupSearchActivity extends HouseEndGroupSearchActivity {
}
