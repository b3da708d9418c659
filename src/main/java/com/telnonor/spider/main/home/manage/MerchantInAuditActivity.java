/*
 * Shows the confirmation screen after a merchant application has been submitted: it sets the page
 * title, hides the right-hand header action and closes itself when the back icon is tapped.
 */
package com.telnonor.spider.main.home.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;

/**
 * 入驻申请提交成功<br>
 */

public class MerchantInAuditActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_in_audit;
    }

    @Override
    protected void initView() {
        tvTitle.setText("申请成功");
        tvRight.setVisibility(View.GONE);
    }


    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so any other id does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }
}
