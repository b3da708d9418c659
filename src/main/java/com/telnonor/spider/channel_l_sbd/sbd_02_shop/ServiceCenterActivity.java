/*
 * Customer-service screen for a shop. It receives a MerchantShopSelectBean through the Intent
 * built by getIntent. Tapping the contact rows copies fixed text to the clipboard, and the refund
 * row opens ShopBalanceRefundActivity with the bean's money and seller type. A successful refund
 * result makes this screen return RESULT_OK and close as well.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.MerchantShopSelectBean;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;
import com.telnonor.spider.channel_main.BaseActivity;

public class ServiceCenterActivity extends BaseActivity {

    /**
     * Extra key under which getIntent stores the bean and onCreate reads it back.
     */
    private static final String KEY_DATA = "DATA";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_qq)
    TextView tvQq;

    private MerchantShopSelectBean bean;

    /**
     * Builds the only Intent shown for opening this screen; the bean has to be non-null for the
     * refund row to work.
     */
    public static Intent getIntent(Context context, MerchantShopSelectBean bean) {
        Intent intent = new Intent(context, ServiceCenterActivity.class);
        intent.putExtra(KEY_DATA, bean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        ButterKnife.bind(this);
        tvTitle.setText("客服中心");
        // Read as a Serializable extra, so the bean passed to getIntent has to be Serializable.
        bean = (MerchantShopSelectBean) getIntent().getSerializableExtra(KEY_DATA);
    }

    @OnClick({
            R.id.iv_titile_back, R.id.tv_phone, R.id.tv_email, R.id.tv_qq, R.id.tv_refund, R.id.tv_agreement
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;

            case R.id.tv_phone:
                // Copies a fixed string with an empty label and then confirms with a toast; the
                // email and QQ rows work the same way.
                StringUtils.copy(this, "", "12345678");
                showToast("复制成功");
                break;

            case R.id.tv_email:
                StringUtils.copy(this, "", "support@shop.example");
                showToast("复制成功");
                break;

            case R.id.tv_qq:
                StringUtils.copy(this, "", "10000000");
                showToast("复制成功");
                break;

            case R.id.tv_refund:
                // Uses request code 106, which onActivityResult matches to pass the result upward.
                startActivityForResult(ShopBalanceRefundActivity.getIntent(this, bean.getMoney(), bean.getSeller_type()), 106);
                break;

            case R.id.tv_agreement:
                pageJumpUtil.jumpToWebPage(this, "用户协议", "http://www.shop.example/help/protocol.html");
                break;
        }
    }

    /**
     * Only RESULT_OK from request 106 closes this screen with RESULT_OK; any other result leaves
     * it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 106) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
