/*
 * Parses a JSON string into mCountryList, one Country per element of the data array.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces and their cities: {"data": [country, ...]}.
 */
public class CountryList implements Serializable {

	private static final long serialVersionUID = -5234823482348234L;

	public List<Country> mCountryList;

	public CountryList(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// When data is missing or JSON null, or the string does not parse, mCountryList stays
			// null rather than empty.
			if (!jsonObject.isNull("data")) {
				JSONArray array = jsonObject.getJSONArray("data");
				mCountryList = new ArrayList<Country>();
				for (int i = 0; i < array.length(); i++) {
					mCountryList.add(new Country(array.getJSONObject(i)));
				}
			}
		} catch (JSONException e) {
			// Errors are only printed: if element 3 fails, mCountryList keeps elements 0 to 2 and
			// construction still succeeds.
			e.printStackTrace();
		}
	}
}
