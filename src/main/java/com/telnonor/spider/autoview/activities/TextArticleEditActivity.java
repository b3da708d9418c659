/*
 * Edits one block of text: the "data" extra fills the field, submit returns the field's text under
 * "data" with RESULT_OK, and the back button closes without a result.
 */
package com.telnonor.spider.autoview.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;

public class TextArticleEditActivity extends BaseActivity {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_text_edit);
        initView();
        initData();
    }

    private void initData() {

        String content = getIntent().getStringExtra("data");
        if (content != null) {
            etContent.setText(content);
        }
    }

    private void initView() {
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.left_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // The text is returned as it stands, an empty string included; nothing is
                // validated.
                String content = etContent.getText().toString();
                setResult(RESULT_OK, new Intent().putExtra("data", content));
                finish();
                break;
            case R.id.left_btn:
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // gets no data.
                finish();
                break;
        }
    }
}
