/*
 * Renders a row of check boxes, one for each value/text pair registered through addCheckBox, and
 * reads or restores which of them are ticked. The pairs collect in mapChecks until getView runs
 * initViewDisplay, which builds the boxes, so every addCheckBox call must come before getView.
 * getValue and setValue both work on the boxes' visible texts joined by commas, not on the stored
 * values, and both need the layout to be built first.
 */
package com.telnonor.spider.autoview;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;
import com.telnonor.spider.autoview.customview.CustomAutoCheckBox;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import q.rorbin.badgeview.DisplayUtil;

public class AutoCommodityRowCheckBox extends BaseAutoView {
    private LinearLayout layoutCheckBox; //存放CheckBox的布局
    private String content = null;

    private AutoCommodityRowCheckBox(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_checkbox);
        setType(ViewType.TYPE_COMMODITY_CHECKBOX);
    }

    /**
     * Keyed by value, so adding the same value twice keeps only the last text. A HashMap does not
     * keep insertion order, so the boxes may appear in a different order from the addCheckBox
     * calls.
     */
    private Map<String, String> mapChecks = new HashMap<>();

    public AutoCommodityRowCheckBox addCheckBox(String value, String text) {
        mapChecks.put(value, text);
        return this;
    }

    @Override
    public void onSelectedReturn(String content) {
        super.onSelectedReturn(content);
    }

    public static AutoCommodityRowCheckBox newInstance(AutoInputBaseActivity activity) {
        return new AutoCommodityRowCheckBox(activity);
    }

    @Override
    public Map<String, Object> getValue() {
        String result = "";
        // Gathers the text of each ticked box in child order: ticking "A" and "C" builds "A,C,",
        // and the trim below turns it into "A,C". With nothing ticked the result is an empty
        // string.
        for (int i = 0; i < layoutCheckBox.getChildCount(); i++) {
            CheckBox cb = (CheckBox) layoutCheckBox.getChildAt(i);
            if (cb.isChecked()) {
                result += (cb.getText() + ",");
            }
        }
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1); //去除后面的逗号
        }
        Map<String, Object> map = new HashMap<>();
        map.put(options.paramName, result);
        return map;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        // Expects the comma-joined texts that getValue produces. A missing key leaves the boxes
        // as they are.
        String content = jsonObject.getString(options.paramName);
        if (content == null) {
            return;
        }
        String[] ss = content.split(",");
        // All boxes are cleared first, so a box ticked earlier but absent from the stored list
        // ends up unticked. The matching below ignores case.
        for (int i = 0; i < layoutCheckBox.getChildCount(); i++) {
            CheckBox cb = (CheckBox) layoutCheckBox.getChildAt(i);
            cb.setChecked(false);
        }
        for (int i = 0; i < layoutCheckBox.getChildCount(); i++) {
            CheckBox cb = (CheckBox) layoutCheckBox.getChildAt(i);
            for (String s : ss) {
                if (cb.getText().toString().equalsIgnoreCase(s)) {
                    cb.setChecked(true);
                }
            }
        }
    }

    @Override
    protected void initViewDisplay() {
        options.typeOpen = AutoInputBaseActivity.CODE_GET_ALBUM;
        layoutCheckBox = view.findViewById(R.id.layout_checkbox);
        Set<String> keys = mapChecks.keySet();
        for (String key : keys) {
            CustomAutoCheckBox checkBox = new CustomAutoCheckBox(activity);
            checkBox.setText(mapChecks.get(key));
            // The value key rides along as the tag, while the text is what getValue reports.
            checkBox.setTag(key);
            checkBox.setTextSize(12);
            checkBox.setTextColor(0xFF777777);
            checkBox.setHeight(DisplayUtil.dp2px(activity, 24));
            layoutCheckBox.addView(checkBox);
        }
        TextView tvTip = view.findViewById(R.id.tv_tip);
        // The check tolerates a layout without tv_tip as well as a null tip.
        if (tvTip != null && options.tip != null) {
            tvTip.setText(options.tip + "");
        }
    }
}
