package com.telnonor.spider.channel_j_quan_recreation.entity;

/**
 * A category of a kind of shop, the same as the coupon channel's.
 */
public class TypeCate extends com.telnonor.spider.channel_k_quan.entity.TypeCate {
}
