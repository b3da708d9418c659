/*
 * Holds one merchant's profile as plain strings (identity, contact details, media links, rating,
 * location and order figures) so it can be filled from server data and passed between Android
 * components as a Parcelable. Every field is a String, so flags, coordinates, scores and counts
 * stay unparsed until a caller converts them, and any field never set stays null. The setters
 * store their argument as given, and only setPromotion returns the object for chaining.
 * writeToParcel and the Parcel constructor must visit the fields in the same order, because a
 * Parcel holds values by position, not by name.
 */
package com.telnonor.spider.channel_b_car.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Built either empty and filled through the setters, or rebuilt from a Parcel through CREATOR,
 * which calls the protected Parcel constructor.
 */
public class MerchantNewCar implements Parcelable {
    private String uid;// 用户id
    private String state;// 状态
    private String recommend;// 是否推荐：1推荐商家
    private String seller_name;// 商家名称
    private String register_number;// 注册号
    private String linkman;// 联系人
    private String phone;// 联系方式
    private String sale_brand;// 销售品牌
    private String headsmall;// 头像缩略图
    private String license;// 商家营业执照
    private String picture;// 轮播图数据
    private String proxy;// 代言人背景图
    private String video;// 视频
    private String audio;// 语音讲解
    private String readerTime;// 语音讲解时长
    private String level;// 星级
    private String worktime;// 工作时间
    private String address;// 详细地址
    private String introduce;// 商家介绍
    private String score;// 综合评分
    private String overdue;// 过期时间
    private String anytime;// 随时接驾
    /**
     * Coordinates are kept as text; a caller must parse lat and lng before any distance or map
     * work, and must handle null or non-numeric values itself.
     */
    private String lat;// 纬度
    private String lng;// 经度
    private String district;// 所属区域名称
    private String createtime;// 提交时间
    private String order_num;// 订单量
    /**
     * Stored as received; nothing in this class computes it from lat and lng.
     */
    private String distance;//距离
    private String promotion; //促销商家


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
    /**
     * Only the exact string "1" counts as recommended; null, "0", " 1" or "true" all return false,
     * and calling equals on the literal avoids a NullPointerException when recommend was never
     * set.
     */
    public boolean isRecommend(){
        return "1".equals(recommend);
    }
    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getRegister_number() {
        return register_number;
    }

    public void setRegister_number(String register_number) {
        this.register_number = register_number;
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

    public String getSale_brand() {
        return sale_brand;
    }

    public void setSale_brand(String sale_brand) {
        this.sale_brand = sale_brand;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getAnytime() {
        return anytime;
    }

    public void setAnytime(String anytime) {
        this.anytime = anytime;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPromotion() {
        return promotion;
    }
    /**
     * Unlike the other setters, this one returns the same instance, so a call such as new
     * MerchantNewCar().setPromotion("1") yields the filled object directly.
     */
    public MerchantNewCar setPromotion(String promotion) {
        this.promotion = promotion;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order sets the Parcel layout: 29 strings, uid first and promotion last. A new
        // field must be written and read at the same position in both methods, or every value
        // after it shifts.
        dest.writeString(this.uid);
        dest.writeString(this.state);
        dest.writeString(this.recommend);
        dest.writeString(this.seller_name);
        dest.writeString(this.register_number);
        dest.writeString(this.linkman);
        dest.writeString(this.phone);
        dest.writeString(this.sale_brand);
        dest.writeString(this.headsmall);
        dest.writeString(this.license);
        dest.writeString(this.picture);
        dest.writeString(this.proxy);
        dest.writeString(this.video);
        dest.writeString(this.audio);
        dest.writeString(this.readerTime);
        dest.writeString(this.level);
        dest.writeString(this.worktime);
        dest.writeString(this.address);
        dest.writeString(this.introduce);
        dest.writeString(this.score);
        dest.writeString(this.overdue);
        dest.writeString(this.anytime);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.district);
        dest.writeString(this.createtime);
        dest.writeString(this.order_num);
        dest.writeString(this.distance);
        dest.writeString(this.promotion);
    }

    /**
     * Leaves every field null; needed alongside the Parcel constructor so callers can build an
     * instance and fill it through the setters.
     */
    public MerchantNewCar() {
    }

    /**
     * Reads back the 29 strings in exactly the order writeToParcel wrote them; a null written by
     * writeString comes back as null from readString. If two reads were swapped, for example lat
     * and lng, the values would silently land in the wrong fields.
     */
    protected MerchantNewCar(Parcel in) {
        this.uid = in.readString();
        this.state = in.readString();
        this.recommend = in.readString();
        this.seller_name = in.readString();
        this.register_number = in.readString();
        this.linkman = in.readString();
        this.phone = in.readString();
        this.sale_brand = in.readString();
        this.headsmall = in.readString();
        this.license = in.readString();
        this.picture = in.readString();
        this.proxy = in.readString();
        this.video = in.readString();
        this.audio = in.readString();
        this.readerTime = in.readString();
        this.level = in.readString();
        this.worktime = in.readString();
        this.address = in.readString();
        this.introduce = in.readString();
        this.score = in.readString();
        this.overdue = in.readString();
        this.anytime = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.district = in.readString();
        this.createtime = in.readString();
        this.order_num = in.readString();
        this.distance = in.readString();
        this.promotion = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects from a
     * Parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<MerchantNewCar> CREATOR = new Creator<MerchantNewCar>() {
        @Override
        public MerchantNewCar createFromParcel(Parcel source) {
            return new MerchantNewCar(source);
        }

        @Override
        public MerchantNewCar[] newArray(int size) {
            // Returns an array of the requested size whose elements all start as null.
            return new MerchantNewCar[size];
        }
    };
}
