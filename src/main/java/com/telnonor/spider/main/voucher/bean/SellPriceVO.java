/*
 * Holds one offered sale price with its discount and day count, all as strings as the server sends
 * them.
 */
package com.telnonor.spider.main.voucher.bean;

/**
 * A price a voucher may be offered at, with how many days it may take to sell.
 */
public class SellPriceVO {
    private String sellPrice;
    private String sellDiscount;
    private String day;
    /**
     * VoucherSaleActivity sets this on row clicks and keeps at most one price of the list checked.
     */
    private boolean checked;

    public String getSellPrice() {
        return sellPrice;
    }

    public String getSellDiscount() {
        return sellDiscount;
    }

    public String getDay() {
        return day;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
