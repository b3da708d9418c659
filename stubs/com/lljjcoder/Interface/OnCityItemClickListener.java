/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): told of the province, city and district chosen in CityPickerView, or of its cancel.
 */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
