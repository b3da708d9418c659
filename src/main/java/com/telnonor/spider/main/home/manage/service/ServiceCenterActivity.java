/*
 * Shows the platform's contacts for one shop and routes its buttons. initView wires the clicks,
 * then loads the contacts once and keeps them in service; the dial button reads that field, so it
 * does nothing until the load succeeds. The refund screen is opened for a result, and its success
 * is passed straight on to this screen's caller.
 */
package com.telnonor.spider.main.home.manage.service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.manage.MerchantManageApi;

import java.util.Map;

/**
 * 客服中心 of the shop of the "SHOP_ID" extra: the platform's contacts
 * (POST merchant/shop/shopCustomerService), the agreement, and the shop balance refund; a done
 * refund closes this screen with RESULT_OK.
 */
public class ServiceCenterActivity extends BaseActivity {

    /**
     * Request code the refund screen is started with and onActivityResult matches.
     */
    private static final int CODE_REFUND = 106;

    TextView tvTitle;
    ImageView ivCode;
    TextView tvPhone;
    TextView tvEmail;
    TextView tvQq;

    private String shopId;
    /**
     * Set only by a successful load; stays null after an error or an empty answer.
     */
    private CustomerServiceEntity service;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_center;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivCode = findViewById(R.id.iv_code);
        tvPhone = findViewById(R.id.tv_phone);
        tvEmail = findViewById(R.id.tv_email);
        tvQq = findViewById(R.id.tv_qq);
        // One listener for all four buttons forwards to onViewClicked, which picks the action by
        // view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // Only these ids get the listener; any other id reaching onViewClicked falls through the
        // switch.
        for (int id : new int[]{R.id.iv_titile_back, R.id.tv_phone, R.id.tv_refund, R.id.tv_agreement}) {
            findViewById(id).setOnClickListener(click);
        }
        shopId = getIntent().getStringExtra("SHOP_ID");
        tvTitle.setText("客服中心");
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> params = baseModel.getBaseMap();
        params.put("shopId", shopId);
        showLoading();
        baseModel.createDataReturn(new MvpListener<CustomerServiceEntity>() {
            @Override
            public void onSuccess(CustomerServiceEntity data) {
                hideLoading();
                // An empty answer keeps the default texts and leaves service null.
                if (data == null) {
                    return;
                }
                service = data;
                // Each text is its label followed by the value, so a missing value shows as "null"
                // after the label.
                tvPhone.setText(String.format("客服电话：%s", data.getPhone()));
                tvEmail.setText(String.format("客服邮箱：%s", data.getEmail()));
                tvQq.setText(String.format("客服QQ：%s", data.getQq()));
                ComViewFill.getInstance().loadImageToView(mContext, data.getQrCode(), ivCode);
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, AppStart.getRetrofit().create(MerchantManageApi.class).shopCustomerService("v1", params));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_phone:
                // Skips both a failed load and a missing number; ACTION_DIAL only fills in the
                // dialer and places no call.
                if (service != null && service.getPhone() != null) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + service.getPhone())));
                }
                break;
            case R.id.tv_refund:
                // Passes CODE_REFUND along with the shop id; onActivityResult watches for that
                // code.
                PageJumpUtil.getInstance().jumpToShopBalanceRefund(mContext, shopId, CODE_REFUND);
                break;
            case R.id.tv_agreement:
                PageJumpUtil.getInstance().jumpToHelpCenter(mContext);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished refund closes this screen too and hands RESULT_OK on; a cancelled refund
        // leaves it open.
        if (requestCode == CODE_REFUND && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
