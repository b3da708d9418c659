/*
 * Parses a JSON response text holding one record under data, plus state and msg. When data is
 * present and not null, a DesignateInfo is created and thirteen string keys are copied into it.
 * state and msg are read afterwards, each only if present and not null. JSONException is printed
 * and swallowed, so the constructor always returns.
 */
package com.telnonor.spider.channel_b_car.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

public class DesignateInfoResult implements Serializable {
    private static final long serialVersionUID = -6770256891550468680L;
    public String msg;
    public String mState;
    /**
     * Stays null when data is missing or null, so callers must check it before use.
     */
    public DesignateInfo diInfo = null;

    public DesignateInfoResult(String designateInfolist) {
        try {
            JSONObject josbj = new JSONObject(designateInfolist);

            if (!josbj.isNull("data")) {
                JSONObject myjosbj = josbj.getJSONObject("data");
                // diInfo is assigned before any key is read, so a missing key leaves a partly
                // filled object, and mState and msg stay null because they are read after data.
                diInfo = new DesignateInfo();
                diInfo.setId(myjosbj.getString("id"));
                diInfo.setBirthday(myjosbj.getString("birthday"));
                diInfo.setCreate_time(myjosbj.getString("create_time"));
                diInfo.setJz_car_type(myjosbj.getString("jz_car_type"));
                diInfo.setJz_create_time(myjosbj.getString("jz_create_time"));
                diInfo.setJz_photo(myjosbj.getString("jz_photo"));
                diInfo.setPhoto_head(myjosbj.getString("photo_head"));
                diInfo.setReal_name(myjosbj.getString("real_name"));
                diInfo.setSex(myjosbj.getString("sex"));
                diInfo.setStatus(myjosbj.getString("status"));
                diInfo.setUpdate_time(myjosbj.getString("update_time"));
                diInfo.setState(myjosbj.getString("state"));
                diInfo.setAudit_info(myjosbj.getString("audit_info"));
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
