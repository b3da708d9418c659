/*
 * Shows one type's trading list under the type's name; the back arrow closes the screen and the
 * search bar opens the word search.
 */
package com.telnonor.spider.main.voucher;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.search.SearchByWordActivity;

/**
 * The trading hall of one shop type (extras SHOP_TYPE_KEY, SHOP_TYPE_NAME): the vouchers users
 * sell, under the type's name.
 */
public class VoucherTradeListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_trade_list;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvRight = findViewById(R.id.tvRight);
        findViewById(R.id.ivLeft).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_search).setOnClickListener(this::onViewClicked);
        String shopTypeName = getIntent().getStringExtra("SHOP_TYPE_NAME");
        tvRight.setVisibility(View.GONE);
        // With no name in the intent, the title keeps the layout's own text.
        if (!TextUtils.isEmpty(shopTypeName)) {
            tvTitle.setText(shopTypeName);
        }
        // A missing SHOP_TYPE_KEY passes null, the same argument VoucherTradeFragment uses for its
        // all-types list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flVoucherContainerTradeList, VoucherTradeListFragment.newInstance(getIntent().getStringExtra("SHOP_TYPE_KEY")))
                .commit();
    }

    public void onViewClicked(View view) {
        // Only the back arrow and the search bar are wired here, so anything other than ivLeft is
        // the search bar.
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else {
            gotoActivity(SearchByWordActivity.class);
        }
    }
}
