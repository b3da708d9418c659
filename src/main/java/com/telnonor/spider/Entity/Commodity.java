/*
 * Carries no data; the static factory only matches the size of a JSON array.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods item of a CommodityList. No screen reads its fields.
 */
public class Commodity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One Commodity for each element of the listing's "data" array.
     */
    public static List<Commodity> constructCommodityList(JSONArray array) {
        // One empty Commodity per array element, and the elements are not read: a three-element
        // array gives three items, and an empty array gives an empty list.
        List<Commodity> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new Commodity());
        }
        return list;
    }
}
