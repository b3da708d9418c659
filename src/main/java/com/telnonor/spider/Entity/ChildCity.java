/*
 * One city within a province, built from an object with keys "id" and "City"; userList is not read
 * from JSON and is left for callers to fill.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 城市
 */
public class ChildCity implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String text;
    public List<Login> userList;

    public ChildCity() {
    }

    public ChildCity(JSONObject object) {
        if (object == null || object.equals("")) {
            return;
        }
        // If "id" is missing, the error is printed and text is never read, leaving id 0 and text
        // null.
        try {
            id = object.getInt("id");
            text = object.getString("City");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
