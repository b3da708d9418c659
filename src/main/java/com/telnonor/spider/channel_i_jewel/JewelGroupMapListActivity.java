package com.telnonor.spider.channel_i_jewel;

import com.telnonor.spider.channel_e_food.FoodGroupMapListActivity;

/**
 * The jewellery groups on a map, around the "location" extra or matching "searchContent": the
 * food groups' map list (same group calls).
 */
public class JewelGroupMapListActivity extends FoodGroupMapListActivity {
}
