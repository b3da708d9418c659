/*
 * Moves a car owners' group, including its member list, between components through a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and the nested
 * GroupUserBean follows the same pattern for each member. Android finds the public static CREATOR
 * field to rebuild the group, and the outer constructor reaches the members' CREATOR through
 * createTypedArrayList.
 */
package com.telnonor.spider.channel_b_car.Entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A group of car owners: its id, code, name, logo, introduction, company, level, district,
 * address, where it is, and its users.
 */
public class CarGroup implements Parcelable {

    private String id;
    private String code;
    private String group_name;
    private String logo;
    private String group_introduce;
    private String company;
    private String level;
    private String district;
    private String group_address;
    /**
     * Latitude and longitude are kept as strings and must be parsed before use as numbers.
     */
    private String lat;
    private String lng;
    private List<GroupUserBean> group_user;

    /**
     * An empty group that code fills through the setters; only the Parcel constructor reads from a
     * Parcel.
     */
    public CarGroup() {
    }

    /**
     * Reads must follow writeToParcel field for field. Every field is a string and nothing marks
     * which is which, so swapping two lines would silently put, say, the name into code.
     */
    protected CarGroup(Parcel in) {
        id = in.readString();
        code = in.readString();
        group_name = in.readString();
        logo = in.readString();
        group_introduce = in.readString();
        company = in.readString();
        level = in.readString();
        district = in.readString();
        group_address = in.readString();
        lat = in.readString();
        lng = in.readString();
        // A null list written by writeTypedList comes back null here, so group_user can be null
        // after a round trip.
        group_user = in.createTypedArrayList(GroupUserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(group_name);
        dest.writeString(logo);
        dest.writeString(group_introduce);
        dest.writeString(company);
        dest.writeString(level);
        dest.writeString(district);
        dest.writeString(group_address);
        dest.writeString(lat);
        dest.writeString(lng);
        // Must stay last, to match the final read in the Parcel constructor.
        dest.writeTypedList(group_user);
    }

    @Override
    public int describeContents() {
        // 0, since no file descriptors are written.
        return 0;
    }

    /**
     * The framework needs this field to be named CREATOR and to be public static final before it
     * can rebuild a CarGroup from a Parcel.
     */
    public static final Creator<CarGroup> CREATOR = new Creator<CarGroup>() {
        @Override
        public CarGroup createFromParcel(Parcel in) {
            return new CarGroup(in);
        }

        @Override
        public CarGroup[] newArray(int size) {
            // Lets the framework allocate arrays when a CarGroup[] is unparcelled.
            return new CarGroup[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGroup_introduce() {
        return group_introduce;
    }

    public void setGroup_introduce(String group_introduce) {
        this.group_introduce = group_introduce;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getGroup_address() {
        return group_address;
    }

    public void setGroup_address(String group_address) {
        this.group_address = group_address;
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

    public List<GroupUserBean> getGroup_user() {
        return group_user;
    }

    public void setGroup_user(List<GroupUserBean> group_user) {
        this.group_user = group_user;
    }

    /**
     * One member, parcelled as three strings: uid, nickname and headsmall, in that order.
     */
    public static class GroupUserBean implements Parcelable {

        private String uid;
        private String nickname;
        private String headsmall;

        public GroupUserBean() {
        }

        /**
         * Reads in the same order as writeToParcel below.
         */
        protected GroupUserBean(Parcel in) {
            uid = in.readString();
            nickname = in.readString();
            headsmall = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(nickname);
            dest.writeString(headsmall);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * createTypedArrayList in the outer Parcel constructor calls this once for each member.
         */
        public static final Creator<GroupUserBean> CREATOR = new Creator<GroupUserBean>() {
            @Override
            public GroupUserBean createFromParcel(Parcel in) {
                return new GroupUserBean(in);
            }

            @Override
            public GroupUserBean[] newArray(int size) {
                return new GroupUserBean[size];
            }
        };

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadsmall() {
            return headsmall;
        }

        public void setHeadsmall(String headsmall) {
            this.headsmall = headsmall;
        }
    }
}
