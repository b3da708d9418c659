/*
 * Holds one car's record as strings and turns its review state into the text shown to the driver.
 */
package com.telnonor.spider.channel_b_car.Entity;

import java.io.Serializable;

/**
 * A driver's registered car: its kind (汽车, 摩托车, 三轮车, 出租车), plate, brand, whether it is at
 * work (status "1") and its review state ("0" under review, "1" passed, "2" refused, with the
 * reason in audit_info).
 */
public class CarInfo implements Serializable {

    /**
     * A fixed id, so stored or passed objects survive compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String car_id;
    private String status;
    private String car_type;
    private String car_no;
    private String car_band;
    private String user_car_type;
    /**
     * The review state, separate from status: status says whether the car is at work, state where
     * its review stands.
     */
    private String state;
    private String audit_info;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public String getCar_band() {
        return car_band;
    }

    public void setCar_band(String car_band) {
        this.car_band = car_band;
    }

    public String getUser_car_type() {
        return user_car_type;
    }

    public void setUser_car_type(String user_car_type) {
        this.user_car_type = user_car_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAudit_info() {
        return audit_info;
    }

    public void setAudit_info(String audit_info) {
        this.audit_info = audit_info;
    }

    /** The review state as shown to the driver; a refused car shows the reason. */
    public String getStateName() {
        // equals is called on the literal, so a null state falls through to the empty string
        // instead of throwing.
        if ("0".equals(state)) {
            return "审核中";
        } else if ("1".equals(state)) {
            return "已通过";
        } else if ("2".equals(state)) {
            // Returns the refusal text itself, which is null when audit_info was never set.
            return audit_info;
        }
        // Any state other than "0", "1" or "2", including null, shows nothing.
        return "";
    }
}
