/*
 * Holds one car model, linked to its brand by brand_id, with toString returning car_name so
 * anything displaying it through toString shows the model name.
 */
package com.telnonor.spider.channel_b_car.Entity;

public class CarType {
    private String car_id;
    private String brand_id;
    private String car_name;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    /**
     * Returns null when car_name was never set.
     */
    @Override
    public String toString() {
        return car_name;
    }


}
