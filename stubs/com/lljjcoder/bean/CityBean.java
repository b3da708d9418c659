/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): the city chosen in CityPickerView.
 */
package com.lljjcoder.bean;

public class CityBean {
    private final String id;
    private final String name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
