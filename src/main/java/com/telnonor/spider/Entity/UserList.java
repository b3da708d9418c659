/*
 * Parses the older server's user list answer. It reads the state object and then hands the data
 * array to Group.users, which builds the Login entries.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of users from the older server: {"data": [user, ...], "state": {code, msg}}.
 */
public class UserList implements Serializable {

	private static final long serialVersionUID = -3723487234823482L;

	public ResearchJiaState mState;
	public List<Login> mUserList;

	public UserList(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.isNull("state")) {
				mState = new ResearchJiaState(jsonObject.getJSONObject("state"));
			}
			if (!jsonObject.isNull("data")) {
				// getJSONArray throws when data is present but not an array. The list then stays
				// null and the exception is logged below.
				mUserList = Group.users(jsonObject.getJSONArray("data"));
			}
		} catch (JSONException e) {
			// After a failure, mState may already be set while mUserList is still null.
			e.printStackTrace();
		}
	}
}
