/*
 * Single-choice form field in which options added through addCheckBox become radio buttons in a
 * RadioGroup, and the chosen one is stored as its one-based position in the group. getValue,
 * isEmptyInput and setValue all read the group built in initViewDisplay, so getView must run
 * before any of them.
 */
package com.telnonor.spider.main.home.manage.base;

import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.frame.util.ScreenUtils;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;

public class AutoCommodityRowRadioButton extends BaseAutoView {
    private String content = null;
    private RadioGroup rg;
    /**
     * Keyed by option key with the shown text as value; a repeated key replaces the earlier text.
     */
    private Map<String, String> mapBtns;

    private AutoCommodityRowRadioButton(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_radiobutton);
        mapBtns = new HashMap<>();
        setType(ViewType.TYPE_COMMODITY_RADIOBUTTON);
    }

    public AutoCommodityRowRadioButton addCheckBox(String key, String text) {
        mapBtns.put(key, text);
        return this;
    }



    @Override
    public void onSelectedReturn(String result) {
        super.onSelectedReturn(result);
    }

    public static AutoCommodityRowRadioButton newInstance(AutoInputBaseActivity activity) {
        return new AutoCommodityRowRadioButton(activity);
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String, Object> map = new HashMap<>();
        int id = rg.getCheckedRadioButtonId();
        RadioButton radioButton = rg.findViewById(id);
        // The stored number is the child position plus one, so the first button gives 1; with
        // nothing checked the position is -1 and 0 is stored.
        int chindIndex = rg.indexOfChild(radioButton);

        map.put(options.paramName, chindIndex + 1);
        return map;
    }

    @Override
    public boolean isEmptyInput() {
        int id = rg.getCheckedRadioButtonId();
        RadioButton radioButton = rg.findViewById(id);
        int chindIndex = rg.indexOfChild(radioButton);
        // A negative position means no button is checked.
        return chindIndex < 0;
    }

    @Override
    public void setValue(JSONObject json) {
        // Converts the stored one-based value back to a child index; an out-of-range index or a
        // missing key is caught and the selection is left as is.
        try {
            int index = json.getInteger(options.paramName)-1;
            rg.check(rg.getChildAt(index).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewDisplay() {
        options.typeOpen = AutoInputBaseActivity.CODE_GET_ALBUM;

        rg = view.findViewById(R.id.rg_radiobutton);

        // Buttons are added in the HashMap's key iteration order, which need not match the order
        // of the addCheckBox calls, and that order decides the numbers getValue returns.
        for (String id : mapBtns.keySet()) {
            RadioButton rb = new RadioButton(activity);
            rb.setText(mapBtns.get(id));
            rb.setTag(id);
            rb.setTextSize(12);
            rb.setTextColor(0xff777777);
            Drawable drawable = activity.getDrawable(R.drawable.selector_checkbox);
            drawable.setBounds(0, 0, ScreenUtils.dip2px(activity, 24), ScreenUtils.dip2px(activity, 24));
            rb.setButtonDrawable(drawable);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, ScreenUtils.dip2px(activity, 10), 0);
            rb.setLayoutParams(params);
            rg.addView(rb);
        }

        TextView tvTip = view.findViewById(R.id.tv_tip);
        // The tip is set only when the layout has a tip view and a tip is configured.
        if (null != tvTip && options.tip != null) {
            tvTip.setText(options.tip + "");
        }
    }


}
