/*
 * Holds a writer and the writing mode, which starts at 'i'.
 */
package com.telnonor.spider.org.json;

import java.io.Writer;

/**
 * Writes JSON text to a writer. Its mode is 'i' until the text is done ('d').
 */
public class JSONWriter {

	protected char mode;

	protected Writer writer;

	public JSONWriter(Writer w) {
		this.mode = 'i';
		this.writer = w;
	}
}
