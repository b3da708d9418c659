/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): loads the city data once from the app's asset city_list.json, a JSON array of
 * provinces, each {"id", "name", "cityList": [cities, each with its "cityList" of districts]}, and
 * hands out the provinces and, in order, all their cities.
 */
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.style.citylist.bean.CityInfoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityListLoader {
    public static final String CITY_LIST_ASSET = "city_list.json";
    private static final CityListLoader instance = new CityListLoader();
    private final List<CityInfoBean> provinceList = new ArrayList<>();
    private final List<CityInfoBean> cityList = new ArrayList<>();

    public static CityListLoader getInstance() {
        return instance;
    }

    public void loadCityData(Context context) {
        provinceList.clear();
        cityList.clear();
        try (InputStream in = context.getAssets().open(CITY_LIST_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            provinceList.addAll(parse(new JSONArray(out.toString("UTF-8"))));
            for (CityInfoBean province : provinceList) {
                cityList.addAll(province.getCityList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ArrayList<CityInfoBean> parse(JSONArray array) throws JSONException {
        ArrayList<CityInfoBean> places = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            CityInfoBean place = new CityInfoBean();
            place.setId(item.optString("id"));
            place.setName(item.optString("name"));
            JSONArray children = item.optJSONArray("cityList");
            if (children != null) {
                place.setCityList(parse(children));
            }
            places.add(place);
        }
        return places;
    }

    public List<CityInfoBean> getProvinceListData() {
        return provinceList;
    }

    public List<CityInfoBean> getCityListData() {
        return cityList;
    }
}
