/*
 * Wraps the delivery block of a DeliveryInfo answer; the constructor takes the JSON object but
 * copies nothing from it.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * The delivery block of a DeliveryInfo answer. No screen reads its fields.
 */
public class Delivery implements Serializable {

    private static final long serialVersionUID = 1L;

    public Delivery(JSONObject delivery) {
    }
}
