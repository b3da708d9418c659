/*
 * One phone-book entry from the contact check: the phone number, its user type, the friendship
 * state and the user id, which is read from the key "uid".
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

public class CheckFriendsItem implements Serializable {

    private static final long serialVersionUID = 1L;
    public String phone;
    public int type; // 1为研究家用户，2为非研究家用户
    public int isfriend; // 1是好友，0非好友，-1未被验证，这个值有效为type=1
    public String userID; // 用户ID

    public CheckFriendsItem(String phone, int type) {
        super();
        this.phone = phone;
        this.type = type;
    }

    public CheckFriendsItem() {

    }

    public CheckFriendsItem(JSONObject object) {
        init(object);
    }

    /**
     * Fields are read in order, and a missing or mistyped key throws, leaving that field and all
     * later ones at their defaults. For example, no "type" leaves type and isfriend at 0 and
     * userID null.
     */
    private void init(JSONObject object) {
        try {
            phone = object.getString("phone");
            type = object.getInt("type");
            isfriend = object.getInt("isfriend");
            userID = object.getString("uid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
