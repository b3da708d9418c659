/*
 * Provides a placeholder row that inflates the auto_empty layout and takes part in the form
 * without carrying any data. getValue always returns a new empty map, so the row adds no
 * parameters, and setValue ignores its input.
 */
package com.telnonor.spider.autoview;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 最简单的映象(不带任何操作)
 */
public class AutoEmptyView extends BaseAutoView {
    private AutoEmptyView(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_empty);
        setType(ViewType.TYPE_EMPTY);
    }

    public static AutoEmptyView newInstance(AutoInputBaseActivity activity) {
        return new AutoEmptyView(activity);
    }

    @Override
    public Map<String, Object> getValue() {
        return new HashMap<>();
    }

    @Override
    public void setValue(JSONObject jsonObject) {

    }

    @Override
    protected void initViewDisplay() {
    }


}
