package com.telnonor.spider.channel_k_quan.group;

/**
 * The groups (团购广场) around the "bdLocation" extra: the coupon channel's groups are the food
 * channel's (/e1/E1B, where its GroupCreate adds them), listed by the food channel's screen.
 */
public class GroupListActivity extends com.telnonor.spider.channel_e_food.group.GroupListActivity {
}
