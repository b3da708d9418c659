/*
 * Placeholder field with its own empty layout that adds an empty map to the form, ignores loaded
 * values and needs no view setup.
 */
package com.telnonor.spider.main.home.manage.base;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;

public class AutoEmptyView extends BaseAutoView {
    private AutoEmptyView(AutoInputBaseActivity activity) {
        super(activity, R.layout.item_mm_auto_empty);
        setType(ViewType.TYPE_EMPTY);
    }

    public static AutoEmptyView newInstance(AutoInputBaseActivity activity) {
        return new AutoEmptyView(activity);
    }

    @Override
    public Map<String, Object> getValue() {
        // An empty map rather than null, so callers get no entries from this field.
        return new HashMap<>();
    }


    @Override
    public void setValue(JSONObject json) {

    }

    @Override
    protected void initViewDisplay() {

    }

}
