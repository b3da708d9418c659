/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): how CityPickerView shows its wheels (whether the city wheel wraps around).
 */
package com.lljjcoder.citywheel;

public class CityConfig {
    private boolean cityCyclic = true;

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public void setCityCyclic(boolean cityCyclic) {
        this.cityCyclic = cityCyclic;
    }

    public static class Builder {
        public CityConfig build() {
            return new CityConfig();
        }
    }
}
