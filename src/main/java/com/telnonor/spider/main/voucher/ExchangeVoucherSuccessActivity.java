/*
 * Shows a fixed success screen after a voucher exchange and routes the user onward. The back icon
 * only closes this screen. The home and my-voucher links close the other activities through
 * appManager and bring MainActivity to tab 0 or tab 1. The my-voucher link also sets the static
 * ComeType flag to 1.
 */
package com.telnonor.spider.main.voucher;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;

public class ExchangeVoucherSuccessActivity extends BaseActivity {
    private static final String TAG = "ExchangeVoucherSuccessActivity";

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvTitleSure;
    @BindView(R.id.tvExchangeVoucherState)
    TextView tvExchangeVoucherState;

    /**
     * Static, so it outlives this activity; only the my-voucher link sets it, to 1, and nothing
     * here resets it.
     */
    public static int ComeType = 0;

    @Override
    protected int getLayoutId( ) {
        return R.layout.activity_exchange_voucher_success;
    }

    @Override
    protected void initView( ) {
        // The right-hand title action is hidden because this screen has nothing to confirm.
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("兑换成功");
        tvExchangeVoucherState.setText("恭喜，兑换成功!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ivLeft, R.id.tvGoMineVoucher,R.id.tvGoHome})
    public void onViewClicked(View view) {
        switch (view.getId( )) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvGoHome:
                appManager.finishAllActivityLiveThis(MainActivity.class);
                // The tab switches only when MainActivity has a live instance that is not already
                // on the target tab; with no instance the switch is skipped.
                if (MainActivity.instance != null && MainActivity.instance.currentIndex != 0) {
                    MainActivity.instance.switchTab(0);
                }
                break;
            case R.id.tvGoMineVoucher:
                appManager.finishAllActivityLiveThis(MainActivity.class);
                if (MainActivity.instance != null && MainActivity.instance.currentIndex != 1) {
                    MainActivity.instance.switchTab(1);
                }
                ComeType = 1;
                break;
            default:
                break;
        }
    }
}
