/*
 * Holds one earnings order as a bean of getters and setters and, through MultiItemEntity, gives
 * the list its row layout. getItemType reuses OrderSuperConsumptionObject.itemTypeOf, so type
 * codes fall into the same groups in both lists; the nested ServerHour keeps the service kind and
 * its times together as one field.
 */
package com.telnonor.spider.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * An order placed with me, in the earnings list (/orders/Orders/profitOrderListV2); its row and
 * detail screen follow its order type.
 */
public class OrderSuperEarningsObject implements MultiItemEntity, Serializable {

    /**
     * No serialVersionUID is declared, so Java derives the stream id from the class's fields;
     * changing them stops older serialized copies from reading back.
     */
    private String id;
    private String order_sn;
    private String order_type;
    private String type_name;
    /**
     * price is text as the server writes it; no sum is computed in this class.
     */
    private String price;
    /**
     * status and pay_status start at 0 when never set; this class does not interpret their codes.
     */
    private int status;
    private int pay_status;
    /**
     * Spelled create_time here but createtime in OrderSuperConsumptionObject and OrderEarnDetail,
     * so values cannot be copied across by matching names.
     */
    private String create_time;
    private String pay_time;
    private String uid;
    /**
     * name, user, phone and user_phone are separate text fields; nothing here links them or falls
     * back from one to another.
     */
    private String name;
    private String user;
    private String headsmall;
    private String phone;
    private String user_phone;
    private String remark;
    private String goods_name;
    private String goods_pic;
    /**
     * goods_num and goods_vld are text, not numbers; nothing is parsed here.
     */
    private String goods_num;
    private String goods_vld;
    private String start_address;
    private String end_address;
    /**
     * This is an object here but plain text in OrderSuperConsumptionObject. ServerHour must stay
     * Serializable, or serializing an order whose server_hour is set throws
     * NotSerializableException.
     */
    private ServerHour server_hour;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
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

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_vld() {
        return goods_vld;
    }

    public void setGoods_vld(String goods_vld) {
        this.goods_vld = goods_vld;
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

    public ServerHour getServer_hour() {
        return server_hour;
    }

    public void setServer_hour(ServerHour server_hour) {
        this.server_hour = server_hour;
    }

    @Override
    public int getItemType() {
        // Computed from order_type on each call: "HCZ" gives 1, "B3C" 2, "A2C" 3, "B5C" 4, "F1C"
        // 5, and null or an unknown code 0.
        return OrderSuperConsumptionObject.itemTypeOf(order_type);
    }

    /**
     * The booked service of a guide order: its kind and its time slots, comma separated.
     */
    public static class ServerHour implements Serializable {

        private String server_type;
        /**
         * server_time holds all the slots in one string; no splitting is done here, so callers
         * split on the commas themselves.
         */
        private String server_time;

        public String getServer_type() {
            return server_type;
        }

        public void setServer_type(String server_type) {
            this.server_type = server_type;
        }

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

    }
}
