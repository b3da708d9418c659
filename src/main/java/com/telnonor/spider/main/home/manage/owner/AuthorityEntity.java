/*
 * Every field is read only except checked, which has a setter so the app can mark the permission
 * picked, and starts false.
 */
package com.telnonor.spider.main.home.manage.owner;

import java.io.Serializable;

/**
 * A permission a shop manager can be given, e.g. "scan_code_collection" or "admin_order".
 */
public class AuthorityEntity implements Serializable {
    private String id;
    private String code;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
