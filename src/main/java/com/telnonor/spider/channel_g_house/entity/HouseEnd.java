/*
 * Holds one housing listing as strings, mapped from JSON by fastjson and passed between Android
 * components as a Parcelable. Every field is text, including times, coordinates and scores. The
 * picture field keeps a raw JSON array, which getHead parses on each call to pick the first
 * image's small URL. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and the platform rebuilds instances from a Parcel through CREATOR.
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
 * Most setters return void, but setHouse_num and setAverage return this so that they can be
 * chained.
 */
public class HouseEnd implements Parcelable {

    /**
     * Android needs this public static field named CREATOR to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of the given size
     * filled with nulls.
     */
    public static final Parcelable.Creator<HouseEnd> CREATOR = new Parcelable.Creator<HouseEnd>() {
        @Override
        public HouseEnd createFromParcel(Parcel source) {
            return new HouseEnd(source);
        }

        @Override
        public HouseEnd[] newArray(int size) {
            return new HouseEnd[size];
        }
    };
    private String id;
    private String uid;
    private String recommend;
    /**
     * Raw JSON array text of image entries, not a URL, which is read through getHead.
     */
    private String picture;
    /**
     * The JSON key village fills titles, so JSON input and output use village while the Java
     * accessors use titles.
     */
    @JSONField(name = "village")
    private String titles;
    private String house_num;
    private String sale_number;
    /**
     * Start and end times stay as the text received, and nothing in this class parses or checks
     * them.
     */
    private String start_time;
    private String end_time;
    /**
     * Kept as received; getSaleName does not read it.
     */
    private String sale_status;
    private String property;
    /**
     * fastjson matches fields by name, so renaming this field would change the JSON key it reads.
     */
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
    /**
     * Score stays text like every other field, so any numeric comparison needs parsing by the
     * caller.
     */
    private String score;
    private String linkman;
    private String phone;
    private String average;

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
     * Returns an empty string when picture is null or empty, or when the first entry has neither
     * key. For picture [{"smallUrl":"a.jpg"},{"urlsmall":"b.jpg"}] only the first entry is read,
     * which gives a.jpg.
     */
    public String getHead() {
        String head = "";
        String picture = getPicture();
        if (!TextUtils.isEmpty(picture)) {
            // A non-array string is not guarded here and makes parsing fail; an empty array is
            // read as an entry with no keys.
            JSONArray pictureArr = JSON.parseArray(picture);
            JSONObject jsonObject = pictureArr.isEmpty() ? new JSONObject() : pictureArr.getJSONObject(0);
            // urlsmall wins when an entry has both keys, and smallUrl is only a fallback. If the
            // chosen key maps to JSON null, getString returns null, so callers can receive null as
            // well as empty text.
            if (jsonObject.containsKey("urlsmall")) {
                head = jsonObject.getString("urlsmall");
            }else if (jsonObject.containsKey("smallUrl")) {
                head = jsonObject.getString("smallUrl");
            }
        }
        return head;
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
     * Returns this so a caller can chain it, for example with setAverage.
     */
    public HouseEnd setHouse_num(String house_num) {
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
     * Chainable in the same way as setHouse_num.
     */
    public HouseEnd setAverage(String average) {
        this.average = average;
        return this;
    }

    /**
     * Returns 在售 whatever sale_status holds.
     */
    public String getSaleName() {
        return "在售";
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

    /**
     * Coordinates are strings, so a caller must parse them and deal with empty or null text
     * itself.
     */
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

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels are positional: the 40 strings are written in the same order the Parcel constructor
     * reads them. A new field therefore has to be added at the same position in both places.
     * writeString accepts null, so absent fields come back as null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.recommend);
        dest.writeString(this.picture);
        dest.writeString(this.titles);
        dest.writeString(this.house_num);
        dest.writeString(this.sale_number);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.sale_status);
        dest.writeString(this.property);
        dest.writeString(this.fixtrue);
        dest.writeString(this.build_type);
        dest.writeString(this.special);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.address);
        dest.writeString(this.sale_address);
        dest.writeString(this.sale_phone);
        dest.writeString(this.developer);
        dest.writeString(this.build_face);
        dest.writeString(this.build_inside);
        dest.writeString(this.green);
        dest.writeString(this.cubage);
        dest.writeString(this.build_number);
        dest.writeString(this.build_room);
        dest.writeString(this.build_parking);
        dest.writeString(this.property_company);
        dest.writeString(this.property_fee);
        dest.writeString(this.licence);
        dest.writeString(this.video);
        dest.writeString(this.audio);
        dest.writeString(this.readerTime);
        dest.writeString(this.show);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.score);
        dest.writeString(this.linkman);
        dest.writeString(this.phone);
        dest.writeString(this.average);
    }

    /**
     * Gives an instance with every field null, which fastjson or other callers then fill through
     * the setters.
     */
    public HouseEnd() {
    }

    /**
     * Each readString takes the next string from the Parcel, so this sequence has to mirror
     * writeToParcel exactly. One missing or extra read shifts every later field.
     */
    protected HouseEnd(Parcel in) {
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
}
