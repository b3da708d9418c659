/*
 * Holds one rental listing as forty string fields and passes it between Android components as a
 * Parcelable. writeToParcel, the Parcel constructor and CREATOR share one fixed field order.
 * fastjson fills titles from the JSON key village. getHead derives a thumbnail URL from the JSON
 * array text in picture, and getSaleName ignores sale_status and always returns the same literal.
 * setHouse_num and setAverage return the instance for chaining, while the other setters return
 * nothing.
 */
package com.telnonor.spider.channel_g_house.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * G房网 租房.
 */
public class HouseRent implements Parcelable {
	private String id;
	private String uid;
	private String recommend;
	/**
	 * JSON array text that getHead parses on each call, and only its first element matters there.
	 */
	private String picture;
	/**
	 * fastjson reads and writes this field under the JSON key village. The getter, the setter and
	 * the Parcel code keep the name titles.
	 */
	@JSONField(name = "village")
	private String titles;
	/**
	 * Only the rental listing has this field. It is sixth in the Parcel order, right after titles.
	 */
	private String house_num;
	private String sale_number;
	private String start_time;
	private String end_time;
	private String sale_status;
	private String property;
	private String fixtrue;
	private String build_type;
	private String special;
	private String cityCode;
	private String cityName;
	private String address;
	private String sale_address;
	private String sale_phone;
	private String developer;
	private String build_face;
	private String build_inside;
	private String green;
	private String cubage;
	private String build_number;
	private String build_room;
	private String build_parking;
	private String property_company;
	private String property_fee;
	private String licence;
	private String video;
	private String audio;
	private String readerTime;
	private String show;
	private String lat;
	private String lng;
	private String score;
	private String linkman;
	private String phone;
	/**
	 * Declared last and also parcelled last, even though its accessors sit among the sale fields.
	 */
	private String average; // 均价

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getUid() {
	    return uid;
	}

	public void setUid(String uid) {
	    this.uid = uid;
	}

	/**
	 * Looks only at the first array entry and prefers urlsmall over smallUrl.
	 * [{"urlsmall":"a.jpg"},{"smallUrl":"b.jpg"}] gives a.jpg, and [{"smallUrl":"b.jpg"}] gives
	 * b.jpg. A null or "" picture, an empty array, or an entry with neither key all return "". A
	 * key present with a JSON null value makes getString return null.
	 */
	public String getHead() {
	    String url = "";
	    String pictureStr = getPicture();
		if (!TextUtils.isEmpty(pictureStr)) {
			JSONArray pictureArr = JSON.parseArray(pictureStr);
			// An empty array "[]" is non-empty text, so it gets past the check and is read as an
			// entry with no keys.
			JSONObject obj = pictureArr.isEmpty() ? new JSONObject() : pictureArr.getJSONObject(0);
			if (obj.containsKey("urlsmall")) {
				url = obj.getString("urlsmall");
			}else if (obj.containsKey("smallUrl")) {
				url = obj.getString("smallUrl");
			}
	    }
	    return url;
	}
	
	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getTitles() {
		return titles;
	}

	public void setTitles(String titles) {
		this.titles = titles;
	}
	
	public String getHouse_num() {
	    return house_num;
	}
	
	/**
	 * Returns this, so it can start a chain such as new HouseRent().setHouse_num(n).setAverage(a).
	 */
	public HouseRent setHouse_num(String house_num) {
	    this.house_num = house_num;
	    return this;
	}

	public String getSale_number() {
		return sale_number;
	}

	public void setSale_number(String sale_number) {
		this.sale_number = sale_number;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getSale_status() {
		return sale_status;
	}

	public void setSale_status(String sale_status) {
		this.sale_status = sale_status;
	}

	/**
	 * Returns the same literal label for every instance. sale_status is stored and parcelled but
	 * never read here.
	 */
	public String getSaleName() {
		return "在售";
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getFixtrue() {
		return fixtrue;
	}

	public void setFixtrue(String fixtrue) {
		this.fixtrue = fixtrue;
	}

	public String getBuild_type() {
		return build_type;
	}

	public void setBuild_type(String build_type) {
		this.build_type = build_type;
	}

	public String getSpecial() {
		return special;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSale_address() {
		return sale_address;
	}

	public void setSale_address(String sale_address) {
		this.sale_address = sale_address;
	}

	public String getSale_phone() {
		return sale_phone;
	}

	public void setSale_phone(String sale_phone) {
		this.sale_phone = sale_phone;
	}

	public String getAverage() {
		return average;
	}

	/**
	 * Returns this like setHouse_num, so both setters can be chained in one expression.
	 */
	public HouseRent setAverage(String average) {
		this.average = average;
		return this;
	}

	public String getDeveloper() {
		return developer;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public String getBuild_face() {
		return build_face;
	}

	public void setBuild_face(String build_face) {
		this.build_face = build_face;
	}

	public String getBuild_inside() {
		return build_inside;
	}

	public void setBuild_inside(String build_inside) {
		this.build_inside = build_inside;
	}

	public String getGreen() {
		return green;
	}

	public void setGreen(String green) {
		this.green = green;
	}

	public String getCubage() {
		return cubage;
	}

	public void setCubage(String cubage) {
		this.cubage = cubage;
	}

	public String getBuild_number() {
		return build_number;
	}

	public void setBuild_number(String build_number) {
		this.build_number = build_number;
	}

	public String getBuild_room() {
		return build_room;
	}

	public void setBuild_room(String build_room) {
		this.build_room = build_room;
	}

	public String getBuild_parking() {
		return build_parking;
	}

	public void setBuild_parking(String build_parking) {
		this.build_parking = build_parking;
	}

	public String getProperty_company() {
		return property_company;
	}

	public void setProperty_company(String property_company) {
		this.property_company = property_company;
	}

	public String getProperty_fee() {
		return property_fee;
	}

	public void setProperty_fee(String property_fee) {
		this.property_fee = property_fee;
	}

	public String getLicence() {
		return licence;
	}

	public void setLicence(String licence) {
		this.licence = licence;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getReaderTime() {
		return readerTime;
	}

	public void setReaderTime(String readerTime) {
		this.readerTime = readerTime;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the written values is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(uid);
		dest.writeString(recommend);
		dest.writeString(picture);
		dest.writeString(titles);
		dest.writeString(house_num);
		dest.writeString(sale_number);
		dest.writeString(start_time);
		dest.writeString(end_time);
		dest.writeString(sale_status);
		dest.writeString(property);
		dest.writeString(fixtrue);
		dest.writeString(build_type);
		dest.writeString(special);
		dest.writeString(cityCode);
		dest.writeString(cityName);
		dest.writeString(address);
		dest.writeString(sale_address);
		dest.writeString(sale_phone);
		dest.writeString(developer);
		dest.writeString(build_face);
		dest.writeString(build_inside);
		dest.writeString(green);
		dest.writeString(cubage);
		dest.writeString(build_number);
		dest.writeString(build_room);
		dest.writeString(build_parking);
		dest.writeString(property_company);
		dest.writeString(property_fee);
		dest.writeString(licence);
		dest.writeString(video);
		dest.writeString(audio);
		dest.writeString(readerTime);
		dest.writeString(show);
		dest.writeString(lat);
		dest.writeString(lng);
		dest.writeString(score);
		dest.writeString(linkman);
		dest.writeString(phone);
		dest.writeString(average);
	}

	/**
	 * Creates an instance with every field null, for code that fills it through setters.
	 */
	public HouseRent() {
	}

	/**
	 * Reads in writeToParcel's order, with id first and average last. It is protected, so creation
	 * from a Parcel goes through CREATOR.
	 */
	protected HouseRent(Parcel in) {
		this.id = in.readString();
        this.uid = in.readString();
		this.recommend = in.readString();
		this.picture = in.readString();
		this.titles = in.readString();
		this.house_num = in.readString();
		this.sale_number = in.readString();
		this.start_time = in.readString();
		this.end_time = in.readString();
		this.sale_status = in.readString();
		this.property = in.readString();
		this.fixtrue = in.readString();
		this.build_type = in.readString();
		this.special = in.readString();
		this.cityCode = in.readString();
		this.cityName = in.readString();
		this.address = in.readString();
		this.sale_address = in.readString();
		this.sale_phone = in.readString();
		this.developer = in.readString();
		this.build_face = in.readString();
		this.build_inside = in.readString();
		this.green = in.readString();
		this.cubage = in.readString();
		this.build_number = in.readString();
		this.build_room = in.readString();
		this.build_parking = in.readString();
		this.property_company = in.readString();
		this.property_fee = in.readString();
		this.licence = in.readString();
		this.video = in.readString();
		this.audio = in.readString();
		this.readerTime = in.readString();
		this.show = in.readString();
		this.lat = in.readString();
		this.lng = in.readString();
		this.score = in.readString();
		this.linkman = in.readString();
		this.phone = in.readString();
		this.average = in.readString();
	}

	/**
	 * The Parcelable mechanism looks up this public static CREATOR to rebuild a HouseRent from a
	 * Parcel. newArray returns an array whose slots are all null.
	 */
	public static final Parcelable.Creator<HouseRent> CREATOR = new Parcelable.Creator<HouseRent>() {
		@Override
		public HouseRent createFromParcel(Parcel source) {
			return new HouseRent(source);
		}

		@Override
		public HouseRent[] newArray(int size) {
			return new HouseRent[size];
		}
	};
}
