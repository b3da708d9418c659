package com.telnonor.spider.channel_j_quan_recreation.entity;

import com.telnonor.spider.channel_k_quan.entity.K1Commodity;

/**
 * Goods of the recreation seller's list (/f1/F1C/getGoodsList): the same goods row as the coupon
 * channel's (name, pictures, prices, stock, sales, score, status, creation time).
 */
public class J1Commodity extends K1Commodity {
}
