/*
 * Holds a user as public mutable fields. The JSON constructor copies a subset of keys with the
 * same names as the fields; the empty constructor leaves every field at its Java default for the
 * caller to fill.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * A user of the older screens: the logged-in user that ResearchCommon keeps, or the other side of
 * a chat. The server's user object is read key by key under the field names.
 */
public class Login implements Serializable {

	private static final long serialVersionUID = -2417625423423234243L;

	public String uid;
	public String nickname;
	public String headsmall;
	public String phone;
	public String password;
	public String api_token;
	public String sign;
	public int gender;
	public String remark;
	public String provinceid;
	public String cityid;
	public String createtime;
	public int distance;
	public int angle;
	public boolean onLine;
	/** 0 while the user has no payment password, 1 once one is set. */
	public int isSetPayPwd;
	/** 0 while the user has no withdrawal password, 1 once one is set. */
	public int isSetWithDrawPwd;
	public boolean isGlobalAudioStatus;
	/** The kind of chat the screens open with this user (100: a chat with one person). */
	public int mIsRoom;
	public boolean isSelect;
	/** 1: the lists show the nickname; else the remark, when there is one. */
	public int nameType;
	/** The first letter the contact lists sort and group by, "#" for any other sign. */
	public String sort;
	public String sortName;
	public long loginValidTime;

	public Login() {
	}

	/**
	 * Not read here: password, angle, onLine, mIsRoom, isSelect, nameType, sort, sortName and
	 * loginValidTime keep their defaults (null, 0, false) until they are assigned.
	 */
	public Login(JSONObject json) {
		uid = json.optString("uid");
		nickname = json.optString("nickname");
		headsmall = json.optString("headsmall");
		phone = json.optString("phone");
		api_token = json.optString("api_token");
		sign = json.optString("sign");
		gender = json.optInt("gender");
		remark = json.optString("remark");
		provinceid = json.optString("provinceid");
		cityid = json.optString("cityid");
		createtime = json.optString("createtime");
		distance = json.optInt("distance");
		isSetPayPwd = json.optInt("isSetPayPwd");
		isSetWithDrawPwd = json.optInt("isSetWithDrawPwd");
		// The server sends this flag as a number, and only exactly 1 counts as on; 0, 2 or any
		// other value give false.
		isGlobalAudioStatus = json.optInt("isGlobalAudioStatus") == 1;
	}
}
