/*
 * Builds one province from its "id", its "State" name and its "Cities" array, turning each city
 * object into a ChildCity.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省份及其下属城市
 */
public class Country implements Serializable {
    private static final long serialVersionUID = -146445435454L;
    public List<ChildCity> childList;
    public String country;
    public String countryID;

    public Country() {
    }

    /**
     * "id" and "State" are required: if either is missing, the exception also skips the cities.
     */
    public Country(JSONObject jsonObject) {
        try {
            countryID = jsonObject.getString("id");
            country = jsonObject.getString("State");
            if (!jsonObject.isNull("Cities")) {
                JSONArray array = jsonObject.getJSONArray("Cities");
                childList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // ChildCity catches its own parse errors, so a city with a bad field is still
                    // added with default values; only a non-object element aborts the loop.
                    ChildCity childCity = new ChildCity(array.getJSONObject(i));
                    childList.add(childCity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
