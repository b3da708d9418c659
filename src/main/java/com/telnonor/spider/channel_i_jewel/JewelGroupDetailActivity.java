package com.telnonor.spider.channel_i_jewel;

import com.telnonor.spider.channel_e_food.FoodGroupDetailActivity;

/**
 * A jewellery group's page, given the group as its "id" extra: the food group page (the jewellery
 * H5 pages open the same group calls).
 */
public class JewelGroupDetailActivity extends FoodGroupDetailActivity {
}
