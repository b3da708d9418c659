/*
 * Carries one goods record, with seller, price and stock fields as strings plus picture and
 * goods_detail lists, and can be written to and rebuilt from a Parcel. Several getters normalize
 * on read: discount, discountTrade, priceTrade, promotionPriceTrade and gameCurrency replace a
 * null field with "0" before formatting, so the first read changes the object itself. The nested
 * PictureBean, GoodsDetailBean and ValueBean types are Parcelable too. Goods writes its two lists
 * with writeList and reads them into fresh ArrayLists, while GoodsDetailBean writes its values as
 * a typed list.
 */
package com.telnonor.spider.main.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.frame.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class Goods implements Parcelable {

    /**
     * Every scalar field is a String, numeric ones included, so stock, limited and order_num are
     * never parsed here.
     */
    private String id;
    private String uid;
    private String status;
    private String titles;
    private String price;
    private String promotion_price;
    private String stock;
    private String selling_point;
    private String limited;
    private String vld;
    private String rule;
    private String show;
    private String createtime;
    private String updatetime;
    private String seller_name;
    private String score;
    private String order_num;
    private String address;
    private String headsmall;
    private String use_time;
    private String phone;
    private String goods_names;
    private String discount;
    private String discountTrade;
    private String priceTrade;
    private String promotionPriceTrade;
    private String gameCurrency;

    public String getDiscountTrade() {
        // The "0" is written into the field, not only returned, so after a first read on null,
        // writeToParcel sends "0" rather than null.
        if(discountTrade == null){
            discountTrade = "0";
        }
        return NumberUtils.subZeroAndDot(discountTrade);
    }

    public void setDiscountTrade(String discountTrade) {
        this.discountTrade = discountTrade;
    }

    public String getPriceTrade() {
        if(priceTrade == null){
            priceTrade = "0";
        }
        // The two trade prices go through NumberUtils.formatDoubleStr, while discountTrade,
        // discount and gameCurrency go through subZeroAndDot, so the two groups use different
        // formatters.
        return NumberUtils.formatDoubleStr(priceTrade);
    }

    public void setPriceTrade(String priceTrade) {
        this.priceTrade = priceTrade;
    }

    public String getPromotionPriceTrade() {
        if(promotionPriceTrade == null){
            promotionPriceTrade = "0";
        }
        return NumberUtils.formatDoubleStr(promotionPriceTrade);
    }

    public void setPromotionPriceTrade(String promotionPriceTrade) {
        this.promotionPriceTrade = promotionPriceTrade;
    }

    public String getGameCurrency() {
        // Same lasting "0" default as discountTrade, applied before formatting.
        if(gameCurrency == null){
            gameCurrency = "0";
        }
        return NumberUtils.subZeroAndDot(gameCurrency);
    }

    /**
     * The phone getters return their fields unchanged, with no default for null.
     */
    public String getSeller_phone() {
        return seller_phone;
    }

    public String getSalephone() {
        return salephone;
    }

    public void setSalephone(String salephone) {
        this.salephone = salephone;
    }

    public void setSeller_phone(String seller_phone) {
        this.seller_phone = seller_phone;
    }

    /**
     * Declared after the methods that use them. Field order in the class has no effect on the
     * Parcel layout, which follows writeToParcel.
     */
    private String seller_phone;
    private String salephone;

    public void setGameCurrency(String gameCurrency) {

        this.gameCurrency = gameCurrency;
    }

    /**
     * These lists are written with writeList and rebuilt into new ArrayLists by Goods(Parcel).
     */
    private List<PictureBean> picture;
    private List<GoodsDetailBean> goods_detail;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    /**
     * price and promotion_price are formatted on read but, unlike discount, get no "0" default and
     * reach subZeroAndDot as stored, null included.
     */
    public String getPrice() {
        return NumberUtils.subZeroAndDot(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotion_price() {
        return NumberUtils.subZeroAndDot(promotion_price);
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSelling_point() {
        return selling_point;
    }

    public void setSelling_point(String selling_point) {
        this.selling_point = selling_point;
    }

    public String getLimited() {
        return limited;
    }

    public void setLimited(String limited) {
        this.limited = limited;
    }

    public String getVld() {
        return vld;
    }

    public void setVld(String vld) {
        this.vld = vld;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadsmall() {
        return headsmall;
    }

    public void setHeadsmall(String headsmall) {
        this.headsmall = headsmall;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoods_names() {
        return goods_names;
    }

    public void setGoods_names(String goods_names) {
        this.goods_names = goods_names;
    }

    public String getDiscount() {
        // Same lasting "0" default as the trade getters.
        if(discount == null){
            discount = "0";
        }
        return NumberUtils.subZeroAndDot(discount);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the list object held by this instance, so changes a caller makes to it show up here
     * and in the next writeToParcel.
     */
    public List<PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    public List<GoodsDetailBean> getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(List<GoodsDetailBean> goods_detail) {
        this.goods_detail = goods_detail;
    }

    /**
     * Image entry of a goods record with a key and two URL strings; its three strings are written
     * and read in the same order.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.urllarge);
            dest.writeString(this.urlsmall);
        }

        public PictureBean() {
        }

        protected PictureBean(Parcel in) {
            this.key = in.readString();
            this.urllarge = in.readString();
            this.urlsmall = in.readString();
        }

        /**
         * readList in Goods(Parcel) reaches this CREATOR through the PictureBean class loader to
         * rebuild each picture.
         */
        public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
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
     * 0 declares that the parcel contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in Goods(Parcel) one for one, or every later field
     * shifts. discountTrade, priceTrade, promotionPriceTrade, gameCurrency, seller_phone and
     * salephone are written after discount and read back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.status);
        dest.writeString(this.titles);
        dest.writeString(this.price);
        dest.writeString(this.promotion_price);
        dest.writeString(this.stock);
        dest.writeString(this.selling_point);
        dest.writeString(this.limited);
        dest.writeString(this.vld);
        dest.writeString(this.rule);
        dest.writeString(this.show);
        dest.writeString(this.createtime);
        dest.writeString(this.updatetime);
        dest.writeString(this.seller_name);
        dest.writeString(this.score);
        dest.writeString(this.address);
        dest.writeString(this.headsmall);
        dest.writeString(this.order_num);
        dest.writeString(this.use_time);
        dest.writeString(this.phone);
        dest.writeString(this.goods_names);
        dest.writeString(this.discount);
        dest.writeString(this.discountTrade);
        dest.writeString(this.priceTrade);
        dest.writeString(this.promotionPriceTrade);
        dest.writeString(this.gameCurrency);
        dest.writeString(this.seller_phone);
        dest.writeString(this.salephone);
        // writeList records each element's type along with it, so Goods(Parcel) needs only a class
        // loader to read the lists back.
        dest.writeList(this.picture);
        dest.writeList(this.goods_detail);
    }

    /**
     * Leaves every field null; the defaulting getters then return "0" for discount, the trade
     * fields and gameCurrency, while getPrice receives null.
     */
    public Goods() {
    }

    protected Goods(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.status = in.readString();
        this.titles = in.readString();
        this.price = in.readString();
        this.promotion_price = in.readString();
        this.stock = in.readString();
        this.selling_point = in.readString();
        this.limited = in.readString();
        this.vld = in.readString();
        this.rule = in.readString();
        this.show = in.readString();
        this.createtime = in.readString();
        this.updatetime = in.readString();
        this.seller_name = in.readString();
        this.score = in.readString();
        this.address = in.readString();
        this.headsmall = in.readString();
        this.order_num = in.readString();
        this.use_time = in.readString();
        this.phone = in.readString();
        this.goods_names = in.readString();
        this.discount = in.readString();
        this.discountTrade = in.readString();
        this.priceTrade = in.readString();
        this.promotionPriceTrade = in.readString();
        this.gameCurrency = in.readString();
        this.seller_phone = in.readString();
        this.salephone = in.readString();
        // The list is created before readList fills it, so after unparceling picture is an
        // ArrayList, empty if null was written; goods_detail below is handled the same way.
        this.picture = new ArrayList<Goods.PictureBean>();
        in.readList(this.picture, Goods.PictureBean.class.getClassLoader());
        this.goods_detail = new ArrayList<GoodsDetailBean>();
        in.readList(this.goods_detail, GoodsDetailBean.class.getClassLoader());
    }

    /**
     * Rebuilds a Goods through the protected Parcel constructor; newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    /**
     * One detail line of a goods record: a name, a list of ValueBean entries, and price, num and
     * unitsid strings, all returned as stored with no formatting or defaults.
     */
    public static class GoodsDetailBean implements Parcelable {

        private String name;
        private List<ValueBean> value;
        private String price;
        private String num;
        private String unitsid;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnitsid() {
            return unitsid;
        }

        public void setUnitsid(String unitsid) {
            this.unitsid = unitsid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // writeTypedList stores no class names, so the read side must name ValueBean.CREATOR
            // explicitly, as createTypedArrayList does.
            dest.writeTypedList(this.value);
            dest.writeString(this.price);
            dest.writeString(this.num);
            dest.writeString(this.unitsid);
        }

        public GoodsDetailBean() {
        }

        protected GoodsDetailBean(Parcel in) {
            this.name = in.readString();
            // createTypedArrayList returns null when a null list was written, so unlike
            // Goods.picture this field can come back null.
            this.value = in.createTypedArrayList(ValueBean.CREATOR);
            this.price = in.readString();
            this.num = in.readString();
            this.unitsid = in.readString();
        }

        /**
         * readList in Goods(Parcel) uses this CREATOR to rebuild each GoodsDetailBean in
         * goods_detail.
         */
        public static final Parcelable.Creator<GoodsDetailBean> CREATOR = new Parcelable.Creator<GoodsDetailBean>() {
            @Override
            public GoodsDetailBean createFromParcel(Parcel source) {
                return new GoodsDetailBean(source);
            }

            @Override
            public GoodsDetailBean[] newArray(int size) {
                return new GoodsDetailBean[size];
            }
        };

        /**
         * Innermost entry with name, num and price strings; writeToParcel and ValueBean(Parcel)
         * use the same three-field order.
         */
        public static class ValueBean implements Parcelable {

            private String name;
            private String num;
            private String price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.num);
                dest.writeString(this.price);
            }

            public ValueBean() {
            }

            protected ValueBean(Parcel in) {
                this.name = in.readString();
                this.num = in.readString();
                this.price = in.readString();
            }

            /**
             * GoodsDetailBean(Parcel) passes this CREATOR to createTypedArrayList when it rebuilds
             * the value list.
             */
            public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
                @Override
                public ValueBean createFromParcel(Parcel source) {
                    return new ValueBean(source);
                }

                @Override
                public ValueBean[] newArray(int size) {
                    return new ValueBean[size];
                }
            };
        }
    }
}
