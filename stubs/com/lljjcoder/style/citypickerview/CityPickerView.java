/*
 * Stand-in for the lljjcoder city picker (liji.library.dev:citypickerview, not served by any
 * registry): a dialog of three wheels, province, city and district, from CityListLoader's data
 * (loaded here if it is not yet); "确定" hands the three chosen to the OnCityItemClickListener
 * (the district is null for a city without districts).
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig();
    private OnCityItemClickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    public void init(Context context) {
        this.context = context;
        if (CityListLoader.getInstance().getProvinceListData().isEmpty()) {
            CityListLoader.getInstance().loadCityData(context);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final List<CityInfoBean> provinces = CityListLoader.getInstance().getProvinceListData();
        if (provinces.isEmpty()) {
            return;
        }
        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = new NumberPicker(context);
        cityWheel = new NumberPicker(context);
        districtWheel = new NumberPicker(context);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, districtWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(provinceWheel, provinces);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showDistricts();
            }
        });
        showCities();
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        CityInfoBean province = provinces.get(provinceWheel.getValue());
                        CityInfoBean city = cities().get(cityWheel.getValue());
                        List<CityInfoBean> districts = city.getCityList();
                        CityInfoBean district = districts.isEmpty() ? null : districts.get(districtWheel.getValue());
                        listener.onSelected(new ProvinceBean(province.getId(), province.getName()),
                                new CityBean(city.getId(), city.getName()),
                                district == null ? null : new DistrictBean(district.getId(), district.getName()));
                    }
                })
                .show();
    }

    private List<CityInfoBean> cities() {
        return CityListLoader.getInstance().getProvinceListData().get(provinceWheel.getValue()).getCityList();
    }

    private void showCities() {
        fill(cityWheel, cities());
        cityWheel.setWrapSelectorWheel(config.isCityCyclic());
        showDistricts();
    }

    private void showDistricts() {
        fill(districtWheel, cities().get(cityWheel.getValue()).getCityList());
    }

    /** Shows the names of the places on the wheel, from the first; an empty list shows one blank. */
    private static void fill(NumberPicker wheel, List<CityInfoBean> places) {
        List<String> names = new ArrayList<>();
        for (CityInfoBean place : places) {
            names.add(place.getName());
        }
        if (names.isEmpty()) {
            names.add("");
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(0);
    }
}
