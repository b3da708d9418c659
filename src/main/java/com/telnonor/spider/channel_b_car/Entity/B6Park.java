/*
 * Holds one parking-lot record as strings plus a list of pictures, and lets Android pass it
 * between components by flattening it into a Parcel. writeToParcel writes the twenty-three string
 * fields and then the picture list in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Each PictureBean is written and read the same way
 * through its own CREATOR. The two sides share nothing else, so the field order in both methods is
 * the only contract between them.
 */
package com.telnonor.spider.channel_b_car.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class B6Park implements Parcelable {
    private String uid;
    private String state;
    private String seller_name;
    private String linkman;//联系人
    private String phone;//联系电话
    private String parking;//停车场地
    private String parking_type;
    private String audio;
    private String readerTime;
    private String level;
    private String address;
    private String introduce;
    private String worktime;
    /**
     * Price, score, the counts and the coordinates are all kept as text, so any arithmetic or map
     * use needs the caller to parse them first.
     */
    private String price;
    private String last_num;//剩余车位
    private String score;
    private String overdue;
    private String anytime;
    private String lat;//纬度
    private String lng;//经度
    private String district;
    private String createtime;//创建时间
    private String distance;
    /**
     * May be null when never set, or when the sender's list was null; getPicture hides that from
     * readers.
     */
    private List<PictureBean> picture;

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

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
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

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getParking_type() {
        return parking_type;
    }

    public void setParking_type(String parking_type) {
        this.parking_type = parking_type;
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

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLast_num() {
        return last_num;
    }

    public void setLast_num(String last_num) {
        this.last_num = last_num;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns a fresh empty list instead of null when no pictures are set; that list is not
     * stored, so items added to it are lost, and setPicture is the way to attach pictures.
     */
    public List<PictureBean> getPicture() {
        if (picture == null) {
            return new ArrayList<>();
        }
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    /**
     * One picture entry: a key plus large and small image URLs, parcelled as three strings in key,
     * large, small order.
     */
    public static class PictureBean implements Parcelable {

        private String key;
        private String urllarge;
        private String urlsmall;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUrllarge() {
            return urllarge;
        }

        public void setUrllarge(String urllarge) {
            this.urllarge = urllarge;
        }

        public String getUrlsmall() {
            return urlsmall;
        }

        public void setUrlsmall(String urlsmall) {
            this.urlsmall = urlsmall;
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the Parcel constructor below; swapping two writes would
         * silently swap those fields on the receiving side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.urllarge);
            dest.writeString(this.urlsmall);
        }

        public PictureBean() {
        }

        /**
         * Reads the three strings in exactly the order writeToParcel wrote them.
         */
        protected PictureBean(Parcel in) {
            this.key = in.readString();
            this.urllarge = in.readString();
            this.urlsmall = in.readString();
        }

        /**
         * Android finds this static field by name to rebuild PictureBean objects, including each
         * element of the list that B6Park writes with writeTypedList.
         */
        public static final Parcelable.Creator<PictureBean> CREATOR = new Parcelable.Creator<PictureBean>() {
            @Override
            public PictureBean createFromParcel(Parcel source) {
                return new PictureBean(source);
            }

            @Override
            public PictureBean[] newArray(int size) {
                return new PictureBean[size];
            }
        };
    }

    /**
     * Zero means neither this record nor its pictures carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written as a string, in declaration order, so the reading constructor can
        // mirror this sequence one to one.
        dest.writeString(this.uid);
        dest.writeString(this.state);
        dest.writeString(this.seller_name);
        dest.writeString(this.linkman);
        dest.writeString(this.phone);
        dest.writeString(this.parking);
        dest.writeString(this.parking_type);
        dest.writeString(this.audio);
        dest.writeString(this.readerTime);
        dest.writeString(this.level);
        dest.writeString(this.address);
        dest.writeString(this.introduce);
        dest.writeString(this.worktime);
        dest.writeString(this.price);
        dest.writeString(this.last_num);
        dest.writeString(this.score);
        dest.writeString(this.overdue);
        dest.writeString(this.anytime);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.district);
        dest.writeString(this.createtime);
        dest.writeString(this.distance);
        // Goes last so the reader can take it after the strings; a null list is written as a -1
        // marker, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.picture);
    }

    /**
     * Leaves every field null, so getPicture returns an empty list until setPicture is called.
     */
    public B6Park() {
    }

    /**
     * Must read in exactly the write order: one field read out of place shifts every later string
     * into the wrong field and makes the picture list be read from the wrong position.
     */
    protected B6Park(Parcel in) {
        this.uid = in.readString();
        this.state = in.readString();
        this.seller_name = in.readString();
        this.linkman = in.readString();
        this.phone = in.readString();
        this.parking = in.readString();
        this.parking_type = in.readString();
        this.audio = in.readString();
        this.readerTime = in.readString();
        this.level = in.readString();
        this.address = in.readString();
        this.introduce = in.readString();
        this.worktime = in.readString();
        this.price = in.readString();
        this.last_num = in.readString();
        this.score = in.readString();
        this.overdue = in.readString();
        this.anytime = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.district = in.readString();
        this.createtime = in.readString();
        this.distance = in.readString();
        // Rebuilds each picture through PictureBean.CREATOR, so the element type must match what
        // writeTypedList wrote.
        this.picture = in.createTypedArrayList(PictureBean.CREATOR);
    }

    /**
     * Android uses this static CREATOR to unparcel B6Park, for example when it is read back from
     * an Intent extra or a Bundle; newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<B6Park> CREATOR = new Parcelable.Creator<B6Park>() {
        @Override
        public B6Park createFromParcel(Parcel source) {
            return new B6Park(source);
        }

        @Override
        public B6Park[] newArray(int size) {
            return new B6Park[size];
        }
    };
}
