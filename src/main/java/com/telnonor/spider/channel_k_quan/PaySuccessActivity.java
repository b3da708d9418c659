/*
 * Confirmation screen whose title and status label depend on the TYPE extra: published, exchanged
 * or purchased. The back and shop buttons close it; the order button opens the voucher manager and
 * then closes this screen.
 */
package com.telnonor.spider.channel_k_quan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherManageActivity;
import com.telnonor.spider.channel_main.BaseActivity;

public class PaySuccessActivity extends BaseActivity {
    /**
     * Intent extra key; its value should be one of the three TYPE_ constants below.
     */
    public static final String TYPE = "type";               //操作类型
    public static final String TYPE_PAY_SUCCESS = "pay_success";        //购买成功
    public static final String TYPE_SALE_QUAN = "sale_quan";            //发布成功
    public static final String TYPE_EXCHANGE_SUCCESS = "exchange_success";
    @BindView(R.id.tv_sbd_action_state)
    TextView tvActionState;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String actionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_pay_success);
        ButterKnife.bind(this);
        actionType = getIntent().getStringExtra(TYPE);
        initView();
    }

    private void initView() {
        // A missing or unknown type leaves the layout's default texts unchanged.
        if (actionType != null){
            if (actionType.equals(TYPE_SALE_QUAN)){
                tvActionState.setText("发布成功");
                tvTitle.setText("发布成功");
            }else if (actionType.equals(TYPE_EXCHANGE_SUCCESS)){
                tvActionState.setText("兑换成功");
                tvTitle.setText("兑换成功");
            }else if (actionType.equals(TYPE_PAY_SUCCESS)){
                tvActionState.setText("购买成功");
                tvTitle.setText("购买成功");
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_go_my_order, R.id.tv_go_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
            // Both ids fall through to the same finish call.
            case R.id.tv_go_shop:
                finish();
                break;
            case R.id.tv_go_my_order:
                // finish comes after starting the voucher screen, so going back from it skips this
                // confirmation.
                gotoActivity(MyVoucherManageActivity.class);
                finish();
                break;
        }
    }
}
