/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves. The
 * geocoder is a server: this one answers from its input, on the main thread. A reverse geocode
 * gives the coordinates "lat,lng" as the address, and one place at the point under that address,
 * in the city of the location stand-in's position; no business circle is known.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = option.location;
            result.address = option.location.latitude + "," + option.location.longitude;
            PoiInfo place = new PoiInfo();
            place.name = result.address;
            place.address = result.address;
            place.location = option.location;
            place.city = LocationClient.configuredLocation().getCity();
            result.poiList.add(place);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
