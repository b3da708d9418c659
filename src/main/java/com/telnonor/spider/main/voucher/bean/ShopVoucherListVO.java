/*
 * Carries one exchangeable voucher's id, its shop's name, address and score, and the voucher
 * details in voucherVO.
 */
package com.telnonor.spider.main.voucher.bean;

import com.telnonor.spider.main.home.bean.DetailVoucherBean;

/**
 * A voucher that can be exchanged for coins, with its shop.
 */
public class ShopVoucherListVO {
    private String id;
    private String shopName;
    private String address;
    private String score;
    /**
     * Everything else here is plain text as the server sends it; nothing in this class converts
     * it.
     */
    private DetailVoucherBean voucherVO;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public String getScore() {
        return score;
    }

    public DetailVoucherBean getVoucherVO() {
        return voucherVO;
    }
}
