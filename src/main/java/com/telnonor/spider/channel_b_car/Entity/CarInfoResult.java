/*
 * Parses a JSON response text into a list of car records plus the response's state and msg values.
 * The constructor copies eight string keys from each element of the data array into a new CarInfo.
 * It then reads state and msg only when they are present and not null. Any JSONException is
 * printed and swallowed, so the object is still built with whatever was filled in before the
 * error.
 */
package com.telnonor.spider.channel_b_car.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarInfoResult implements Serializable {

    private static final long serialVersionUID = -6770256891550468680L;
    public String msg;
    public String mState;
    public List<CarInfo> carList = new ArrayList<CarInfo>();

    public CarInfoResult(String carInfoResult) {
        try {
            JSONObject josbj = new JSONObject(carInfoResult);
            carList.clear();

            if (!josbj.isNull("data")) {
                JSONArray jsonarr = josbj.getJSONArray("data");
                // A missing key in any item makes getString throw, which ends the loop; cars
                // parsed before that item stay in carList, and mState and msg stay null.
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONObject myjosbj = jsonarr.getJSONObject(i);
                    CarInfo ci = new CarInfo();
                    ci.setCar_id(myjosbj.getString("car_id"));
                    ci.setStatus(myjosbj.getString("status"));
                    ci.setCar_type(myjosbj.getString("car_type"));
                    ci.setCar_no(myjosbj.getString("car_no"));
                    ci.setCar_band(myjosbj.getString("car_band"));
                    ci.setUser_car_type(myjosbj.getString("user_car_type"));
                    ci.setState(myjosbj.getString("state"));
                    ci.setAudit_info(myjosbj.getString("audit_info"));
                    carList.add(ci);
                }
            }
            if (!josbj.isNull("state")) {
                mState = josbj.getString("state");
            }
            if (!josbj.isNull("msg")) {
                msg = josbj.getString("msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
