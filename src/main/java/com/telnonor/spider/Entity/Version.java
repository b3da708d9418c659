/*
 * Holds the version check result: the no-arg constructor leaves every field empty with no new
 * version flagged, while the JSON constructor fills each field from its own key.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

public class Version implements Serializable {
	private static final long serialVersionUID = 19874543545465L;

	public Version() {
		hasNewVersion = false;
	}

	/**
	 * 解析检查更新返回版本信息数据
	 * 
	 * @param json
	 */
	public Version(JSONObject json) {
		hasNewVersion = false;
		try {
			// Absent or null keys leave the matching field null.
			if (!json.isNull("currVersion")) {
				this.version = json.getString("currVersion");
			}
			if (!json.isNull("url")) {
				this.downloadUrl = json.getString("url");
			}
			if (!json.isNull("description")) {
				this.discription = json.getString("description");
			}
			if (!json.isNull("hasNewVersion")) {
				// Only the integer 1 sets the flag; 0, 2 or any other number leaves it false.
				this.hasNewVersion = json.getInt("hasNewVersion") == 1 ? true : false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String version; // 版本号
	public String downloadUrl; // 下载地址
	public String discription; // 更新说明
	public boolean hasNewVersion; // 是否新版本
}
