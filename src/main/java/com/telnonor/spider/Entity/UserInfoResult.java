/*
 * Parses one user answer in its constructor into a UserInfo and the message text.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * Reads a user's answer {status, data: {uid, nickname, headsmall, phone, lat, lng}, msg}; user
 * stays null when data is absent or the answer is not JSON.
 */
public class UserInfoResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public UserInfo user;
	public String msg;

	public UserInfoResult(String answer) {
		try {
			JSONObject json = new JSONObject(answer);
			if (!json.isNull("data")) {
				JSONObject data = json.getJSONObject("data");
				user = new UserInfo();
				user.uid = data.optString("uid");
				// The answer's "nickname" key goes into the field named nincname.
				user.nincname = data.optString("nickname");
				user.headsmall = data.optString("headsmall");
				user.phone = data.optString("phone");
				// Missing position keys become empty strings, not null, because of optString.
				user.lat = data.optString("lat");
				user.lng = data.optString("lng");
			}
			// msg is read even when data is absent, so a failure answer still carries its message.
			msg = json.optString("msg");
		} catch (JSONException e) {
			// When the text is not JSON, or data is not an object, user stays null and the error
			// is only logged.
			e.printStackTrace();
		}
	}
}
