/*
 * A multi-line text field that reports its EditText text under options.paramName and refills it
 * from the same key. The tip, hint and required marker are set from options in initViewDisplay.
 */
package com.telnonor.spider.autoview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;

public class EnterApplyTextArea extends BaseAutoView {

    private EditText contentInput = null;

    private EnterApplyTextArea(AutoInputBaseActivity activity) {
        super(activity, R.layout.input_enter_apply_textarea);
        setType(ViewType.TYPE_TEXT_AREA);
    }

    public static EnterApplyTextArea newInstance(AutoInputBaseActivity activity) {
        return new EnterApplyTextArea(activity);
    }

    @Override
    public Map<String, Object> getValue() {
        // Builds a new map on each call. Before initViewDisplay has set contentInput, the map is
        // empty.
        Map<String, Object> m = new HashMap<>();
        if (contentInput != null) {
            m.put(options.paramName, contentInput.getText().toString());
        }
        return m;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        // A missing key gives null and leaves the current text as it was.
        String input_apply_value = jsonObject.getString(options.paramName);
        if (input_apply_value != null && contentInput != null) {
            contentInput.setText(input_apply_value);
        }
    }

    @Override
    protected void initViewDisplay() {
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_tip.setText(options.tip);
        contentInput = (EditText) view.findViewById(R.id.et_content);
        if (options.hint != null) {
            contentInput.setHint(options.hint);
        }
        view.findViewById(R.id.tv_must).setVisibility(options.isMustInput ? View.VISIBLE : View.INVISIBLE);
    }

}
