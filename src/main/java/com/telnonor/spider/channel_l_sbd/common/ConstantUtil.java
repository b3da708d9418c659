/*
 * String keys and values that tell a page whether it serves an ordinary user or a merchant.
 */
package com.telnonor.spider.channel_l_sbd.common;

public class ConstantUtil {

    /**
     * 页面用户性质参数
     */
    public static final String PAGE_KEY_TYPE = "TYPE";

    public static final String PAGE_PERSON = "PERSON";//普通用户

    public static final String PAGE_SHOP = "SHOP";//商家用户

}
