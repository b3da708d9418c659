/*
 * A plain holder for one row of the conversations list. Its fields are set directly, except
 * fromId, which goes through its accessor pair.
 */
package com.telnonor.spider.Entity;

/**
 * A conversation of the conversations list: with whom (a user's or a group's id), its kind
 * (300 a group), its name and head pictures, the time of its last message and how many are unread.
 */
public class Session {

	public static final int TYPE_GROUP = 300;

	/**
	 * Compare with TYPE_GROUP; no other kind is named in this class.
	 */
	public int type;
	public String name;
	public String heading;
	public long lastMessageTime;
	public int mUnreadCount;
	private String fromId;

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}
}
