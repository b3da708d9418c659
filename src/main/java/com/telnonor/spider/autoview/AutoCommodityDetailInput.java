/*
 * Builds a repeatable group of labelled text rows, one field per DataDesc, for entering commodity
 * details. addChild inflates one row from the descriptors; the add button appends rows and each
 * row's delete icon removes its own row. getValue reads the rows back into a JSON array of objects
 * keyed by each field's param, and setValue rebuilds the rows from such an array.
 */
package com.telnonor.spider.autoview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoCommodityDetailInput extends BaseAutoView implements View.OnClickListener {
    private LinearLayout layoutParent;
    private AutoCommodityDetailInput(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_commodity_detail_data_layout);
    }

    public static AutoCommodityDetailInput newInstance(AutoInputBaseActivity activity) {
        return new AutoCommodityDetailInput(activity);
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String,Object> params = new HashMap<>();
        List<Map<String,String>> param = new ArrayList<>();
        for (int i=0;i<layoutParent.getChildCount();i++){
            Map<String,String> row = new HashMap<>();
            // Each field carries its param in the EditText tag, which becomes the object key: with
            // descriptors "name" and "price" and two rows, the value is a string like
            // [{"name":"a","price":"1"},{"name":"b","price":"2"}].
            LinearLayout rowLayout = (LinearLayout) layoutParent.getChildAt(i).findViewById(R.id.layout_commodity_child);
            for (int j=0;j<rowLayout.getChildCount();j++){
                EditText et = (EditText) rowLayout.getChildAt(j).findViewById(R.id.et_value);
                row.put((String) et.getTag(),et.getText().toString());
            }
            param.add(row);
        }
        params.put(options.paramName, JSON.toJSONString(param));
        return params;
    }

    @Override
    public void setValue(final JSONObject v) {
        try {
            layoutParent.removeAllViews();
            final JSONArray commodity_details = v.getJSONArray(options.paramName);
            // Descriptor values are set before addChild because it prefills each field from
            // dd.value; those values stay afterwards, so a row added later starts with the last
            // object's values.
            for (int k =0;k<commodity_details.size();k++){
                final JSONObject detail = commodity_details.getJSONObject(k);
                for (DataDesc dd :dataDescs){
                    dd.setValue(detail.getString(dd.param));
                }
                addChild();
            }
        } catch (Exception e) {
            // A failure partway keeps the rows built so far; a missing array throws on size()
            // after all rows were cleared, leaving none.
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewDisplay() {
        layoutParent = (LinearLayout) view.findViewById(R.id.layout_commodity_details);
        view.findViewById(R.id.layout_add).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.tv_add_btn)).setText(options.tip);
        // The first row is built from whatever descriptors have been added at this point.
        addChild();
    }

    private void addChild(){
        View itemView = activity.getLayoutInflater().inflate(R.layout.auto_commodity_detail_data_child, null);
        itemView.findViewById(R.id.ic_div).setOnClickListener(this);
        LinearLayout child = (LinearLayout) itemView.findViewById(R.id.layout_commodity_child);
        for (DataDesc dd:dataDescs){
            View childDetail = activity.getLayoutInflater().inflate(R.layout.auto_commodity_detail_data_eme, null);
            TextView tv = (TextView) childDetail.findViewById(R.id.tv_name);
            EditText et = (EditText) childDetail.findViewById(R.id.et_value);
            et.setTag(dd.param);
            et.setText(dd.value);
            tv.setText(dd.tip);
            et.setHint(dd.hint);
            child.addView(childDetail);
        }
        layoutParent.addView(itemView);
        // The delete icon's tag holds its own row view, so onClick can remove that row directly.
        itemView.findViewById(R.id.ic_div).setTag(itemView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_add:
                addChild();
                break;
            case R.id.ic_div:
                View rowView = (View) view.getTag();
                layoutParent.removeView(rowView);
                break;
        }
    }

    /**
     * Field descriptors in display order: tip is the label, hint the placeholder, param the JSON
     * key, and value the text used to prefill new rows.
     */
    private List<DataDesc> dataDescs = new ArrayList<>();
    public static class DataDesc{
        String tip;
        String param;
        String value="";
        String hint;
        public DataDesc(final String tip, final String hint,final String param) {
            this.hint = hint;
            this.tip = tip;
            this.param = param;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    public AutoCommodityDetailInput addDataDesc(DataDesc dataDesc){
        this.dataDescs.add(dataDesc);
        return this;
    }

}
