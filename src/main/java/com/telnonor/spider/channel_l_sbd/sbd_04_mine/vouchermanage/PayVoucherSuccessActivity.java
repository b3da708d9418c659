/*
 * Shows the result screen after a voucher payment. onCreate binds the views, takes the voucher
 * passed as a serializable extra or an empty one when it is absent, and fills the title, name,
 * count and two prices from it. The order button opens the evaluation page with request code 100,
 * and when that page returns RESULT_OK this screen passes RESULT_OK on to its caller and closes.
 * Back and go-shop both just finish.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;

/**
 * 付款成功页面
 */
public class PayVoucherSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_sbd_action_state)
    TextView tvActionState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvOrderInfoGetGold)
    TextView tvOrderInfoGetGold;
    @BindView(R.id.tvOrderInfoGetPoint)
    TextView tvOrderInfoGetPoint;
    @BindView(R.id.tvOrderInfoName)
    TextView tvOrderInfoName;
    @BindView(R.id.tvOrderInfoCount)
    TextView tvOrderInfoCount;
    @BindView(R.id.tvOrderInfoPrice)
    TextView tvOrderInfoPrice;
    @BindView(R.id.tvOrderInfoPriceDiscount)
    TextView tvOrderInfoPriceDiscount;

    private MyVoucherBean myVoucherBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_spent_success);
        ButterKnife.bind(this);
        // Without the extra, a fresh empty bean is used so initView always has an object to read.
        if (getIntent().hasExtra("flag_my_voucher")) {
            myVoucherBean = (MyVoucherBean) getIntent().getSerializableExtra("flag_my_voucher");
        } else {
            myVoucherBean = new MyVoucherBean();
        }
        initView();
    }

    private void initView() {
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // throwing.
        tvTitle.setText(myVoucherBean.getSeller_name() + "");
        tvOrderInfoName.setText("" + myVoucherBean.getVoucher_name());
        tvOrderInfoCount.setText("" + myVoucherBean.getCount());
        // Both prices are shown with a yuan sign in front: the regular price here and the
        // promotion price below.
        tvOrderInfoPrice.setText("￥" + myVoucherBean.getPrice());
        tvOrderInfoPriceDiscount.setText("￥" + myVoucherBean.getPromotion_price());
    }

    @OnClick({R.id.left_icon, R.id.tv_go_my_order, R.id.tv_go_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
            case R.id.tv_go_shop:
                finish();
                break;
            case R.id.tv_go_my_order:
                // Request code 100 ties this launch to the check in onActivityResult.
                pageJumpUtil.jumpToApplyOrderEvaluate(mContext, myVoucherBean, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so only a successful return from the page opened with code 100
        // closes this screen and reports success upward.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
