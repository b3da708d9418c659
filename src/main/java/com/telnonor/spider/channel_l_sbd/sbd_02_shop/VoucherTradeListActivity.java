/*
 * Hosts one VoucherTradeListFragment in fl_container under a fixed title, with the back icon
 * closing the screen.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;

/**
 * The coupon market (券买卖) of the shop home: the vouchers users sell, in VoucherTradeListFragment.
 */
public class VoucherTradeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_voucher_trade_list);
        ((TextView) findViewById(R.id.tv_title)).setText("券买卖");
        findViewById(R.id.left_icon).setOnClickListener(this);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // one it had, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, VoucherTradeListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any other id is left to super.onClick.
        if (v.getId() == R.id.left_icon) {
            finish();
        }
    }
}
