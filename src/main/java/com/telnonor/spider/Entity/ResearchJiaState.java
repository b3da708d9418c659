/*
 * Parses a state object into a status code and a message in the constructor.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * The "state" of an answer of the older server: code 0 for success, else the error message.
 */
public class ResearchJiaState implements Serializable {

	private static final long serialVersionUID = -4324723423427234L;

	public int code = -1;
	public String errorMsg;

	public ResearchJiaState(JSONObject state) {
		// A missing or null "code" gives -1, not 0, so such an answer never counts as success.
		code = state.isNull("code") ? -1 : state.optInt("code");
		errorMsg = state.optString("msg");
	}
}
