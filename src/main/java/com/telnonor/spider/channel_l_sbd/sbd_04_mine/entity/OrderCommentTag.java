package com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentTag;

/**
 * A tag a buyer can give in an order evaluation; selected while chosen.
 */
public class OrderCommentTag extends CommentTag {
}
