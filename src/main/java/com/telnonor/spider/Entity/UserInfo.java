/*
 * Holds the other side of a ride order. Every value, position included, is kept as the string it
 * arrived as, and the getters return it unchanged.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * A user as the ride screens see the other side of an order (its driver or its passenger): id,
 * name, head picture, phone and last reported position.
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String uid;
	/**
	 * Filled from the answer's "nickname" key by UserInfoResult.
	 */
	public String nincname;
	public String headsmall;
	public String phone;
	/**
	 * lat and lng stay strings, so a map must parse them itself. optString stores an empty string
	 * for a missing key, not null.
	 */
	public String lat;
	public String lng;

	public String getUid() {
		return uid;
	}

	public String getNincname() {
		return nincname;
	}

	public String getHeadsmall() {
		return headsmall;
	}

	public String getPhone() {
		return phone;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}
}
