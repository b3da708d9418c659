/*
 * Hosts the voucher list for one shop type. initView reads the shop type key and name from the
 * intent, sets the title from the name, and places a VoucherExchangeListFragment built with the
 * key in flVoucherContainerTradeList. The back arrow finishes the activity, and the search row
 * opens the search screen.
 */
package com.telnonor.spider.main.voucher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.search.SearchByWordActivity;

public class VoucherExchangeListActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvTitleSure;

    private String shopTypeKey;
    private String shopTypeName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_trade_list;
    }

    @Override
    protected void initView() {
        // Either extra may be absent from the intent, which gives null.
        shopTypeKey = getIntent().getStringExtra("SHOP_TYPE_KEY");
        shopTypeName = getIntent().getStringExtra("SHOP_TYPE_NAME");
        // The right-hand title action is not used on this screen.
        tvTitleSure.setVisibility(View.GONE);
        // Without a name, the layout's own title text stays.
        if (!TextUtils.isEmpty(shopTypeName)) {
            tvTitle.setText("" + shopTypeName);
        }
        switchVoucherList();
    }

    private void switchVoucherList() {
        VoucherExchangeListFragment fragment = VoucherExchangeListFragment.newInstance(shopTypeKey);
        // Uses the support fragment manager from mContext, not a child fragment manager as
        // VoucherExchangeFragment does.
        FragmentManager fragmentManager = mContext.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flVoucherContainerTradeList, fragment);
        transaction.commit();
    }

    /**
     * Only passes the result on to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.ivLeft, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_search:
                mContext.gotoActivity(SearchByWordActivity.class);
                break;
        }
    }
}
