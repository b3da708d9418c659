/*
 * Hosts one fragment under a title bar. A caller builds the launch Intent with getIntent, which
 * puts the fragment in a static field and the title in the extras; initView then shows the title,
 * hides the right-hand title button and places that fragment into the container. The static field
 * is the only link between those two steps, so getIntent must run before the activity starts.
 * onDestroy clears the field so the same instance is not placed again, and the back arrow finishes
 * the activity.
 */
package com.telnonor.spider.main.voucher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.frame.base.BaseFragment;
import com.telnonor.spider.R;

public class VoucherOtherSaleListActivity extends BaseActivity {

    /**
     * Extras key for the title text, read back in initView.
     */
    public static final String COM_TITLE = "COM_TITLE";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvTitleSure;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    /**
     * Holds only the most recently passed fragment; switchFragment reads it and onDestroy nulls
     * it.
     */
    public static BaseFragment fragment;

    /**
     * The fragment must be passed here before the activity starts. If the activity is recreated
     * after onDestroy, the field is null and the fragment manager restores the previous fragment.
     */
    public static Intent getIntent(Context context, String commodityTitle, BaseFragment fragments) {
        Intent intent = new Intent(context, VoucherOtherSaleListActivity.class);
        fragment = fragments;
        Bundle bundle = new Bundle();
        bundle.putString(COM_TITLE, commodityTitle);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_fagment;
    }

    @Override
    protected void initView() {
        String commodityTitle = getIntent().getStringExtra(COM_TITLE);
        tvTitleSure.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(commodityTitle)) {
            // When the title is empty or absent, the layout's own title text is left unchanged.
            tvTitle.setText(commodityTitle + "");
        }
        switchFragment();
    }

    private void switchFragment() {
        // Returning early leaves whatever the fragment manager already holds in the container
        // untouched.
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flFragmentContainer, fragment);
        transaction.commit();
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            // Clearing the field means a later recreation takes the early return in switchFragment
            // instead of reusing this instance.
            fragment = null;
        }
    }

}
