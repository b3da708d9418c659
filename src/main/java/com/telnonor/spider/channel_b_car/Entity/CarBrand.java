/*
 * Carries one car brand for display and selection; fastjson maps the JSON keys logo_url,
 * brand_name and brand_id onto icon, name and id, and toString returns the name so anything shown
 * through toString displays the brand.
 */
package com.telnonor.spider.channel_b_car.Entity;

import com.alibaba.fastjson.annotation.JSONField;

public class CarBrand {
    @JSONField(name = "logo_url")
    private String icon;
    @JSONField(name = "brand_name")
    private String name;
    @JSONField(name = "brand_id")
    private String id;
    public String sort;
    public String sortName;
    private boolean isSelect;

    public CarBrand() {
        super();
    }

    public CarBrand(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * CarBrand().setId(id).setSelect(true).
     */
    public CarBrand setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getName() {
        return name;
    }

    public CarBrand setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id;
    }

    public CarBrand setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public CarBrand setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
