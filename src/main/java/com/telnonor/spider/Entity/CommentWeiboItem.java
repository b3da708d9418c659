/*
 * Holds no fields; its constructor accepts one comment's JSON object and reads nothing from it.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * One comment of a CommentWeibo listing. No screen reads its fields.
 */
public class CommentWeiboItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public CommentWeiboItem(JSONObject comment) {
    }
}
