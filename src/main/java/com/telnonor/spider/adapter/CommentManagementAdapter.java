/*
 * Reuses the coupon channel's comment management adapter unchanged; the constructor only hands the
 * comment list to it.
 */
package com.telnonor.spider.adapter;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.Comment;

import java.util.List;

/**
 * A shop's comments with the shop's replies, as the coupon channel's
 * {@link com.telnonor.spider.channel_k_quan.business.adapters.CommentManagementAdapter} shows them.
 */
public class CommentManagementAdapter extends com.telnonor.spider.channel_k_quan.business.adapters.CommentManagementAdapter {

    public CommentManagementAdapter(List<Comment> data) {
        super(data);
    }
}
