package com.telnonor.spider.main.voucher.bean;

/**
 * The server's answer before a voucher is put up for sale; nothing of it is read.
 */
public class PrepSellVoucherVO {
}
