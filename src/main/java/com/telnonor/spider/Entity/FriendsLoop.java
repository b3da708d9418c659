/*
 * Parses a paged feed reply: each "data" object becomes a FriendsLoopItem, and "state" and
 * "pageInfo" become ResearchJiaState and PageInfo. frontCover is not read from JSON and is left
 * for callers to set.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendsLoop implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<FriendsLoopItem> childList;
    public ResearchJiaState status;
    public PageInfo pageInfo;
    public String frontCover;

    public FriendsLoop() {
    }

    /**
     * Keys are handled in the order data, state, pageInfo. A JSONException, such as a non-object
     * array element, is printed and leaves the later fields null.
     */
    public FriendsLoop(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("data")) {
                JSONArray array = jsonObject.getJSONArray("data");
                // An empty "data" array leaves childList null, the same as a missing key.
                if (array != null && array.length() > 0) {
                    childList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        childList.add(new FriendsLoopItem(object));
                    }
                }
            }
            if (!jsonObject.isNull("state")) {
                JSONObject object = jsonObject.getJSONObject("state");
                status = new ResearchJiaState(object);
            }
            if (!jsonObject.isNull("pageInfo")) {
                JSONObject object = jsonObject.getJSONObject("pageInfo");
                pageInfo = new PageInfo(object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
