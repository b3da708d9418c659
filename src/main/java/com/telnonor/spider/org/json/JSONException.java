/*
 * The single unchecked exception of this JSON package, so callers need not catch anything.
 */
package com.telnonor.spider.org.json;

/**
 * Thrown by this package's JSON classes when a text does not parse or a value is missing or of
 * another type.
 */
public class JSONException extends RuntimeException {

	private static final long serialVersionUID = 0;

	public JSONException(String message) {
		super(message);
	}

	public JSONException(Throwable cause) {
		// Keeps the cause's message as its own, so the text shown is the parser's message.
		super(cause.getMessage(), cause);
	}
}
