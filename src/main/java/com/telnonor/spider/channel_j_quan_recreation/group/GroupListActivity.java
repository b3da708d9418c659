package com.telnonor.spider.channel_j_quan_recreation.group;

/**
 * The groups around the "bdLocation" extra: the channel's groups are the food channel's (/e1/E1B,
 * where its GroupCreate adds them), listed by the food channel's screen.
 */
public class GroupListActivity extends com.telnonor.spider.channel_e_food.group.GroupListActivity {
}
