/*
 * Wraps an Android org.json array behind the older package's API. It converts org.json's checked
 * exceptions into this package's unchecked JSONException. Nested objects and arrays are wrapped on
 * reading and unwrapped on writing through JSONObject's wrap and unwrap, so the underlying array
 * only ever holds org.json types.
 */
package com.telnonor.spider.org.json;

/**
 * A JSON array of the older code, read and written through Android's org.json.
 */
public class JSONArray {

	/**
	 * Package-visible so that JSONObject.unwrap can reach the underlying array.
	 */
	final org.json.JSONArray json;

	public JSONArray() {
		this(new org.json.JSONArray());
	}

	public JSONArray(String source) throws JSONException {
		this(parse(source));
	}

	JSONArray(org.json.JSONArray json) {
		this.json = json;
	}

	private static org.json.JSONArray parse(String source) {
		try {
			return new org.json.JSONArray(source);
		} catch (org.json.JSONException | NullPointerException e) {
			throw new JSONException(e);
		}
	}

	public int length() {
		return json.length();
	}

	public Object get(int index) throws JSONException {
		try {
			// Nested org.json objects and arrays come back wrapped in this package's types;
			// numbers, strings and booleans come back as they are.
			return JSONObject.wrap(json.get(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String getString(int index) throws JSONException {
		try {
			return json.getString(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONArray put(Object value) {
		// Stores a wrapped object or array as its underlying org.json value, so it is written as
		// JSON and not as a plain Java object.
		json.put(JSONObject.unwrap(value));
		return this;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
