/*
 * Shows one radio button for each value/text pair added through addCheckBox and stores the choice
 * as the button's position in the group. The pairs wait in mapBtns until getView calls
 * initViewDisplay, which fills the RadioGroup, so pairs must be added before that, and getValue or
 * setValue work only afterwards. The saved number is a child index, so restoring it selects
 * whichever button sits at that position.
 */
package com.telnonor.spider.autoview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import q.rorbin.badgeview.DisplayUtil;

public class AutoCommodityRowRadioButton extends BaseAutoView {
    private AutoCommodityRowRadioButton(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_radiobutton);
        setType(ViewType.TYPE_COMMODITY_RADIOBUTTON);
    }

    private String content = null;
    private Map<String, String> mapBtns = new HashMap<>();
    private RadioGroup rg;

    public AutoCommodityRowRadioButton addCheckBox(String value, String text) {
        mapBtns.put(value, text);
        return this;
    }

    @Override
    public void onSelectedReturn(String content) {
        super.onSelectedReturn(content);
    }

    public static AutoCommodityRowRadioButton newInstance(AutoInputBaseActivity activity) {
        return new AutoCommodityRowRadioButton(activity);
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String, Object> map = new HashMap<>();
        // With nothing chosen, the checked id is -1, the lookup yields null and indexOfChild
        // returns -1, so the stored value is -1. Otherwise it is 0 for the first button, 1 for the
        // second, and so on.
        RadioButton rb = rg.findViewById(rg.getCheckedRadioButtonId());
        int index = rg.indexOfChild(rb);
        map.put(options.paramName, index);
        return map;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        // The index must lie within the group's children. Otherwise getChildAt returns null, and
        // the exception (as for a missing key) is caught with the selection left unchanged.
        try {
            int index = jsonObject.getInteger(options.paramName);
            View rb = rg.getChildAt(index);
            rg.check(rb.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewDisplay() {
        options.typeOpen = AutoInputBaseActivity.CODE_GET_ALBUM;
        rg = view.findViewById(R.id.rg_radiobutton);

        // HashMap key order decides the button order, and therefore which index each choice saves.
        Set<String> keys = mapBtns.keySet();
        for (String key : keys) {
            RadioButton radioButton = new RadioButton(activity);
            // Each button needs its own id, because RadioGroup.check and getCheckedRadioButtonId
            // work with ids.
            radioButton.setId(View.generateViewId());
            radioButton.setText(mapBtns.get(key));
            radioButton.setTag(key);
            radioButton.setTextSize(12);
            radioButton.setTextColor(0xFF777777);

            // A fresh drawable is fetched for each button and sized to 24dp square, then used in
            // place of the default radio button look.
            Drawable rbDrawable = activity.getDrawable(R.drawable.selector_checkbox);
            rbDrawable.setBounds(0, 0, DisplayUtil.dp2px(activity, 24), DisplayUtil.dp2px(activity, 24));
            radioButton.setButtonDrawable(rbDrawable);

            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DisplayUtil.dp2px(activity, 4), 0, 0, 0);
            radioButton.setLayoutParams(lp);
            rg.addView(radioButton);
        }

        TextView tvTip = view.findViewById(R.id.tv_tip);
        if (tvTip != null && options.tip != null) {
            tvTip.setText(options.tip + "");
        }
    }
}
