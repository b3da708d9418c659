/*
 * Reads HTTP header text one token at a time, returning either a whitespace-delimited word or the
 * contents of a quoted string without its quotes.
 */
package com.telnonor.spider.org.json;

public class HTTPTokener extends JSONTokener {
	public HTTPTokener(String string) {
		super(string);
	}

	public String nextToken() throws JSONException {
		char c;
		char q;
		StringBuffer sb = new StringBuffer();
		do {
			c = next();
		} while (Character.isWhitespace(c));
		if (c == '"' || c == '\'') {
			q = c;
			for (;;) {
				c = next();
				// Any control character, including 0, met before the matching quote is a syntax
				// error.
				if (c < ' ') {
					throw syntaxError("Unterminated string.");
				}
				if (c == q) {
					return sb.toString();
				}
				sb.append(c);
			}
		}
		for (;;) {
			// An unquoted token ends at whitespace or at a 0 character.
			if (c == 0 || Character.isWhitespace(c)) {
				return sb.toString();
			}
			sb.append(c);
			c = next();
		}
	}
}
