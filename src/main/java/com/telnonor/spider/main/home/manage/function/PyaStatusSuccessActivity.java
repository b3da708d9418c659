/*
 * Shows a receipt for a paid order passed in the flag_pay_order_info extra, with a green status
 * bar, filling each bound text view from the PayOrderInfo getters in initView. Tapping the back
 * icon or the complete button returns RESULT_OK to the caller and closes the screen.
 */
package com.telnonor.spider.main.home.manage.function;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.frame.util.StatusBarUtil;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.bean.PayOrderInfo;

public class PyaStatusSuccessActivity extends BaseActivity {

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


    private PayOrderInfo payOrderInfo;


    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green), 0);
        // Without the extra an empty PayOrderInfo is used, so the getters below can still be
        // called.
        if (getIntent().hasExtra("flag_pay_order_info")) {
            payOrderInfo = (PayOrderInfo) getIntent().getSerializableExtra("flag_pay_order_info");
        } else {
            payOrderInfo = new PayOrderInfo();
        }

        tvUseVoucherName.setText(payOrderInfo.getTitle() + "");
        // The spent amount and the discount price both show the promotion price.
        tvUseVoucherSpentMoney.setText("￥" + payOrderInfo.getPromotionPrice());
        tvUseVoucherPrice.setText("￥" + payOrderInfo.getOriginalPrice());
        tvUseVoucherDiscountPrice.setText("￥" + payOrderInfo.getPromotionPrice());
        tvUseVoucherFee.setText("￥" + payOrderInfo.getServerPrice());

        // A rate that is null or not a number throws inside the try, is caught, and leaves the
        // rate view with its layout text.
        try {
            // The rate is a fraction: "0.06" gives 6, shown as "(6%)", and "0.065" gives 6.5.
            String percent = BigDecimal.valueOf(Double.parseDouble(payOrderInfo.getRate()))
                    .movePointRight(2).stripTrailingZeros().toPlainString();
            tvUseVoucherFeeRate.setText("(" + percent + "%)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvUseVoucherPayNum.setText("" + payOrderInfo.getOrderNo());
        // The count is always shown as 1, whatever the order data holds.
        tvUseVoucherCount.setText("1");
        tvUseVoucherExchangeTime.setText("" + payOrderInfo.getExchangeTime());
        tvUseVoucherTime.setText("" + payOrderInfo.getUseTime());


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_pay_status_success;
    }

    /**
     * Both ids share one branch: an empty result intent with RESULT_OK, then finish.
     */
    @OnClick({R.id.ivLeft, R.id.tvComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvComplete:
            case R.id.ivLeft:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

}
