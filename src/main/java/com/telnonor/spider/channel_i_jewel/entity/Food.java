package com.telnonor.spider.channel_i_jewel.entity;

/**
 * A jewellery guide row: the same record as a food guide's (name, picture, what they serve, fee,
 * orders served, where they work and how far).
 */
public class Food extends com.telnonor.spider.channel_e_food.entity.Food {
}
