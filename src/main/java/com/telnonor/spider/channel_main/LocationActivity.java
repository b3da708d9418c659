/*
 * onCreate centres the map on a start point and asks the geocoder for the places there, and every
 * finished map move asks again for the new centre. The geocoder's answer reaches
 * onGetReverseGeoCodeResult, which refills the shared places list and the adapter's names in the
 * same order, so a list position leads straight to its PoiInfo. pick turns one place into a
 * MapInfo result and closes the screen. The map view follows the activity's resume, pause and
 * destroy, and the geocoder is destroyed with it.
 */
package com.telnonor.spider.channel_main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place on the map. The map starts at the "lat"/"lng" extras, else at the "bdLocation"
 * extra, else at the application's last location fix; the places at the map's centre are
 * listed, and moving the map lists those at the new centre. Picking one (or confirming the
 * first) gives it back, with its city, as the "mapInfo" extra.
 */
public class LocationActivity extends Activity implements OnGetGeoCoderResultListener {

    private MapView mapView;
    private GeoCoder geoCoder;
    private ArrayAdapter<String> adapter;
    /**
     * Places from the last good geocode answer. Its index order matches the adapter rows, and both
     * the row renderer and the click handler rely on that.
     */
    private final List<PoiInfo> places = new ArrayList<PoiInfo>();
    /**
     * Business circle of the last good answer. It belongs to the answer, not to one place, and is
     * attached to whichever place is picked.
     */
    private String businessCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        mapView = findViewById(R.id.map_view);
        ListView lvPlaces = findViewById(R.id.lv_places);
        // Two-line rows: the adapter puts the name in text1, and the address for text2 is read
        // from places at the same position.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text2)).setText(places.get(position).address);
                return row;
            }
        };
        lvPlaces.setAdapter(adapter);
        lvPlaces.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(places.get(position));
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until an answer has filled the list; after that it takes
                // the place the geocoder listed first.
                if (!places.isEmpty()) {
                    pick(places.get(0));
                }
            }
        });

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        BaiduMap map = mapView.getMap();
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Each finished drag or zoom starts a new search at the new centre. The list keeps
                // its old places until that answer arrives.
                searchAround(status.target);
            }
        });
        // With no start point the map stays at its default view, and nothing is searched until the
        // user moves the map.
        LatLng start = startPoint();
        if (start != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(start, 17));
            searchAround(start);
        }
    }

    private LatLng startPoint() {
        Intent intent = getIntent();
        String lat = intent.getStringExtra("lat");
        String lng = intent.getStringExtra("lng");
        // Both coordinates must be non-empty, or neither is used. For example, "31.2" and "121.5"
        // give LatLng(31.2, 121.5); text that isn't a number makes parseDouble throw.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }
        BDLocation location = intent.getParcelableExtra("bdLocation");
        if (location == null) {
            location = SpiderApplication.getInstance().lastLocation;
        }
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    private void searchAround(LatLng point) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // An answer that is null, failed or without a place list leaves the shown list and the
        // business circle as they were.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null) {
            return;
        }
        businessCircle = result.getBusinessCircle();
        // Clearing places and adapter together keeps their positions aligned; an answer with an
        // empty list empties the screen.
        places.clear();
        places.addAll(result.getPoiList());
        adapter.clear();
        for (PoiInfo place : places) {
            adapter.add(place.name);
        }
    }

    private void pick(PoiInfo place) {
        MapInfo mapInfo = new MapInfo(place.name, place.address,
                String.valueOf(place.location.latitude), String.valueOf(place.location.longitude));
        mapInfo.setBusinessCircle(businessCircle);
        mapInfo.setCity(place.city);
        // This is the only place that sets RESULT_OK; leaving by back or the back arrow finishes
        // with the default cancelled result.
        setResult(RESULT_OK, new Intent().putExtra("mapInfo", mapInfo));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
