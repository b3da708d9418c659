/*
 * A checked exception that carries an optional status code next to the usual message and cause.
 * Constructors without a status leave it at -1.
 */
package com.telnonor.spider.net;

public class ResearchException extends Exception {

	private static final long serialVersionUID = 475022994858770424L;
	/**
	 * -1 means no status was supplied; it changes only through constructors that take a
	 * statusCode, or through setStatusCode.
	 */
	private int statusCode = -1;
	private int msgId = -1;

	public ResearchException() {
		super();
	}

	public ResearchException(int statusCode) {
		super();
		this.statusCode = statusCode;
	}

	public ResearchException(Exception e) {
		super(e);
	}

	public ResearchException(String msg) {
		super(msg);
	}

	public ResearchException(String msg, int statusCode) {
		super(msg);
		this.statusCode = statusCode;
	}

	public ResearchException(String msg, Exception e) {
		super(msg, e);
	}

	public ResearchException(String msg, Exception e, int statusCode) {
		super(msg, e);
		this.statusCode = statusCode;
	}

	public ResearchException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public ResearchException(Throwable e) {
		super(e);
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
