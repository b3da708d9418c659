/*
 * Wraps one server reply of the form status, msg, data, maxpage, parsed once into a JSONObject
 * that every accessor reads. Unparseable text is replaced by an object with status false and a
 * fallback msg, so ok() and okData() report failure rather than the constructor throwing. ok()
 * checks status alone, okData() also needs a non-empty data field, and the getResponse methods
 * then map data onto a class.
 */
package com.telnonor.spider.common.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.frame.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯结果
 */
public class Response {

    /**
     * 请求的返回，格式为：{status:true,data:{...},maxpage:10,msg:'返回消息描述',}
     */

    //返回结果
    private static final String KEY_STATUS = "status";
    //返回描述
    private static final String KEY_DESCRIPTION = "msg";
    //返回的整个响应结果
    private static final String KEY_RESPONSE = "data";

    //最大的页数
    private static final String KEY_MAX_PAGE = "maxpage";

    private JSONObject mContent;

    private String mResult;

    public Response() {
    }

    public Response(String result) {
        mResult = result;
        LogUtil.e("Response==" + result);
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
        // A missing maxpage counts as 0, so hasNextPageData is then false for any page number of 0
        // or more.
        return mContent.containsKey(KEY_MAX_PAGE) ? mContent.getIntValue(KEY_MAX_PAGE) : 0;
    }

    public boolean hasNextPageData(int cur_page) {
        // Example: maxpage 5 gives true for page 4 and false for page 5.
        return cur_page < getMaxPage();
    }

    public <T> T getResponseObject(Class<T> clazz) {

        return JSON.parseObject(mContent.getString(KEY_RESPONSE), clazz);
    }

    public <T> List<T> getResponseArray(Class<T> clazz) {
        return JSON.parseArray(mContent.getString(KEY_RESPONSE), clazz);
    }

    public <T> T getResponseObject(Class<T> clazz, String fkey) {
        return JSON.parseObject(mContent.getJSONObject(KEY_RESPONSE).getJSONObject(fkey).toJSONString(), clazz);
    }

    public <T> List<T> getResponseArray(Class<T> clazz, String ckey) {
        JSONObject data = mContent.getJSONObject(KEY_RESPONSE);
        // A missing data object or missing ckey yields a new empty list rather than null.
        if (null != data && data.containsKey(ckey)) {
            return JSON.parseArray(data.getJSONArray(ckey).toJSONString(), clazz);
        }
        return new ArrayList<T>();
    }

    public JSONObject getObject() {
        return mContent.getJSONObject(KEY_RESPONSE);
    }

    public JSONArray getJSONArray() {
        return mContent.getJSONArray(KEY_RESPONSE);
    }

    public String getContentString() {
        return mContent.getString(KEY_RESPONSE);


    }

    public String getMsg() {
        // Falls back to the fixed failure text when the raw reply or its msg is empty.
        return TextUtils.isEmpty(mResult) || TextUtils.isEmpty(mContent.getString(KEY_DESCRIPTION)) ? "获取失败" : mContent.getString(KEY_DESCRIPTION);
    }

    public boolean ok() {
        return !TextUtils.isEmpty(mResult) && mContent.getBoolean(KEY_STATUS);
    }

    public boolean okData() {
        return !TextUtils.isEmpty(mResult) && mContent.getBoolean(KEY_STATUS) && !TextUtils.isEmpty(getContentString());
    }

}
