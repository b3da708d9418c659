package com.telnonor.spider.channel_j_quan_recreation.entity;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.E1Voucher;

/**
 * A voucher of the recreation seller's list (/f1/F1C/getVoucherList): the shop's voucher
 * (E1Voucher), one row type.
 */
public class J1Voucher extends E1Voucher {
}
