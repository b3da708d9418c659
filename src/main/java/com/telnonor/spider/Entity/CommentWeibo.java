/*
 * Parses a paged comment reply into CommentWeiboItem objects together with their ResearchJiaState
 * and PageInfo. Unlike AppNews, each array element is handed to the item constructor as a
 * JSONObject.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 机友圈评论
 */
public class CommentWeibo implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResearchJiaState state;
    public List<CommentWeiboItem> childList;
    public PageInfo pageInfo;

    public CommentWeibo() {

    }

    /**
     * Parsing runs data, state, pageInfo in that order. Any JSONException is printed and leaves
     * the fields after it null.
     */
    public CommentWeibo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (!jsonObject.isNull("data")) {
                String s = jsonObject.getString("data");
                // Only "data" text beginning with "[" is treated as an array. An object or scalar
                // leaves childList null, while an empty array "[]" yields an empty list.
                if (s != null && !s.equals("") && s.startsWith("[")) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null) {
                        childList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            CommentWeiboItem item = new CommentWeiboItem(
                                    array.getJSONObject(i));
                            childList.add(item);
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
