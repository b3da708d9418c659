/*
 * Parses a version check reply string, handing its data object to Version and its state object to
 * ResearchJiaState.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

public class VersionInfo implements Serializable {
	private static final long serialVersionUID = -1157875456456L;
	public VersionInfo() {
	}
	/**
	 * 解析检查更新返回版本信息数据
	 * @param jsonString
	 */
	public VersionInfo(String jsonString){
		try {
			JSONObject json=new JSONObject(jsonString);
			// Missing data or state leaves that field null, and a JSONException, such as from
			// malformed text, stops parsing with the rest still null.
			if(!json.isNull("data")){
				mVersion = new Version(json.getJSONObject("data"));
			}
			if(!json.isNull("state")){
				mState = new ResearchJiaState(json.getJSONObject("state"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public Version mVersion; //版本号
	public ResearchJiaState mState;//服务器状态信息
}
