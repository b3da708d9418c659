/*
 * Lets the user toggle two independent limits, holidays and weekends, by tapping two text views,
 * and reports them as a comma list of codes. The two booleans are the only state: onClick and
 * setValue change them, refreshSelection paints both views from them, and getValue turns them into
 * "1", "2", "1,2" or an empty string. initViewDisplay must run through getView before any refresh,
 * since it is what looks up the text views.
 */
package com.telnonor.spider.autoview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;

public class AutoCommodityUseLimit extends BaseAutoView implements View.OnClickListener {
    private AutoCommodityUseLimit(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_use_limit);
    }

    public static AutoCommodityUseLimit newInstance(AutoInputBaseActivity activity) {
        return new AutoCommodityUseLimit(activity);
    }

    private TextView tvLimitHoliday;
    private TextView tvLimitWeekend;
    private boolean isHolidayChecked = false;
    private boolean isWeekendChecked = false;

    @Override
    public Map<String, Object> getValue() {
        String result = "";
        // Holiday is code 1 and always comes first, so both ticked gives "1,2", and weekend alone
        // gives "2" with no leading comma.
        if (isHolidayChecked) {
            result = "1";
        }
        if (isWeekendChecked) {
            result += TextUtils.isEmpty(result) ? "2" : ",2";
        }
        Map<String, Object> map = new HashMap<>();
        map.put(options.paramName, result);
        return map;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        try {
            // A missing key returns null, so the contains call throws, and the catch below leaves
            // both flags unchanged. Any string holding a digit turns the matching flag on, so
            // "1,2" sets both.
            String holiday_week = jsonObject.getString(options.paramName);
            isHolidayChecked = holiday_week.contains("1");
            isWeekendChecked = holiday_week.contains("2");
            // Called before getView, this fails on the null views and is caught, but the flags
            // above are already set by then.
            refreshSelection();
        } catch (Exception e) {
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
        int id = v.getId();
        // Each tap flips only its own flag and leaves the other as it was.
        switch (id) {
            case R.id.tv_limit_holiday: {
                isHolidayChecked = !isHolidayChecked;
                break;
            }
            case R.id.tv_limit_weekend: {
                isWeekendChecked = !isWeekendChecked;
                break;
            }
        }
        refreshSelection();
    }

    private void refreshSelection() {
        // Green text with the green drawable marks a selected limit; the grey ones mark an
        // unselected limit.
        if (isHolidayChecked) {
            tvLimitHoliday.setTextColor(0xFF00BE4C);
            tvLimitHoliday.setBackgroundResource(R.drawable.shape_solid_white_rectangle_green);
        } else {
            tvLimitHoliday.setTextColor(0xFF888888);
            tvLimitHoliday.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        }

        if (isWeekendChecked) {
            tvLimitWeekend.setTextColor(0xFF00BE4C);
            tvLimitWeekend.setBackgroundResource(R.drawable.shape_solid_white_rectangle_green);
        } else {
            tvLimitWeekend.setTextColor(0xFF888888);
            tvLimitWeekend.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        }
    }
}
