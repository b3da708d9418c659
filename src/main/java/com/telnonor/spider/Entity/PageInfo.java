/*
 * Wraps an older listing's page block; the constructor takes the JSON object but copies nothing,
 * so instances hold no data.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

/**
 * The page block ("pageInfo") of an older listing answer. No screen reads its fields.
 */
public class PageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public PageInfo(JSONObject pageInfo) {
    }
}
