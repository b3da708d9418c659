/*
 * Edits a block of text: the caller's "data" extra fills the editor, the submit button returns the
 * edited text in a "data" extra with RESULT_OK, and the back icon closes without setting a result.
 */
package com.telnonor.spider.main.home.manage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;

/**
 * <p>Title: TextArticleEditActivity</p>
 * <p>Description: 文本编辑Activity </p>
 *
 */

public class TextArticleEditActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.et_content)
    public  EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_article_text_edit;
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        tvTitle.setText("使用规则");
        // The title-bar action is hidden because submitting goes through the tv_submit button.
        tvRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        // A missing extra leaves the editor at its layout default instead of showing "null".
        String content = intent.getStringExtra("data");
        if(content!=null){
            etContent.setText(content);
        }
    }

    @OnClick({R.id.ivLeft, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_submit:
                String content = etContent.getText().toString();
                // The text is returned even when it is empty, so callers receive an empty string
                // in that case.
                setResult(Activity.RESULT_OK, new Intent().putExtra("data", content));
                finish();
                break;
        }
    }

}
