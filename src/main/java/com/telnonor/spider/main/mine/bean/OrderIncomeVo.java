/*
 * Holds one income record: its title, count and creation time, the selling price and sale discount
 * as text, and the voucher it concerns in voucherVO. It has getters only.
 */
package com.telnonor.spider.main.mine.bean;

import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import java.io.Serializable;

/**
 * An income order: a voucher of mine that someone bought.
 */
public class OrderIncomeVo implements Serializable {
    private String title;
    /**
     * The count is an int, while both prices stay strings.
     */
    private int amount;
    private String gmtCreate;
    private String sellingPrice;
    private String saleDiscount;
    private DetailVoucherBean voucherVO;

    public String getTitle() {
        return title;
    }

    public int getAmount() {
        return amount;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getSaleDiscount() {
        return saleDiscount;
    }

    public DetailVoucherBean getVoucherVO() {
        return voucherVO;
    }
}
