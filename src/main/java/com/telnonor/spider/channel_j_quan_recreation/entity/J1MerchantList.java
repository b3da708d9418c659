package com.telnonor.spider.channel_j_quan_recreation.entity;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.MerchantBean;

/**
 * A seller of the recreation merchant list (/f1/F1D/serchSellerList): the merchant row of the
 * shop's lists.
 */
public class J1MerchantList extends MerchantBean {
}
