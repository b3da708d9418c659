/*
 * Parses one group answer in its constructor. It reads the state object first, then the data
 * object's id, name, role and count. The member list comes from a Group built over that same data
 * object.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * A chat group the user is in: {"data": {groupId, groupName, role, groupCount, list: [user, ...]},
 * "state": {code, msg}}. Role 1 is the group's owner.
 */
public class Room implements Serializable {

	private static final long serialVersionUID = -1234823482348234L;

	public ResearchJiaState state;
	public String groupId;
	public String groupName;
	public int role;
	public int groupCount;
	public List<Login> mUserList;

	public Room(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.isNull("state")) {
				state = new ResearchJiaState(jsonObject.getJSONObject("state"));
			}
			if (!jsonObject.isNull("data")) {
				JSONObject data = jsonObject.getJSONObject("data");
				groupId = data.optString("groupId");
				groupName = data.optString("groupName");
				// optInt gives 0 when role is absent or not a number, so a missing role never
				// reads as the owner's 1.
				role = data.optInt("role");
				groupCount = data.optInt("groupCount");
				// The member list is whatever Group reads from this data object; this class does
				// not read the "list" key itself.
				mUserList = new Group(data).mUserList;
			}
		} catch (JSONException e) {
			// A malformed answer is only logged. Fields read before the failure keep their values,
			// and the rest stay null or 0.
			e.printStackTrace();
		}
	}
}
