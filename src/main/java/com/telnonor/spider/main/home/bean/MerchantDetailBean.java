/*
 * Read-only holder of a shop: every field has only a getter. Serializable, so a shop can travel in
 * Intent extras with all its lists. Serializing writes each list and its elements, so
 * AuthorityEntity, DictDataVo, CommentContent and DetailVoucherBean must be Serializable too.
 * Getters return the fields themselves, so a list may be null and changing a returned list changes
 * the shop.
 */
package com.telnonor.spider.main.home.bean;

import com.telnonor.spider.main.home.manage.owner.AuthorityEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A shop, as the lists, the map and the detail screen show it.
 */
public class MerchantDetailBean implements Serializable {
    private String id;
    private String userId;
    private String shopName;
    private String shopTypeKey;
    private String shopClassIcon;
    private String headImg;
    private String businessImg;
    private String video;
    private String introduce;
    private String address;
    private String district;
    /**
     * lat and lng are text; parse them before using them as coordinates.
     */
    private String lat;
    private String lng;
    private String salePhone;
    /**
     * score, consume and the two counts are strings, so any arithmetic needs parsing first.
     */
    private String score;
    private String consume;
    private String workTime;
    /**
     * int fields read 0 when never set, so 0 in workStatus, auditStatus or isCollect also stands
     * for a missing value.
     */
    private int workStatus;
    private int auditStatus;
    private int isCollect;
    private String role;
    private List<AuthorityEntity> authority;
    private String blueprintCount;
    private String lowScoreCount;
    private List<DictDataVo> commentLabelCount;
    private List<CommentContent> commentVOList;
    /**
     * These vouchers' shopVO can point back at a shop, so the graph can loop; Java serialization
     * writes each shared object only once.
     */
    private List<DetailVoucherBean> goldCouponList;
    private List<DetailVoucherBean> packageCouponList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTypeKey() {
        return shopTypeKey;
    }

    public String getShopClassIcon() {
        return shopClassIcon;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public String getVideo() {
        return video;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getSalePhone() {
        return salePhone;
    }

    public String getScore() {
        return score;
    }

    public String getConsume() {
        return consume;
    }

    public String getWorkTime() {
        return workTime;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getRole() {
        return role;
    }

    public List<AuthorityEntity> getAuthority() {
        return authority;
    }

    public String getBlueprintCount() {
        return blueprintCount;
    }

    public String getLowScoreCount() {
        return lowScoreCount;
    }

    public List<DictDataVo> getCommentLabelCount() {
        return commentLabelCount;
    }

    public List<CommentContent> getCommentVOList() {
        return commentVOList;
    }

    public List<DetailVoucherBean> getGoldCouponList() {
        return goldCouponList;
    }

    public List<DetailVoucherBean> getPackageCouponList() {
        return packageCouponList;
    }
}
