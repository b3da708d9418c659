/*
 * Value object for one news entry, converted to and from JSON with fastjson, which matches JSON
 * keys to the public fields by name.
 */
package com.telnonor.spider.Entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 新闻信息模型
 */
public class AppNewsItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String title;
    public String text;
    public long createtime;
    public String pic;
    public String url;

    public AppNewsItem() {

    }

    public AppNewsItem(String id, String title, String text, long createtime,
                       String pic, String url) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.createtime = createtime;
        this.pic = pic;
        this.url = url;
    }

    /**
     * json转AppNewsItem
     *
     * @param info
     * @return
     */
    public static AppNewsItem getInfo(String info) {
        AppNewsItem item = null;
        try {
            item = JSONObject.parseObject(info, AppNewsItem.class);
        } catch (Exception e) {
            item = null;
            e.printStackTrace();
        }
        return item;
    }

    /**
     * AppNewsItem转json
     *
     * @param item
     * @return
     */
    public static String getInfo(AppNewsItem item) {
        String info = "";
        info = JSONObject.toJSON(item).toString();
        return info;
    }
}
