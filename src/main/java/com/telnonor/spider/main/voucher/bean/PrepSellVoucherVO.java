/*
 * Holds the price list of the prepSell answer, which VoucherSaleActivity puts into its price
 * adapter as it is.
 */
package com.telnonor.spider.main.voucher.bean;

import java.util.List;

/**
 * What the server offers before a voucher is put up for sale: the prices it may be sold at.
 */
public class PrepSellVoucherVO {
    private List<SellPriceVO> list;

    public List<SellPriceVO> getList() {
        return list;
    }
}
