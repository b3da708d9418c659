/*
 * A multi-line text row that binds an EditText in initViewDisplay and maps its text to and from
 * options.paramName.
 */
package com.telnonor.spider.main.home.manage.base;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 入驻申请--多行文本输入
 */
public class EnterApplyTextArea extends BaseAutoView{

    /**
     * Null until initViewDisplay runs; before that getValue returns an empty map and setValue does
     * nothing.
     */
    private EditText contentInput = null;

    /**
     * Private, so instances come only from newInstance.
     */
    private EnterApplyTextArea(AutoInputBaseActivity activity) {
        super(activity, R.layout.input_enter_apply_textarea);
        setType(ViewType.TYPE_TEXT_AREA);
    }

    public static EnterApplyTextArea newInstance(AutoInputBaseActivity activity){
       return new EnterApplyTextArea(activity);
    }



    @Override
    public Map<String, Object> getValue() {
        Map<String ,Object> map =  new HashMap<>();
        if(contentInput != null){
            // Empty input is still sent, as "" under options.paramName.
            map.put(options.paramName, contentInput.getText().toString());
        }
        return map;
    }

    @Override
    public void setValue(JSONObject obj) {
        String value = obj.getString(options.paramName);
       // A missing key leaves any text already typed in place.
       if(value != null){
           if(contentInput != null){
               contentInput.setText(value);
           }
       }
    }

    @Override
    protected void initViewDisplay() {
        ((TextView) view.findViewById(R.id.tv_tip)).setText(options.tip);
        contentInput = view.findViewById(R.id.et_content);
        if (options.hint != null) {
            contentInput.setHint(options.hint);
        }
        view.findViewById(R.id.tv_must).setVisibility(options.isMustInput ? View.VISIBLE : View.INVISIBLE);
    }

}
