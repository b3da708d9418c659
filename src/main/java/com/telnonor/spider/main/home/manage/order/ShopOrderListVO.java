/*
 * Read-only order row for the merchant's list; prices and times stay the strings the server sends
 * and are only put into text, and amount is shown as a count.
 */
package com.telnonor.spider.main.home.manage.order;

import java.io.Serializable;

/**
 * An order placed at a shop, as the merchant's order list shows it; payStatus follows the consume
 * orders (1 unpaid, 2 to use, 3 used, 4 finished).
 */
public class ShopOrderListVO implements Serializable {
    private String id;
    private String orderNo;
    private String title;
    private String img;
    private String userName;
    private String price;
    private int amount;
    /**
     * Handed to OrderListAdapter.statusName for the status text; an unset value reads 0, which is
     * none of the listed statuses.
     */
    private int payStatus;
    private String gmtCreate;
    private String overTime;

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

    public String getUserName() {
        return userName;
    }

    public String getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getOverTime() {
        return overTime;
    }
}
