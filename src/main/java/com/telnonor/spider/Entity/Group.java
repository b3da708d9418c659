/*
 * Builds a contact group from a JSON object by turning each element of its "list" array into a
 * Login, in array order; id is not set here and stays 0.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of contacts: its number in the list and its users ({"list": [user, ...]}).
 */
public class Group implements Serializable {

	private static final long serialVersionUID = -8234823482348234L;

	public int id;
	public List<Login> mUserList;

	public Group(JSONObject json) {
		// mUserList is only built when "list" holds a value; when the key is missing or null the
		// field stays null, not an empty list, so readers must check for null.
		if (!json.isNull("list")) {
			mUserList = users(json.getJSONArray("list"));
		}
	}

	static List<Login> users(JSONArray array) {
		List<Login> users = new ArrayList<Login>();
		for (int i = 0; i < array.length(); i++) {
			users.add(new Login(array.getJSONObject(i)));
		}
		return users;
	}
}
