/*
 * Escapes and unescapes cookie names and values with %hh codes, so '=' and ';' cannot split a pair
 * or a header. escape trims the text, and unescape also reads '+' as a space.
 */
package com.telnonor.spider.org.json;

/**
 * Escapes the names and values of a cookie header.
 */
public class Cookie {

	/**
	 * Trims the text and writes '+', '%', '=', ';' and control characters as %hh.
	 */
	public static String escape(String string) {
		String s = string.trim();
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < ' ' || c == '+' || c == '%' || c == '=' || c == ';') {
				sb.append('%');
				// The two lower-case hex digits of the character: ';' (0x3B) gives "%3b" and '='
				// (0x3D) gives "%3d".
				sb.append(Character.forDigit((char) ((c >>> 4) & 0x0f), 16));
				sb.append(Character.forDigit((char) (c & 0x0f), 16));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Reads '+' as a space and %hh as the character it codes; a '%' not followed by two hex
	 * digits stays as it is.
	 */
	public static String unescape(String string) {
		int length = string.length();
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			char c = string.charAt(i);
			if (c == '+') {
				c = ' ';
			} else if (c == '%' && i + 2 < length) {
				int d = Character.digit(string.charAt(i + 1), 16);
				int e = Character.digit(string.charAt(i + 2), 16);
				if (d >= 0 && e >= 0) {
					// For "%3b", d = 3 and e = 11, so 3 * 16 + 11 = 59 = ';'; the index skips the
					// two digits just read.
					c = (char) (d * 16 + e);
					i += 2;
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
