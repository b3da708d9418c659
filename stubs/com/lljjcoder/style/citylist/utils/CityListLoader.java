/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): loads the city list once, from the JSON array in the app's asset city_list.json
 * ([{"id": ..., "name": ...}]), and hands it out.
 */
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.style.citylist.bean.CityInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityListLoader {
    public static final String CITY_LIST_ASSET = "city_list.json";
    private static final CityListLoader instance = new CityListLoader();
    private final List<CityInfoBean> cityList = new ArrayList<>();

    public static CityListLoader getInstance() {
        return instance;
    }

    public void loadCityData(Context context) {
        cityList.clear();
        try (InputStream in = context.getAssets().open(CITY_LIST_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                CityInfoBean city = new CityInfoBean();
                city.setId(item.optString("id"));
                city.setName(item.optString("name"));
                cityList.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<CityInfoBean> getCityListData() {
        return cityList;
    }
}
