/*
 * Wraps an Android org.json object behind the older package's API. Each get method converts
 * org.json's checked JSONException into this package's unchecked one. The opt methods return
 * org.json's defaults instead of failing. wrap and unwrap move between the two APIs for nested
 * values, wrapping on reading and unwrapping on writing, so the underlying object only ever holds
 * org.json types.
 */
package com.telnonor.spider.org.json;

import java.util.Iterator;

/**
 * A JSON object of the older code, read and written through Android's org.json.
 */
public class JSONObject {

	/**
	 * Package-visible so that JSONArray and unwrap can reach the underlying object.
	 */
	final org.json.JSONObject json;

	public JSONObject() {
		this(new org.json.JSONObject());
	}

	public JSONObject(String source) throws JSONException {
		this(parse(source));
	}

	JSONObject(org.json.JSONObject json) {
		this.json = json;
	}

	private static org.json.JSONObject parse(String source) {
		try {
			return new org.json.JSONObject(source);
		} catch (org.json.JSONException | NullPointerException e) {
			// Both unparsable and null text end as JSONException.
			throw new JSONException(e);
		}
	}

	public Object get(String key) throws JSONException {
		try {
			// A nested object or array comes back in this package's types through wrap, so callers
			// can cast to JSONObject or JSONArray.
			return wrap(json.get(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String getString(String key) throws JSONException {
		try {
			return json.getString(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	/**
	 * Fails when the key is missing or its value cannot be read as a number; org.json also accepts
	 * numeric strings such as "12".
	 */
	public int getInt(String key) throws JSONException {
		try {
			return json.getInt(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public long getLong(String key) throws JSONException {
		try {
			return json.getLong(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public double getDouble(String key) throws JSONException {
		try {
			return json.getDouble(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public boolean getBoolean(String key) throws JSONException {
		try {
			return json.getBoolean(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONObject getJSONObject(String key) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONArray getJSONArray(String key) throws JSONException {
		try {
			return new JSONArray(json.getJSONArray(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public boolean has(String key) {
		return json.has(key);
	}

	/** True when the key is absent or holds null. */
	public boolean isNull(String key) {
		return json.isNull(key);
	}

	/**
	 * Never throws: a missing key gives org.json's default, "" here, false for optBoolean and 0
	 * for optInt.
	 */
	public String optString(String key) {
		return json.optString(key);
	}

	public boolean optBoolean(String key) {
		return json.optBoolean(key);
	}

	public int optInt(String key) {
		return json.optInt(key);
	}

	/**
	 * Iterates over the underlying object's keys directly.
	 */
	public Iterator<String> keys() {
		return json.keys();
	}

	public int length() {
		return json.length();
	}

	public JSONObject put(String key, Object value) throws JSONException {
		try {
			// unwrap first, so that a wrapped value is stored as its org.json form and written as
			// nested JSON.
			json.put(key, unwrap(value));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
		return this;
	}

	/**
	 * Turns org.json values into this package's types; it creates new wrappers each time, around
	 * the same underlying object.
	 */
	static Object wrap(Object value) {
		if (value instanceof org.json.JSONObject) {
			return new JSONObject((org.json.JSONObject) value);
		}
		if (value instanceof org.json.JSONArray) {
			return new JSONArray((org.json.JSONArray) value);
		}
		return value;
	}

	/**
	 * The reverse of wrap; any other value, including null, passes through unchanged.
	 */
	static Object unwrap(Object value) {
		if (value instanceof JSONObject) {
			return ((JSONObject) value).json;
		}
		if (value instanceof JSONArray) {
			return ((JSONArray) value).json;
		}
		return value;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
