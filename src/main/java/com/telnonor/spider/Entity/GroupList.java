/*
 * Parses a JSON response string into a status, paging info and a list of groups. The state is read
 * first because groups are only parsed when its code is 0, while pageInfo is read regardless. A
 * parse error is printed and leaves whichever fields were already set.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表的解析结果
 */
public class GroupList implements Serializable {

	private static final long serialVersionUID = -21746454545461L;

	public ResearchJiaState mState;

	public PageInfo mPageInfo;

	public List<Group> mGroupList;

	public GroupList() {

	}

	public GroupList(String groupListJson) {
		try {
			JSONObject jsonObject = new JSONObject(groupListJson);
			if (!jsonObject.isNull("state")) {
				mState = new ResearchJiaState(jsonObject.getJSONObject("state"));
			}
			// A missing state or a nonzero code leaves mGroupList null.
			if(mState != null && mState.code == 0){
				if (!jsonObject.isNull("data")) {
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					// An empty array also leaves mGroupList null, not an empty list.
					if (jsonArray != null && jsonArray.length() != 0) {
						mGroupList = new ArrayList<Group>();
						for (int i = 0; i < jsonArray.length(); i++) {
							Group group = new Group(jsonArray.getJSONObject(i));
							// 编号从1开始
							group.id = i + 1;
							mGroupList.add(group);
						}
					}
				}
			}
			
			if (!jsonObject.isNull("pageInfo")) {
				mPageInfo = new PageInfo(jsonObject.getJSONObject("pageInfo"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
