/*
 * Parses a paged favorites reply. Each element of the "data" array is passed as a string to
 * FavoriteItem, and "state" and "pageInfo" become ResearchJiaState and PageInfo.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏实体
 */
public class Favorite implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<FavoriteItem> childList;
	public PageInfo page;
	public ResearchJiaState status;

	public Favorite(String json) {
		try {
			// Null or empty input returns at once, leaving all three fields null.
			if (json == null || json.equals("")) {
				return;
			}
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.isNull("data")) {
				String s = jsonObject.getString("data");
				// Text not starting with "[" leaves childList null, while an empty array gives an
				// empty list.
				if (s != null && !s.equals("") && s.startsWith("[")) {
					childList = new ArrayList<FavoriteItem>();
					JSONArray arr = jsonObject.getJSONArray("data");
					for (int i = 0; i < arr.length(); i++) {
						FavoriteItem item = new FavoriteItem(arr.getString(i));
						childList.add(item);
					}
				}
			}
			// "state" and "pageInfo" are only reached if the data loop finished without a
			// JSONException.
			if (!jsonObject.isNull("state")) {
				JSONObject object = jsonObject.getJSONObject("state");
				status = new ResearchJiaState(object);
			}
			if (!jsonObject.isNull("pageInfo")) {
				JSONObject object = jsonObject.getJSONObject("pageInfo");
				page = new PageInfo(object);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
