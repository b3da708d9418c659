/*
 * Holds one consumption order as a bean of getters and setters and, through
 * BaseRecyclerViewAdapterHelper's MultiItemEntity, tells a multi-type list which row layout to
 * use. getItemType maps order_type through the static itemTypeOf, which OrderSuperEarningsObject
 * calls too, so both order lists group types alike and a change there changes both.
 */
package com.telnonor.spider.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * An order of mine in the consumption list (/orders/Orders/consumerOrderListV2); its row layout follows its order type.
 */
public class OrderSuperConsumptionObject implements MultiItemEntity, Serializable {

    private String id;
    private String order_sn;
    private String order_type;
    private String type_name;
    /**
     * Prices are kept as text, as the server writes them; no arithmetic is done on them here.
     */
    private String price;
    private String real_total_price;
    /**
     * status, pay_status and pay_type start at 0 when never set; their codes are not interpreted
     * in this class.
     */
    private int status;
    private int pay_status;
    private int pay_type;
    private String createtime;
    private String tag;
    private String server_uid;
    private String server_name;
    private String server_headsmall;
    /**
     * server_hour is plain text here but a ServerHour object in OrderSuperEarningsObject, so the
     * two classes do not share that field's shape.
     */
    private String server_hour;
    private String start_address;
    private String end_address;
    private String goods_name;
    private String goods_pic;
    private String goods_num;
    private String goods_vld;
    private String picture;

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

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getServer_uid() {
        return server_uid;
    }

    public void setServer_uid(String server_uid) {
        this.server_uid = server_uid;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_headsmall() {
        return server_headsmall;
    }

    public void setServer_headsmall(String server_headsmall) {
        this.server_headsmall = server_headsmall;
    }

    public String getServer_hour() {
        return server_hour;
    }

    public void setServer_hour(String server_hour) {
        this.server_hour = server_hour;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * The row group of an order type code (the same groups as the earnings detail screens'
     * getItemType): 1 fuel top-up, 2 car rides B1-B3, 3 guide/hotel (A), 4 new car B5C,
     * 5 food/recreation E1C/F1C, 0 any other.
     */
    static int itemTypeOf(String orderType) {
        // A null type goes to group 0 before any string call, which would otherwise throw
        // NullPointerException.
        if (orderType == null) {
            return 0;
        } else if (orderType.equals("HCZ")) {
            return 1;
        } else if (orderType.contains("B1") || orderType.contains("B2") || orderType.contains("B3")) {
            return 2;
        } else if (orderType.contains("A")) {
            return 3;
        } else if (orderType.equals("B5C")) {
            return 4;
        } else if (orderType.equals("E1C") || orderType.equals("F1C")) {
            return 5;
        }
        // Everything unmatched, including an empty string, gives 0.
        return 0;
    }

    @Override
    public int getItemType() {
        // Recomputed from order_type on every call, so a later setOrder_type changes the row
        // group.
        return itemTypeOf(order_type);
    }

}
