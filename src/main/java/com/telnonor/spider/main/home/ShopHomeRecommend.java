/*
 * Holds one recommended shop entry for a multi-type list, with its row type exposed through
 * getItemType from the MultiItemEntity interface. Every field is a string except itemType. The
 * price, promotion price, discount and three trade getters pass the stored value through
 * NumberUtils.subZeroAndDot; every other getter returns its field unchanged.
 */
package com.telnonor.spider.main.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.frame.util.NumberUtils;

import java.io.Serializable;

public class ShopHomeRecommend implements MultiItemEntity, Serializable {
    /**
     * 0:美食 1：娱乐 2：量贩
     */
    public static final int RECOMMEND_FOOD = 0;
    public static final int RECOMMEND_YULE = 1;
    public static final int RECOMMEND_VOLUME = 2;
    /**
     * Row type reported through getItemType. It is set by the constructor or setItemType and is
     * not checked against the RECOMMEND_ constants, so any int passes through.
     */
    private int itemType;

    private String title;
    private String seller_name;
    private String score;
    private String district;
    private String distance;
    private String price;
    private String promotionPrice;
    private String gameCurrency;
    private String discount;
    private String id;
    private String sellerId;
    private String channel;
    private String type;
    private String htype;
    private String order_num;
    private String lat;
    private String lng;
    private String promotion;

    /**
     * Left null by both constructors; only their setters fill them.
     */
    private String discountTrade;
    private String priceOldTrade;
    private String priceNewTrade;


    /**
     * Leaves every field null and itemType at 0, which equals RECOMMEND_FOOD.
     */
    public ShopHomeRecommend() {
    }

    /**
     * The id parameter is stored, so getId returns it until setId is called. sellerId,
     * channel, type, htype, order_num, lat, lng and promotion are also left null.
     */
    public ShopHomeRecommend(int itemType, String id, String title, String seller_name, String score, String district, String distance, String price, String promotionPrice, String gameCurrency, String discount) {
        this.itemType = itemType;
        this.id = id;
        this.title = title;
        this.seller_name = seller_name;
        this.score = score;
        this.district = district;
        this.distance = distance;
        this.price = price;
        this.promotionPrice = promotionPrice;
        this.gameCurrency = gameCurrency;
        this.discount = discount;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    /**
     * Coordinates are kept as strings and are neither parsed nor checked here.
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

    /**
     * Formats on every call; the field itself keeps the raw value given to setDiscountTrade.
     */
    public String getDiscountTrade() {
        return NumberUtils.subZeroAndDot(discountTrade);
    }

    public void setDiscountTrade(String discountTrade) {
        this.discountTrade = discountTrade;
    }

    public String getPriceOldTrade() {
        return NumberUtils.subZeroAndDot(priceOldTrade);
    }

    public void setPriceOldTrade(String priceOldTrade) {
        this.priceOldTrade = priceOldTrade;
    }

    public String getPriceNewTrade() {
        return NumberUtils.subZeroAndDot(priceNewTrade);
    }

    public void setPriceNewTrade(String priceNewTrade) {
        this.priceNewTrade = priceNewTrade;
    }

    /**
     * type and htype are separate fields with no link between them, and neither affects
     * getItemType.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHtype() {
        return htype;
    }

    public void setHtype(String htype) {
        this.htype = htype;
    }

    /**
     * The setters for itemType, title, seller_name, score, district and distance return this so
     * they can be chained, e.g. new ShopHomeRecommend().setItemType(RECOMMEND_VOLUME).setTitle(t);
     * the other setters return void.
     */
    public ShopHomeRecommend setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShopHomeRecommend setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public ShopHomeRecommend setSeller_name(String seller_name) {
        this.seller_name = seller_name;
        return this;
    }

    public String getScore() {
        return score;
    }

    public ShopHomeRecommend setScore(String score) {
        this.score = score;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public ShopHomeRecommend setDistrict(String district) {
        this.district = district;
        return this;
    }

    public String getDistance() {
        return distance;
    }

    public ShopHomeRecommend setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    /**
     * Required by MultiItemEntity; a multi-item adapter reads this value to choose the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPrice() {
        return NumberUtils.subZeroAndDot(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotionPrice() {
        return NumberUtils.subZeroAndDot(promotionPrice);
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * gameCurrency is returned raw, unlike the price and discount getters around it.
     */
    public String getGameCurrency() {
        return gameCurrency;
    }

    public void setGameCurrency(String gameCurrency) {
        this.gameCurrency = gameCurrency;
    }

    public String getDiscount() {
        return NumberUtils.subZeroAndDot(discount);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}
