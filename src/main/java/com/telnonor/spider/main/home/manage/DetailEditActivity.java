package com.telnonor.spider.main.home.manage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.frame.base.BaseActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a detail text: the "data" extra is a JSON array of paragraphs and image addresses
 * (jpg/jpeg/png); paragraphs become text boxes, images are shown and kept. Done returns the
 * array again as "data" with RESULT_OK, empty paragraphs dropped.
 */
public class DetailEditActivity extends BaseActivity {

    private LinearLayout layoutContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_edit;
    }

    @Override
    protected void initView() {
        layoutContent = findViewById(R.id.layout_content);
        findViewById(R.id.layout_add_album).setVisibility(View.GONE);
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            JSONArray items = JSONArray.parseArray(data);
            for (int i = 0; i < items.size(); i++) {
                String item = items.getString(i);
                if (item.toLowerCase().matches(".*\\.(jpg|jpeg|png)")) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setTag(item);
                    ComViewFill.getInstance().loadImageToView(mContext, item, imageView);
                    layoutContent.addView(imageView);
                } else {
                    addEditText(item);
                }
            }
        }
        addEditText(null);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < layoutContent.getChildCount(); i++) {
                    View view = layoutContent.getChildAt(i);
                    String item = view instanceof EditText ? ((EditText) view).getText().toString() : (String) view.getTag();
                    if (item.length() > 0) {
                        list.add(item);
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra("data", JSON.toJSONString(list)));
                finish();
            }
        });
    }

    private void addEditText(String text) {
        EditText editText = new EditText(mContext);
        editText.setText(text);
        layoutContent.addView(editText);
    }
}
