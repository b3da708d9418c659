/*
 * Wraps fastjson so that a parse error is logged together with the raw input and returned as null
 * rather than thrown. JavaResponseHandler relies on null to detect a parse failure. toJson has no
 * such guard, so its exceptions propagate.
 */
package com.telnonor.spider.net;

import com.alibaba.fastjson.JSON;
import com.telnonor.spider.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtil{

	public static <T> T parse(String json, Class<T> jsonType){
		try{
			return JSON.parseObject(json, jsonType);
		}catch(Exception e){
			LogUtil.d("JSON", "无法解析json", e);
			LogUtil.d("JSON", json);
			return null;
		}
	}

	public static <T> T parse(String json, Type type){
		try{
			return JSON.parseObject(json, type);
		}catch(Exception e){
			LogUtil.d("JSON", "无法解析json", e);
			LogUtil.d("JSON", json);
			return null;
		}
	}

	public static <T> ArrayList<T> parseList(String json, Class<T> jsonType ){
		try{
			return (ArrayList<T>) JSON.parseArray(json, jsonType);
		}catch(Exception e){
			LogUtil.d("JSON", "无法解析json", e);
			LogUtil.d("JSON", json);
			return null;
		}
	}

	public static String toJson(Object obj){
		return JSON.toJSONString(obj);
	}
}
