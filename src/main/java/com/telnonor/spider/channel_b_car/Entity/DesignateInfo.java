/*
 * Plain serializable holder for one driver's profile record: every field is a String that is read
 * and written only through its own getter and setter, with no checks, defaults or conversions, so
 * whatever text the caller stores comes back unchanged.
 */
package com.telnonor.spider.channel_b_car.Entity;

import java.io.Serializable;

/**
 * A designated driver's record: name, sex, birthday, photos, the kind of car they drive, their
 * review state ("0" under review, "1" passed, "2" refused with audit_info) and work status.
 */
public class DesignateInfo implements Serializable {

    /**
     * Fixed version number for Java serialization: keeping it at 1 lets stored or sent copies
     * still load after edits that leave the fields compatible, and changing it makes older copies
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field starts null and stays null until set; times, the birthday and the codes below
     * are kept as text, and nothing in this class parses or checks their form.
     */
    private String id;
    private String real_name;
    private String sex;
    private String birthday;
    private String photo_head;
    private String jz_car_type;
    private String jz_photo;
    private String jz_create_time;
    private String create_time;
    private String update_time;
    /**
     * status and state are separate fields with separate accessors, and nothing here ties one to
     * the other or limits either to fixed values.
     */
    private String status;
    private String state;
    private String audit_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoto_head() {
        return photo_head;
    }

    public void setPhoto_head(String photo_head) {
        this.photo_head = photo_head;
    }

    public String getJz_car_type() {
        return jz_car_type;
    }

    public void setJz_car_type(String jz_car_type) {
        this.jz_car_type = jz_car_type;
    }

    public String getJz_photo() {
        return jz_photo;
    }

    public void setJz_photo(String jz_photo) {
        this.jz_photo = jz_photo;
    }

    public String getJz_create_time() {
        return jz_create_time;
    }

    public void setJz_create_time(String jz_create_time) {
        this.jz_create_time = jz_create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
