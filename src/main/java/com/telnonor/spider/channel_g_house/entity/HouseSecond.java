/*
 * Carries one house record as forty string fields that fastjson fills from JSON and that can be
 * written into, and rebuilt from, an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two sequences together define the parcel layout. getHead pulls a thumbnail URL out of the
 * JSON array held as text in picture, and getSaleName returns a fixed label.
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
 * Parcelable support comes from writeToParcel, describeContents and the CREATOR field; Android
 * looks CREATOR up by name, so it has to stay a public static final field called exactly that.
 */
public class HouseSecond implements Parcelable {
    private String id;              //String	二手房ID
    private String uid;             //String	二手房的业务ID
    private String recommend;       //String	是否推荐
    private String picture;         //String	二手房图片（JSON数组）
    /**
     * fastjson maps the JSON key village to this field, so the value arrives under village rather
     * than under a key named titles.
     */
    @JSONField(name = "village")
    private String titles;    // 二手房名称
    private String house_num;       //String	二手房的个数
    private String sale_number;     //String	开盘销售时间
    private String start_time;      //String	开始时间
    private String end_time;        //String	结束时间
    private String sale_status;     //String	销售状态
    private String property;        //String	商铺产权
    private String fixtrue;           //String	装修状态
    private String build_type;      //String	建筑类型
    private String special;         //String	特殊要求
    private String cityCode;        //String	城市CODE
    private String cityName;        //String	二手房所在城市
    private String address;         //String	二手房详细地址
    private String sale_address;    //String	二手房销售地址
    private String sale_phone;      //String	二手房销售电话
    private String developer;       //String	开发商
    private String build_face;          //String	建筑面积
    private String build_inside;      //String	套内面积
    private String green;       //String	绿化率
    private String cubage;      //String	容积率
    private String build_number;          //String	楼栋数
    private String build_room;          //String	房间数
    private String build_parking;          //String	车位数
    private String property_company;        //String	物业公司
    private String property_fee;            //String	物业费用
    private String licence;         //String	四证信息
    private String video;           //String	视频
    private String audio;           //String	音频
    private String readerTime;      //String	阅读时间
    private String show;            //String	是否展示
    /**
     * Coordinates are held as text like every other field, so a caller needing numbers has to
     * parse lat and lng itself.
     */
    private String lat;             //String	纬度
    private String lng;             //String	经度
    private String score;
    private String linkman;         //String	联系人
    private String phone;           //String	联系方式
    private String average;          //String	均价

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
     * Returns the small image URL of the first picture entry, preferring the urlsmall key over
     * smallUrl; a first object holding urlsmall a.jpg and smallUrl b.jpg gives a.jpg. Only index 0
     * is examined, so an array whose first object has neither key gives an empty string even if a
     * later entry has urlsmall.
     */
    public String getHead(){
        String head = "";
        String pictureString = getPicture();

        // A null or empty picture skips parsing entirely, and the result stays the empty string.
        if (!TextUtils.isEmpty(pictureString)){
            JSONArray jsonArray = JSON.parseArray(pictureString);
            // parseArray can yield null, and an empty array has no first element, so both cases
            // leave head as the empty string.
            if (jsonArray != null && !jsonArray.isEmpty()) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // The two key spellings are tried in turn. A first element with neither key leaves
                // head empty, and a key that is present with a null value gives null.
                if (jsonObject.containsKey("urlsmall")){
                    head = jsonObject.getString("urlsmall");
                }else if (jsonObject.containsKey("smallUrl")){
                    head = jsonObject.getString("smallUrl");
                }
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

    /**
     * Raw JSON array text, not parsed here; getHead is the only method in this class that reads
     * inside it.
     */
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
     * Unlike the other setters here, this one and setAverage return this, so only these two can be
     * chained in one expression.
     */
    public HouseSecond setHouse_num(String house_num) {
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

    public HouseSecond setAverage(String average) {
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

    /**
     * Writes every field as a string in declaration order, with average last. writeString accepts
     * null, so unset fields come back as null. The Parcel constructor has to read in exactly this
     * order, since a Parcel carries no field names and a swapped pair would load each value into
     * the other field.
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
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is written out to keep building an empty instance and filling it through setters
     * possible.
     */
    public HouseSecond() {
    }

    /**
     * Rebuilds an instance by reading the forty strings in the order writeToParcel wrote them.
     * Adding, removing or moving a field means changing both methods the same way, otherwise every
     * later field shifts by one position.
     */
    protected HouseSecond(Parcel in) {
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
     * Parcel readers use this to rebuild instances: createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<HouseSecond> CREATOR = new Parcelable.Creator<HouseSecond>() {
        @Override
        public HouseSecond createFromParcel(Parcel source) {
            return new HouseSecond(source);
        }

        @Override
        public HouseSecond[] newArray(int size) {
            return new HouseSecond[size];
        }
    };

    /**
     * Returns 0 because nothing written is a file descriptor; every value in the parcel is a plain
     * string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always returns the same on-sale label and never looks at sale_status or any other field.
     */
    public String getSaleName() {
        return "在售";
    }
}
