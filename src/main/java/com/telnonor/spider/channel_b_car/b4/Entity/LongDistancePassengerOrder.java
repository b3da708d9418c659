/*
 * Plain mutable holder for one long-distance order and its list of driver offers, with no logic
 * beyond getters and setters; the nested DriverApplyBean holds one offer. Every scalar is text,
 * numbers and times included, so the caller parses them.
 */
package com.telnonor.spider.channel_b_car.b4.Entity;

import java.util.List;

/**
 * A passenger's long-distance order: the trip (ends, start time, people, mileage, reference
 * price), its status and the drivers' offers on it.
 */
public class LongDistancePassengerOrder {

    private String order_sn;
    private String start_address;
    private String end_address;
    private String start_time;
    /**
     * number, total_mileage and reference_price are numbers kept as text; nothing here checks
     * their form, and a null or blank value reaches whoever parses it.
     */
    private String number;
    private String total_mileage;
    private String reference_price;
    /**
     * status holds the raw code and status_name the text shown beside it; the two are set
     * independently, so nothing here keeps them in agreement.
     */
    private String status;
    private String status_name;
    /**
     * The order has its own cancel_reason, separate from the one that each offer carries.
     */
    private String cancel_reason;
    /**
     * Null until set; the setter stores the given list itself, so later changes to that list show
     * through this object, and the getter hands out that same list.
     */
    private List<DriverApplyBean> driver_apply;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotal_mileage() {
        return total_mileage;
    }

    public void setTotal_mileage(String total_mileage) {
        this.total_mileage = total_mileage;
    }

    public String getReference_price() {
        return reference_price;
    }

    public void setReference_price(String reference_price) {
        this.reference_price = reference_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public List<DriverApplyBean> getDriver_apply() {
        return driver_apply;
    }

    public void setDriver_apply(List<DriverApplyBean> driver_apply) {
        this.driver_apply = driver_apply;
    }

    /** A driver's offer on the order. */
    public static class DriverApplyBean {

        /**
         * Because the class is static nested, an offer holds no reference to its order and can be
         * built on its own; its six string fields have the same plain accessors.
         */
        private String driver_uid;
        private String driver_nickname;
        private String driver_avatar;
        private String driver_phone;
        /**
         * driver_offer is kept as text, so comparing offers needs parsing: in string order, 100
         * sorts before 99.
         */
        private String driver_offer;
        private String cancel_reason;

        public String getDriver_uid() {
            return driver_uid;
        }

        public void setDriver_uid(String driver_uid) {
            this.driver_uid = driver_uid;
        }

        public String getDriver_nickname() {
            return driver_nickname;
        }

        public void setDriver_nickname(String driver_nickname) {
            this.driver_nickname = driver_nickname;
        }

        public String getDriver_avatar() {
            return driver_avatar;
        }

        public void setDriver_avatar(String driver_avatar) {
            this.driver_avatar = driver_avatar;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public String getDriver_offer() {
            return driver_offer;
        }

        public void setDriver_offer(String driver_offer) {
            this.driver_offer = driver_offer;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(String cancel_reason) {
            this.cancel_reason = cancel_reason;
        }
    }
}
