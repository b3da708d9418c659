/*
 * Parses a contact-check reply: each object in the "data" array becomes a CheckFriendsItem and
 * "state" becomes a ResearchJiaState. The two-argument constructor instead stores a ready list and
 * status as given.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class CheckFriends implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<CheckFriendsItem> childList;
    public ResearchJiaState status;

    public CheckFriends(List<CheckFriendsItem> childList,
                        ResearchJiaState status) {
        super();
        this.childList = childList;
        this.status = status;
    }

    public CheckFriends() {
    }

    /**
     * A JSONException, such as "data" not being an array, is printed and skips the rest of the
     * parse, so status is then also null.
     */
    public CheckFriends(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("data")) {
                JSONArray array = jsonObject.getJSONArray("data");
                // An empty array is treated like a missing one, so childList stays null rather
                // than empty; callers must check for null.
                if (array != null && array.length() > 0) {
                    childList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        childList.add(new CheckFriendsItem(object));
                    }
                }
            }
            if (!jsonObject.isNull("state")) {
                JSONObject object = jsonObject.getJSONObject("state");
                status = new ResearchJiaState(object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
