/*
 * Parses a JSON response string into an order record and a state string in one pass inside the
 * constructor. When "data" holds an object, a new order is created and each listed key is copied
 * with getString, with the response's "id" stored as the order id. Any JSONException is caught and
 * printed, so the constructor never throws, and callers must check order and mState for null or
 * partial content.
 */
package com.telnonor.spider.channel_b_car.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

public class OrderResult implements Serializable {

    private static final long serialVersionUID = -4107889861254970072L;

    public OrderInfo order;
    public String mState;

    public OrderResult(String s){
        try {
            JSONObject jsonObject = new JSONObject(s);
            // isNull is true for both a missing key and an explicit JSON null, so order stays null
            // in either case.
            if (jsonObject.isNull("data") == false){
                JSONObject object = jsonObject.getJSONObject("data");
                order = new OrderInfo();
                order.setOid(object.getString("id"));
                order.setUid(object.getString("uid"));
                order.setStatus(object.getString("status"));
                order.setStart_lng(object.getString("start_lng"));
                order.setStart_lat(object.getString("start_lat"));
                order.setEnd_lng(object.getString("end_lng"));
                order.setEnd_lat(object.getString("end_lat"));
                order.setStart_address(object.getString("start_address"));
                order.setEnd_address(object.getString("end_address"));
                order.setTravel_mileage(object.getString("travel_mileage"));
                order.setLine_price(object.getString("line_price"));
                order.setReal_total_price(object.getString("real_total_price"));
                order.setType(object.getString("type"));
            }
            // This runs after the data block; if any data key is missing, getString throws and
            // skips this step, leaving mState null even when the response has a state.
            if (jsonObject.isNull("state") == false){
                mState = jsonObject.getString("state");
            }
        } catch (JSONException e) {
            // Only a stack trace is printed; fields already set, including a partly filled order,
            // keep their values.
            e.printStackTrace();
        }
    }
}
