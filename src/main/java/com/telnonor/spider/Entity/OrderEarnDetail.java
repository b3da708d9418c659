/*
 * Holds one earnings order's detail as a bean with one getter and setter pair per field, plus
 * getPayTypeText, which turns the numeric pay_type into a label. The service time reuses
 * OrderSuperEarningsObject.ServerHour, and department and day sit in the nested Department class.
 * Fields that are never set stay null, 0 or 0.0.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * The detail of an order placed with me (/orders/Orders/profitOrderDetail).
 */
public class OrderEarnDetail implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives the stream id from the class's shape;
     * adding or removing a field changes it, and stored instances of the old shape no longer read
     * back.
     */
    private String order_sn;
    /**
     * Amounts are kept as text, as the server writes them; nothing in this class does arithmetic
     * on them.
     */
    private String price;
    private String real_total_price;
    private int status;
    private int pay_type;
    private String createtime;
    private String pay_time;
    private String name;
    private String headsmall;
    private String phone;
    private String goods_name;
    private String goods_pic;
    /**
     * ServerHour is Serializable and must stay so, because serializing this object with a non-null
     * server_hour would otherwise throw NotSerializableException.
     */
    private OrderSuperEarningsObject.ServerHour server_hour;
    /**
     * Department implements Serializable for the same reason: this class serializes it as a field.
     */
    private Department department;
    private String start_address;
    private String end_address;
    private String start_time;
    private String end_time;
    /**
     * stime and etime sit beside start_time and end_time as separate text fields; nothing here
     * links or converts them.
     */
    private String stime;
    private String etime;
    /**
     * The only floating-point field; it is 0.0 when never set.
     */
    private double travel_mileage;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReal_total_price() {
        return real_total_price;
    }

    public void setReal_total_price(String real_total_price) {
        this.real_total_price = real_total_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public OrderSuperEarningsObject.ServerHour getServer_hour() {
        return server_hour;
    }

    public void setServer_hour(OrderSuperEarningsObject.ServerHour server_hour) {
        this.server_hour = server_hour;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public double getTravel_mileage() {
        return travel_mileage;
    }

    public void setTravel_mileage(double travel_mileage) {
        this.travel_mileage = travel_mileage;
    }

    /**
     * The way the order was paid: 1 Alipay, 2 WeChat, 3 balance.
     */
    public String getPayTypeText() {
        // Matches pay_type exactly: 2 gives "微信支付"; 0, which an unset field holds, or any code
        // above 3 gives an empty string rather than null, so callers can show the result directly.
        switch (pay_type) {
            case 1:
                return "支付宝支付";
            case 2:
                return "微信支付";
            case 3:
                return "余额支付";
            default:
                return "";
        }
    }

    /**
     * The hospital department and day of a doctor's order.
     */
    public static class Department implements Serializable {

        /**
         * department and day are plain text; no format is checked.
         */
        private String department;
        private String day;

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

    }
}
