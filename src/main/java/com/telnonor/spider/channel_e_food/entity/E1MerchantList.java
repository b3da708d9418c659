package com.telnonor.spider.channel_e_food.entity;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.MerchantBean;

/**
 * A restaurant of the merchant list (/e1/E1D/serchSellerList): the merchant row of the shop's
 * lists (name, head, level, score, recommended, spend per head, promotion, a voucher, address,
 * distance).
 */
public class E1MerchantList extends MerchantBean {
}
