/*
 * Steps through a text one character at a time with a single index that only moves forward. next
 * reads one character and next(char) requires a given one; nextTo reads a trimmed run up to a
 * delimiter or line end, and syntaxError reports the current position. A null text is read as
 * empty.
 */
package com.telnonor.spider.org.json;

/**
 * Reads a text one character at a time, for the cookie and HTTP header parsers.
 */
public class JSONTokener {

	private final String text;
	private int index;

	public JSONTokener(String text) {
		this.text = text == null ? "" : text;
	}

	/**
	 * Whether characters remain to be read.
	 */
	public boolean more() {
		return index < text.length();
	}

	/**
	 * The next character, or 0 at the end of the text.
	 */
	public char next() {
		// The 0 at the end of the text lets loops stop without checking more() first.
		return more() ? text.charAt(index++) : 0;
	}

	/**
	 * Reads the next character, which must be {@code c}.
	 */
	public char next(char c) throws JSONException {
		char n = next();
		if (n != c) {
			// Reading past the end gives 0, so the message then shows a NUL character as the one
			// seen.
			throw syntaxError("Expected '" + c + "' and instead saw '" + n + "'");
		}
		return n;
	}

	/**
	 * The text up to the delimiter, the end of the line or the end of the text, trimmed; the
	 * delimiter stays unread.
	 */
	public String nextTo(char delimiter) {
		int start = index;
		while (more()) {
			char c = text.charAt(index);
			// With "a = b;c" and delimiter ';' it returns "a = b" and leaves the index on ';', so
			// the caller must still read past it.
			if (c == delimiter || c == '\n' || c == '\r') {
				break;
			}
			index++;
		}
		return text.substring(start, index).trim();
	}

	public JSONException syntaxError(String message) {
		// index is zero-based, so the one-based character count is index + 1: an error after
		// reading "ab" says "at 2 [character 3]".
		return new JSONException(message + " at " + index + " [character " + (index + 1) + "]");
	}
}
