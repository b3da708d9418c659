/*
 * Carries one consume order for order screens. Its ids and texts describe the order itself, amount
 * and payStatus are ints, and the shop and voucher it belongs to are nested in shopVO and
 * voucherVO. It has getters only.
 */
package com.telnonor.spider.main.mine.bean;

import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import java.io.Serializable;

/**
 * A consume order: the voucher bought, how many, its shop and its pay status (1 unpaid, 2 paid,
 * 3 used, 4 finished).
 */
public class OrderListVo implements Serializable {
    private String id;
    private String orderNo;
    private String title;
    private String img;
    private int amount;
    /**
     * Compared as an int; the 0 left in an unset field matches none of the statuses listed above.
     */
    private int payStatus;
    private String couponId;
    private String storeId;
    private String shopTypeKey;
    /**
     * The nested shop and voucher objects are null when absent, so callers check them before
     * reading.
     */
    private MerchantDetailBean shopVO;
    private DetailVoucherBean voucherVO;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getAmount() {
        return amount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getShopTypeKey() {
        return shopTypeKey;
    }

    public MerchantDetailBean getShopVO() {
        return shopVO;
    }

    public DetailVoucherBean getVoucherVO() {
        return voucherVO;
    }
}
