/*
 * Form field with two toggle chips, holiday and weekend, whose states are encoded into one
 * comma-separated code string. Clicks flip a flag and restyle both chips, and setValue parses the
 * string back into the flags. The chip views are looked up in initViewDisplay, so refreshSelection
 * works only after getView.
 */
package com.telnonor.spider.main.home.manage.base;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;

public class AutoCommodityUseLimit extends BaseAutoView implements View.OnClickListener{

    private boolean isHolidayChecked = false;
    private boolean isWeekendChecked = false;
    private TextView tvLimitHoliday;
    private TextView tvLimitWeekend;

    private AutoCommodityUseLimit(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_use_limit);

    }

    public static AutoCommodityUseLimit newInstance(AutoInputBaseActivity activity) {
        return new AutoCommodityUseLimit(activity);
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String, Object> map = new HashMap<>();
        // Both checked gives "1,2", holiday only gives "1", weekend only gives "2", and neither
        // gives an empty string, which is still put in the map.
        String type = "";
        if (isHolidayChecked) {
            if(isWeekendChecked) {
                type = "1,2";
            }else{
                type = "1";
            }
        }else{
            if(isWeekendChecked) {
                type = "2";
            }
        }
        map.put(options.paramName, type);
        return map;
    }



    @Override
    public void setValue(JSONObject json) {
        try{
            String type = json.getString(options.paramName);
            // Each flag is set by a substring test, so "1,2" checks both; a missing key yields
            // null, and the exception is caught before either flag changes.
            isHolidayChecked = type.contains("1")?true:false;
            isWeekendChecked = type.contains("2")?true:false;
            refreshSelection();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewDisplay() {
        tvLimitHoliday = view.findViewById(R.id.tv_limit_holiday);
        tvLimitWeekend = view.findViewById(R.id.tv_limit_weekend);
        tvLimitHoliday.setOnClickListener(this);
        tvLimitWeekend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_limit_holiday:
                isHolidayChecked = !isHolidayChecked;
                break;
            case R.id.tv_limit_weekend:
                isWeekendChecked = !isWeekendChecked;
                break;
        }
        // Restyles both chips on every click, not only the one tapped.
        refreshSelection();
    }

    private void refreshSelection(){
        // A checked chip gets the _green background and the 0xff00be4c text colour; an unchecked
        // one gets the _gray background and 0xff888888.
        if(isHolidayChecked){
            tvLimitHoliday.setTextColor(0xff00be4c);
            tvLimitHoliday.setBackgroundResource(R.drawable.shape_solid_white_rectangle_green);

        }else{
            tvLimitHoliday.setTextColor(0xff888888);
            tvLimitHoliday.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        }
        if(isWeekendChecked){
            tvLimitWeekend.setTextColor(0xff00be4c);
            tvLimitWeekend.setBackgroundResource(R.drawable.shape_solid_white_rectangle_green);

        }else{
            tvLimitWeekend.setTextColor(0xff888888);
            tvLimitWeekend.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        }
    }
}
