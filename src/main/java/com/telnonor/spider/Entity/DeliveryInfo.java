/*
 * Parses a delivery reply: the "data" object becomes a Delivery and "state" becomes a
 * ResearchJiaState.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * 物流信息(实验所)
 */
public class DeliveryInfo implements Serializable {

    public ResearchJiaState mState; // 执行状态

    public Delivery mDelivery; // 物流信息

    private static final long serialVersionUID = -14564545455L;

    public DeliveryInfo() {
    }

    /**
     * Data is parsed first, so a JSONException there, such as "data" not being an object, is
     * printed and leaves mState null as well. A missing or null key simply leaves its field null.
     */
    public DeliveryInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("data")) {
                JSONObject object = jsonObject.getJSONObject("data");
                mDelivery = new Delivery(object);
            }
            if (!jsonObject.isNull("state")) {
                JSONObject object = jsonObject.getJSONObject("state");
                mState = new ResearchJiaState(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
