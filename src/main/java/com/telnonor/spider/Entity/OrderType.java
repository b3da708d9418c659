/*
 * Plain bean pairing an order type code with its tab name; both are text set through setters and
 * stay null until set.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * A kind of order (/orders/Orders/getTypes): its code and the name shown on its tab.
 */
public class OrderType implements Serializable {

    private String type;
    private String type_name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
