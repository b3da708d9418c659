/*
 * Holds one owner of the shop: id, name, phone and shop name as text, and confirmation as an int.
 * ShopOwnerManageActivity lists these rows and removes one by its ownerId.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean;

/**
 * An owner of my shop and whether they confirmed (isConfirm 1).
 */
public class ShopOwner {

    /**
     * Goes into the delete path in place of :ownerId, so a row without it cannot be removed
     * correctly.
     */
    private String ownerId;
    private String ownerName;
    private String phone;
    private String sellerName;
    /**
     * An int that defaults to 0, so an owner whose flag was never set reads as unconfirmed.
     */
    private int isConfirm;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }
}
