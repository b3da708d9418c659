package com.telnonor.spider.channel_k_quan.entity;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Voucher;

/**
 * A voucher of the seller's list (/e1/E1C/getVoucherList): the shop's voucher (E1Voucher), one
 * row type.
 */
public class K1Voucher extends E1Voucher {
}
