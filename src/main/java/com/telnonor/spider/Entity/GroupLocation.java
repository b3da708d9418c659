/*
 * Serializable holder for a group's location: a type code, a headsmall string, and two coordinate
 * pairs kept as strings, reachable both as public fields and through plain getters and setters.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * 分组的位置信息
 */
public class GroupLocation implements Serializable{
	
	private static final long serialVersionUID = 5592545083992489067L;
	
	public int locationGroupType;

	public String headsmall;
	
	/**
	 * 地图纬度、经度
	 */
	public String lat, lng;
	
	/**
	 * A second coordinate pair stored like lat and lng; nothing here parses or checks any of these
	 * strings.
	 */
	public String vlat,vlng;

	public String getHeadsmall() {
		return headsmall;
	}

	public void setHeadsmall(String headsmall) {
		this.headsmall = headsmall;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public int getLocationGroupType() {
		return locationGroupType;
	}

	public void setLocationGroupType(int locationGroupType) {
		this.locationGroupType = locationGroupType;
	}

	public String getVlat() {
		return vlat;
	}

	public void setVlat(String vlat) {
		this.vlat = vlat;
	}

	public String getVlng() {
		return vlng;
	}

	public void setVlng(String vlng) {
		this.vlng = vlng;
	}
	
}
