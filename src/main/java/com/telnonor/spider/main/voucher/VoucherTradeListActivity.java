package com.telnonor.spider.main.voucher;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.search.SearchByWordActivity;

/**
 * The trading hall of one shop type (extras SHOP_TYPE_KEY, SHOP_TYPE_NAME): the vouchers users
 * sell, under the type's name.
 */
public class VoucherTradeListActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_trade_list;
    }

    @Override
    protected void initView() {
        String shopTypeName = getIntent().getStringExtra("SHOP_TYPE_NAME");
        tvRight.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(shopTypeName)) {
            tvTitle.setText(shopTypeName);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flVoucherContainerTradeList, VoucherTradeListFragment.newInstance(getIntent().getStringExtra("SHOP_TYPE_KEY")))
                .commit();
    }

    @OnClick({R.id.ivLeft, R.id.ll_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else {
            gotoActivity(SearchByWordActivity.class);
        }
    }
}
