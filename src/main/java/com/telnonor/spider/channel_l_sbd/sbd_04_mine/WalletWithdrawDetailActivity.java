/*
 * Fills a withdrawal's detail screen once from the Intent extras: the amount and fee get a yuan
 * sign, the card is shown as given, and step 3 is enabled only when the status says the money has
 * arrived.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;

/**
 * Where a withdrawal stands: its amount, card and fee (extras amount, card, service) and its steps,
 * applied, being handled (step 2) and arrived (step 3, extra status 3).
 */
public class WalletWithdrawDetailActivity extends BaseActivity {

    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.line_02)
    View line02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_service)
    TextView tvService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_withdraw_detail);
        // ButterKnife must bind before any field is used, because every bound field is null until
        // then.
        ButterKnife.bind(this);
        tvAmount.setText("￥" + getIntent().getStringExtra("amount"));
        tvCard.setText(getIntent().getStringExtra("card"));
        tvService.setText("￥" + getIntent().getStringExtra("service"));
        // A missing status extra defaults to 2, so only an explicit 3 enables step 3; status 2 or
        // 4 both leave it disabled.
        boolean arrived = getIntent().getIntExtra("status", 2) == 3;
        iv03.setEnabled(arrived);
        tv03.setEnabled(arrived);
    }

    /**
     * Both the back icon and ll_goods only close the screen.
     */
    @OnClick({R.id.left_icon, R.id.ll_goods})
    public void onViewClicked(View view) {
        finish();
    }
}
