/*
 * Empty marker interface with no methods to implement.
 */
package com.telnonor.spider.main.home.manage.base;

public interface BasicModel {

}
