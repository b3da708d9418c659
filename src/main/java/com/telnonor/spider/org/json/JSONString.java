/*
 * Contract for an object that renders itself as JSON text.
 */
package com.telnonor.spider.org.json;

public interface JSONString {
	public String toJSONString();
}
