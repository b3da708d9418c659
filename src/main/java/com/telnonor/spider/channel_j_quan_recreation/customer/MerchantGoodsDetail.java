package com.telnonor.spider.channel_j_quan_recreation.customer;

/**
 * Recreation goods before buying them, with their price in 多多豆 at the bottom: the goods page
 * ({@link MerchantGoodsTradeDetail}) with the views its own binding holds.
 */
public class MerchantGoodsDetail extends MerchantGoodsTradeDetail {
}
