/*
 * Holds a voucher's fields read-only apart from setId. Serializable, so it travels whole in Intent
 * extras along with shopVO and all that shop holds; every type inside must be Serializable too, or
 * writing fails with NotSerializableException. Prices, discounts and times are kept as text and
 * nothing is computed here.
 */
package com.telnonor.spider.main.home.bean;

import java.io.Serializable;

/**
 * A voucher (package or cash coupon) of a shop, as the lists and the detail screens show it.
 */
public class DetailVoucherBean implements Serializable {
    private String id;
    private String shopId;
    private String title;
    private String img;
    private int type;
    private int dealType;
    private String price;
    private String originalPrice;
    private String promotionPrice;
    private String discount;
    private String ddCoin;
    private String coinNum;
    /**
     * int fields read 0 when never set, so a stock or soldSum of 0 can't be told apart from a
     * missing value.
     */
    private int stock;
    private int soldSum;
    private String limited;
    private String overTime;
    private String validity;
    private String useTime;
    private String rule;
    private String details;
    private String code;
    private int isCollect;
    private int needPost;
    private String exchangeTime;
    private String gmtCreate;
    /**
     * The voucher's shop; MerchantDetailBean holds voucher lists in turn, so serialization walks
     * voucher, shop and that shop's vouchers, writing each shared object once.
     */
    private MerchantDetailBean shopVO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public int getDealType() {
        return dealType;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDdCoin() {
        return ddCoin;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public int getStock() {
        return stock;
    }

    public int getSoldSum() {
        return soldSum;
    }

    public String getLimited() {
        return limited;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getValidity() {
        return validity;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getRule() {
        return rule;
    }

    public String getDetails() {
        return details;
    }

    public String getCode() {
        return code;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getNeedPost() {
        return needPost;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public MerchantDetailBean getShopVO() {
        return shopVO;
    }
}
