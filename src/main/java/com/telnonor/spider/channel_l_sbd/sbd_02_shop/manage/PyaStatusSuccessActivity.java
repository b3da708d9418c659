/*
 * Shows the receipt for a completed voucher payment from a PayOrderInfo passed in the intent,
 * filling every field once in onCreate. Prices get a "￥" prefix, and the fee rate is turned from a
 * fraction into a percentage. Back and Complete both return RESULT_OK to the caller and close the
 * screen.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.utils.StatusBarUtil;

public class PyaStatusSuccessActivity extends BaseActivity {


    private PayOrderInfo payOrderInfo;

    private Unbinder unbinder;

    @BindView(R.id.tvUseVoucherSpentMoney)
    TextView tvUseVoucherSpentMoney;
    @BindView(R.id.tvUseVoucherName)
    TextView tvUseVoucherName;
    @BindView(R.id.tvUseVoucherPrice)
    TextView tvUseVoucherPrice;
    @BindView(R.id.tvUseVoucherDiscountPrice)
    TextView tvUseVoucherDiscountPrice;
    @BindView(R.id.tvUseVoucherFee)
    TextView tvUseVoucherFee;
    @BindView(R.id.tvUseVoucherFeeRate)
    TextView tvUseVoucherFeeRate;
    @BindView(R.id.tvUseVoucherCount)
    TextView tvUseVoucherCount;
    @BindView(R.id.tvUseVoucherPayNum)
    TextView tvUseVoucherPayNum;
    @BindView(R.id.tvUseVoucherExchangeTime)
    TextView tvUseVoucherExchangeTime;
    @BindView(R.id.tvUseVoucherTime)
    TextView tvUseVoucherTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green), 0);
        setContentView(R.layout.activity_pay_status_success);

        unbinder = ButterKnife.bind(this);

        // Without the extra an empty PayOrderInfo is used, so each field shows its getter's unset
        // value joined to "" or "￥"; a null becomes the text "null".
        if (getIntent().hasExtra("flag_pay_order_info")) {
            payOrderInfo = (PayOrderInfo) getIntent().getSerializableExtra
                    ("flag_pay_order_info");
        } else payOrderInfo = new PayOrderInfo();
        tvUseVoucherName.setText("" + payOrderInfo.getGoods_name());
        // Spent money and price both show getPrice; the discount field uses getPromotion_price and
        // the fee uses getRatePrice.
        tvUseVoucherSpentMoney.setText("￥" + payOrderInfo.getPrice());
        tvUseVoucherPrice.setText("￥" + payOrderInfo.getPrice());
        tvUseVoucherDiscountPrice.setText("￥" + payOrderInfo.getPromotion_price());
        tvUseVoucherFee.setText("￥" + payOrderInfo.getRatePrice());
        try {
            // The rate is a fraction string, so "0.006" is shown as 0.6. A null or non-numeric
            // rate leaves the field at its layout text.
            String rate = BigDecimal.valueOf(Double.parseDouble(payOrderInfo.getRate()))
                    .movePointRight(2).stripTrailingZeros().toPlainString();
            tvUseVoucherFeeRate.setText("(" + rate + "%)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvUseVoucherPayNum.setText("" + payOrderInfo.getOrder_sn());
        // The count is fixed at 1 and not read from the order.
        tvUseVoucherCount.setText("1");
        tvUseVoucherExchangeTime.setText("" + payOrderInfo.getExchange_time());
        tvUseVoucherTime.setText("" + payOrderInfo.getUse_time());
    }

    /**
     * Both ids take the same path; the empty Intent carries no extras, so the caller learns only
     * that the result is RESULT_OK.
     */
    @OnClick({R.id.ivLeft, R.id.tvComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
            case R.id.tvComplete:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields once the activity is destroyed.
        unbinder.unbind();
    }
}
