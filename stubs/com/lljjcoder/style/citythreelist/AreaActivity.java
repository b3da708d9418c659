/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): lists the areas of the city handed in under "bundata" (a CityInfoBean); the area
 * tapped goes back under "area" (a CityBean) with result code 1001.
 */
package com.lljjcoder.style.citythreelist;

import android.content.Intent;
import android.os.Bundle;

import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends CityListSelectActivity {
    public static final int RESULT_AREA = 1001;

    private CityInfoBean city() {
        CityInfoBean city = getIntent().getParcelableExtra("bundata");
        return city == null ? new CityInfoBean() : city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(city().getName());
    }

    @Override
    protected List<CityInfoBean> places() {
        ArrayList<CityInfoBean> areas = city().getCityList();
        return areas == null ? new ArrayList<CityInfoBean>() : areas;
    }

    @Override
    protected void onPlaceChosen(CityInfoBean place) {
        setResult(RESULT_AREA, new Intent().putExtra("area", new CityBean(place.getId(), place.getName())));
    }
}
