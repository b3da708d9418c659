/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: a place
 * that a search names.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
