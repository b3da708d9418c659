/*
 * Holds one server setting as two strings, type and content, matched by comparing the type text.
 * It is Serializable so it can be put into an Intent or Bundle.
 */
package com.telnonor.spider.channel_l_sbd.common.bean;

import java.io.Serializable;

/**
 * One setting of the server's configuration (/communal/Other/getConfig): its type ("3" is the
 * customer service phone) and its content.
 */
public class ConfigSystemBean implements Serializable {

    private String type;
    private String cont;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }
}
