/*
 * Wraps a single on/off switch whose state is exchanged as an integer under the row's parameter
 * name: 1 when on, 0 when off. initViewDisplay looks up the switch, so getView must run before
 * getValue or setValue.
 */
package com.telnonor.spider.autoview;

import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;

public class AutoCommodityRowSwitch extends BaseAutoView {
    private String content = null;

    private AutoCommodityRowSwitch(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_switch);
        setType(ViewType.TYPE_COMMODITY_SWITCH);
    }

    public static AutoCommodityRowSwitch newInstance(AutoInputBaseActivity activity) {
        return new AutoCommodityRowSwitch(activity);
    }

    private Switch sw;

    @Override
    public Map<String, Object> getValue() {
        // A checked switch maps to 1 and an unchecked one to 0, the same numbers setValue accepts.
        int isChecked = sw.isChecked() ? 1 : 0;
        Map<String, Object> map = new HashMap<>();
        map.put(options.paramName, isChecked);
        return map;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        // Only 1 means on; any other number turns the switch off. A missing key leaves the switch
        // as it is.
        Integer is_checked = jsonObject.getInteger(options.paramName);
        if (is_checked == null) {
            return;
        }
        sw.setChecked(is_checked == 1);
    }

    @Override
    protected void initViewDisplay() {
        TextView tvTip = view.findViewById(R.id.tv_tip);
        // The tip is set without a null check, so this layout must contain tv_tip, and a null tip
        // shows as empty text.
        tvTip.setText(options.tip);
        sw = view.findViewById(R.id.sw);
    }
}
