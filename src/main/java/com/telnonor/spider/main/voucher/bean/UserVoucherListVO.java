/*
 * Carries a user's voucher entry: the ids of the entry, the voucher and its shop, the stock, the
 * sale price and the discount, with status and isCollect as numbers and the voucher details
 * alongside. It is Serializable so it can travel as VoucherSaleActivity's USER_VOUCHER_BEAN extra.
 */
package com.telnonor.spider.main.voucher.bean;

import com.telnonor.spider.main.home.bean.DetailVoucherBean;

import java.io.Serializable;

/**
 * A voucher a user holds or offers for sale, with its shop and the voucher itself.
 */
public class UserVoucherListVO implements Serializable {
    private String id;
    private String voucherId;
    private String shopId;
    private String shopName;
    private String score;
    private String inStockNum;
    private String sellPrice;
    private String sellDiscount;
    private int status;
    private int isCollect;
    /**
     * This field is written along with the entry when it travels as an intent extra, so a non-null
     * value must be serializable as well.
     */
    private DetailVoucherBean voucherVO;

    public String getId() {
        return id;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getScore() {
        return score;
    }

    public String getInStockNum() {
        return inStockNum;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getSellDiscount() {
        return sellDiscount;
    }

    public int getStatus() {
        return status;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public DetailVoucherBean getVoucherVO() {
        return voucherVO;
    }
}
