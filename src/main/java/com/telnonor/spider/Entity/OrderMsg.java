/*
 * Holds the data of one payment request, set in the constructor; pay type, amount and subject can
 * be changed later, but the order number cannot.
 */
package com.telnonor.spider.Entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An order to pay: its number, the pay way ("1" Alipay, "2" WeChat), the amount and the subject.
 * As JSON the amount is "total_amount", the name the pay screens read.
 */
public class OrderMsg {

    private String order_sn;
    private String pay_type;
    private String price;
    private String subject;

    public OrderMsg(String order_sn, String pay_type, String price, String subject) {
        this.order_sn = order_sn;
        this.pay_type = pay_type;
        this.price = price;
        this.subject = subject;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * fastjson takes the name from both the getter and the setter, so the amount is written and
     * read under "total_amount", not "price".
     */
    @JSONField(name = "total_amount")
    public String getPrice() {
        return price;
    }

    @JSONField(name = "total_amount")
    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
