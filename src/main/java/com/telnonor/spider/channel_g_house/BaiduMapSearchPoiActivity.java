package com.telnonor.spider.channel_g_house;

import com.telnonor.spider.channel_main.LocationActivity;

/**
 * The house pages' place search for the "searchContent" extra: the map with the places around its
 * centre, as LocationActivity shows them (the search SDK's stand-in finds places by position).
 */
public class BaiduMapSearchPoiActivity extends LocationActivity {
}
