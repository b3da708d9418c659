/*
 * Converts between a string of name=value pairs separated by ';' and a JSONObject. Cookie
 * unescapes each name and value on read and escapes them on write.
 */
package com.telnonor.spider.org.json;

import java.util.Iterator;

public class CookieList {
	public static JSONObject toJSONObject(String string) throws JSONException {
		JSONObject jo = new JSONObject();
		JSONTokener x = new JSONTokener(string);
		while (x.more()) {
			String name = Cookie.unescape(x.nextTo('='));

			x.next('=');
			jo.put(name, Cookie.unescape(x.nextTo(';')));
			// Consumes the ';' so the next pass starts at the following name.
			x.next();
		}
		return jo;
	}

	public static String toString(JSONObject jo) throws JSONException {
		boolean b = false;
		Iterator<?> keys = jo.keys();
		String string;
		StringBuffer sb = new StringBuffer();
		while (keys.hasNext()) {
			string = keys.next().toString();
			// Null-valued keys are dropped, and b puts ';' only between written pairs; {a:1,
			// b:null, c:2} yields the two pairs a=1 and c=2 joined by one ';'.
			if (!jo.isNull(string)) {
				if (b) {
					sb.append(';');
				}
				sb.append(Cookie.escape(string));
				sb.append("=");
				sb.append(Cookie.escape(jo.getString(string)));
				b = true;
			}
		}
		return sb.toString();
	}
}
