/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.telnonor.spider.widget;

public class EditTextWithSearch {
}
