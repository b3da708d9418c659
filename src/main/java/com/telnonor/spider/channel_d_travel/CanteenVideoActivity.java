package com.telnonor.spider.channel_d_travel;

/**
 * A travel seller's videos: the food channel's restaurant video screen, whose calls (/e1/E1C) the
 * travel channel's canteen screens share.
 */
public class CanteenVideoActivity extends com.telnonor.spider.channel_e_food.CanteenVideoActivity {
}
