package com.telnonor.spider.channel_k_quan.entity;

import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.MerchantBean;

/**
 * A seller's voucher as a list row names it (the merchant row's voucher).
 */
public class CanteenVoucher extends MerchantBean.VoucherBean {
}
