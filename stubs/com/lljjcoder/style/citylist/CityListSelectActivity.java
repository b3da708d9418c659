/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): lists the cities of CityListLoader; the city tapped goes back with RESULT_OK under
 * "cityinfo".
 */
package com.lljjcoder.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.ArrayList;
import java.util.List;

public class CityListSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<CityInfoBean> places = places();
        List<String> names = new ArrayList<>();
        for (CityInfoBean place : places) {
            names.add(place.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPlaceChosen(places.get(position));
                finish();
            }
        });
        setContentView(list);
    }

    protected List<CityInfoBean> places() {
        return CityListLoader.getInstance().getCityListData();
    }

    protected void onPlaceChosen(CityInfoBean place) {
        setResult(RESULT_OK, new Intent().putExtra("cityinfo", place));
    }
}
