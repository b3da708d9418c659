/*
 * A read-only manager row; the edit screen prefills its form from name, tel and shopName and sends
 * id to say which manager to update.
 */
package com.telnonor.spider.main.home.manage.owner;

import java.io.Serializable;

/**
 * A manager of a shop; isConfirm is 1 once the invited manager accepted.
 */
public class ShopManagerVo implements Serializable {
    private String id;
    private String name;
    private String tel;
    private String shopName;
    private int isConfirm;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getShopName() {
        return shopName;
    }

    public int getIsConfirm() {
        return isConfirm;
    }
}
