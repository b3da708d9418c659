/*
 * Same reply wrapper as Response, but for paged lists where data is itself an object holding list
 * and pageCount. Getters that need those inner fields re-parse the data string on every call;
 * getResponseDataArray instead reads data directly as an array. Status checks, message fallback
 * and parse-failure handling match Response.
 */
package com.telnonor.spider.common.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.frame.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯结果
 */
public class ResponseList {

    /**
     * 请求的返回，格式为：{status:true,data:{list:[...],pageCount:5},msg:'返回消息描述',}
     */

    //返回结果
    private static final String KEY_STATUS = "status";
    //返回描述
    private static final String KEY_DESCRIPTION = "msg";
    //返回的整个响应结果
    private static final String KEY_RESPONSE = "data";
    private static final String KEY_LIST = "list";

    //最大的页数
    private static final String KEY_MAX_PAGE = "pageCount";

    private JSONObject mContent;

    private String mResult;

    public ResponseList() {
    }

    public ResponseList(String result) {
        mResult = result;
        LogUtil.e("ResponseList==" + result);
        try {
            mContent = JSON.parseObject(result);
        } catch (Exception e) {
            e.printStackTrace();
            mContent = new JSONObject();
            mContent.put(KEY_STATUS, false);
            mContent.put(KEY_DESCRIPTION, "获取失败");
        }
    }

    public int getMaxPage() {
        // Parses data twice, once for the key test and once to read the value; a missing pageCount
        // gives 0. Example: data {list:[...],pageCount:3} gives 3.
        return JSON.parseObject(mContent.getString(KEY_RESPONSE)).containsKey(KEY_MAX_PAGE) ? JSON.parseObject(mContent.getString(KEY_RESPONSE)).getIntValue(KEY_MAX_PAGE) : 0;
    }

    public boolean hasNextPageData(int cur_page) {
        int maxPage = getMaxPage();
        LogUtil.dTag("Response", "getMaxPage==" + maxPage);
        // Example: pageCount 3 gives true for page 2 and false for page 3.
        return cur_page < maxPage;
    }

    public <T> T getResponseObject(Class<T> clazz) {

        // Maps the inner list field onto a single object, not a list.
        return JSON.parseObject(JSON.parseObject(mContent.getString(KEY_RESPONSE)).getString(KEY_LIST), clazz);
    }

    public <T> List<T> getResponseArray(Class<T> clazz) {
        return JSON.parseArray(JSON.parseObject(mContent.getString(KEY_RESPONSE)).getString(KEY_LIST), clazz);
    }

    public <T> List<T> getResponseDataArray(Class<T> clazz) {
        // For replies where data is a bare array rather than the list wrapper.
        return JSON.parseArray(mContent.getString(KEY_RESPONSE), clazz);
    }

    public <T> T getResponseObject(Class<T> clazz, String fkey) {
        return JSON.parseObject(mContent.getJSONObject(KEY_RESPONSE).getJSONObject(fkey).toJSONString(), clazz);
    }

    public <T> List<T> getResponseArray(Class<T> clazz, String ckey) {
        JSONObject data = mContent.getJSONObject(KEY_RESPONSE);
        // A missing data object or missing ckey gives a new empty list.
        if (null != data && data.containsKey(ckey)) {
            return JSON.parseArray(data.getJSONArray(ckey).toJSONString(), clazz);
        }
        return new ArrayList<T>();
    }

    public String getContentString() {
        return mContent.getString(KEY_RESPONSE);
    }

    public String getMsg() {
        // Uses the fixed failure text when the raw reply or its msg is empty.
        return TextUtils.isEmpty(mResult) || TextUtils.isEmpty(mContent.getString(KEY_DESCRIPTION)) ? "获取失败" : mContent.getString(KEY_DESCRIPTION);
    }

    public boolean ok() {
        return !TextUtils.isEmpty(mResult) && mContent.getBoolean(KEY_STATUS);
    }

    public boolean okData() {
        return !TextUtils.isEmpty(mResult) && mContent.getBoolean(KEY_STATUS) && !TextUtils.isEmpty(getContentString());
    }

}
