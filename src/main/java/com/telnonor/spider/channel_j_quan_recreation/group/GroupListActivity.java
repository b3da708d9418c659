package com.telnonor.spider.channel_j_quan_recreation.group;

/**
 * The groups around the "bdLocation" extra: the channel's groups are the food channel's
 * (/e1/E1B, as its GroupCreate adds them), listed as the coupon channel lists them.
 */
public class GroupListActivity extends com.telnonor.spider.channel_k_quan.group.GroupListActivity {
}
