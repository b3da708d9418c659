/*
 * Wraps one FriendsLoop post; the constructor receives the post's JSON object but keeps nothing,
 * so an instance carries no data.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * One post of a FriendsLoop listing. No screen reads its fields.
 */
public class FriendsLoopItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public FriendsLoopItem(JSONObject post) {
    }
}
