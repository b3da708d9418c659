/*
 * Turns a paged news reply into a list of AppNewsItem together with its ResearchJiaState and
 * PageInfo. The envelope is read with the bundled org.json classes, while each element of "data"
 * is read as a string and handed to AppNewsItem.getInfo, which parses it with fastjson.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻模型
 */
public class AppNews implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResearchJiaState state;
    public List<AppNewsItem> childList;
    public PageInfo pageInfo;

    public AppNews() {

    }

    /**
     * Fields are filled in the order data, state, pageInfo. A JSONException stops parsing at that
     * point and leaves every later field null.
     */
    public AppNews(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("data")) {
                String s = jsonObject.getString("data");
                // Only text starting with "[" is treated as a list; any other "data" value leaves
                // childList null.
                if (s != null && !s.equals("") && s.startsWith("[")) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null) {
                        childList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // getInfo returns null for an element it cannot parse, so the list can
                            // hold null entries.
                            childList.add(AppNewsItem.getInfo(array
                                    .getString(i)));
                        }
                    }
                }
            }
            if (!jsonObject.isNull("state")) {
                JSONObject object = jsonObject.getJSONObject("state");
                state = new ResearchJiaState(object);
            }
            if (!jsonObject.isNull("pageInfo")) {
                JSONObject object = jsonObject.getJSONObject("pageInfo");
                pageInfo = new PageInfo(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
