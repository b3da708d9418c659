/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): the district chosen in CityPickerView.
 */
package com.lljjcoder.bean;

public class DistrictBean {
    private final String id;
    private final String name;

    public DistrictBean(String id, String name) {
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
