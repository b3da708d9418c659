/*
 * Parses a login response into login data and a status, each built only when its key is present
 * and non-null, so either may stay null.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * 用户登录结果
 */
public class LoginResult implements Serializable {

	private static final long serialVersionUID = 113454353454L;

	public Login mLogin;

	public ResearchJiaState mState;

	public LoginResult() {

	}

	/**
	 * Unlike GroupList, data is read whatever the state code is, and a parse error is printed,
	 * leaving fields already set.
	 */
	public LoginResult(String loginResultJson) {
		try {
			JSONObject jsonObject = new JSONObject(loginResultJson);
			if (!jsonObject.isNull("data")) {
				mLogin = new Login(jsonObject.getJSONObject("data"));
			}
			if (!jsonObject.isNull("state")) {
				mState = new ResearchJiaState(jsonObject.getJSONObject("state"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
