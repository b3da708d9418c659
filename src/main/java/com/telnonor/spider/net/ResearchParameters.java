/*
 * Keeps the named values of one request as two parallel lists, so a key and its value share an
 * index, duplicates stay, and the order they were added is the order they are sent.
 */
package com.telnonor.spider.net;

import java.util.ArrayList;
import java.util.List;

/**
 * The named values of a request to the older server, in the order they were added.
 */
public class ResearchParameters {

	private final List<String> keys = new ArrayList<String>();
	private final List<String> values = new ArrayList<String>();

	public void add(String key, String value) {
		keys.add(key);
		values.add(value);
	}

	public int size() {
		return keys.size();
	}

	public String getKey(int index) {
		return keys.get(index);
	}

	public String getValue(int index) {
		return values.get(index);
	}
}
