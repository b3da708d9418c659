/*
 * Shows one consume order and pays it through the chosen payment app. initView reads the order id
 * from the intent, fetches the order and writes a summary into a read-only field. The two payment
 * rows set mPayType, and submit calls pay, which sends the id and mPayType to the server and hands
 * its answer to WeChat Pay or Alipay. Only the payment app's success callback reaches paid, which
 * returns RESULT_OK; failures and cancels leave the screen open for another try.
 */
package com.telnonor.spider.main.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.pay.AliPayTools;
import com.telnonor.spider.common.pay.OnAliPayResultCallBack;
import com.telnonor.spider.common.pay.WechatPay;
import com.telnonor.spider.main.home.bean.PreOrderData;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.mine.bean.OrderListVo;

import java.util.Map;

/**
 * 在线支付 of the consume order of the "CONSUME_ORDER_ID" extra: shows the order
 * (GET order/consume/details), then pays it by WeChat Pay (payType 2) or Alipay (payType 3)
 * through POST order/consume/pay; a paid order closes the screen with RESULT_OK.
 */
public class OrderPayActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvRight;
    EditText etMoney;
    RelativeLayout rlWeixin;
    ImageView ivSelectedWeixin;
    RelativeLayout rlZhifubao;
    ImageView ivSelectedZhifubao;

    /**
     * Read once in initView and sent unchanged to both the details request and pay; a missing
     * extra leaves it null.
     */
    private String orderId;
    /** 2-微信支付 3-支付宝支付 */
    private int mPayType = 2;

    @Override
    protected int getLayoutId() {
        // The wallet recharge layout is reused here; its money field is disabled below and only
        // shows the order summary.
        return R.layout.activity_mm_wallet_recharge;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        etMoney = findViewById(R.id.et_recharge_money);
        rlWeixin = findViewById(R.id.rl_weixin);
        ivSelectedWeixin = findViewById(R.id.iv_selected_weixin);
        rlZhifubao = findViewById(R.id.rl_zhifubao);
        ivSelectedZhifubao = findViewById(R.id.iv_selected_zhifubao);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // One listener serves the back arrow, both payment rows and submit, and onViewClicked
        // tells them apart by view id.
        for (int id : new int[]{R.id.ivLeft, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_submit}) {
            findViewById(id).setOnClickListener(click);
        }
        orderId = getIntent().getStringExtra("CONSUME_ORDER_ID");
        tvTitle.setText("在线支付");
        tvRight.setVisibility(View.GONE);
        etMoney.setEnabled(false);
        new BaseModelImpl().createDataReturn(new MvpListener<OrderListVo>() {
            @Override
            public void onSuccess(OrderListVo order) {
                if (order != null && order.getVoucherVO() != null) {
                    // For a title of Lunch, an amount of 2 and a promotion price of 30 the field
                    // reads "Lunch ×2  ¥30"; without a voucher the field stays empty.
                    etMoney.setText(String.format("%s ×%s  ¥%s", order.getTitle(), order.getAmount(),
                            order.getVoucherVO().getPromotionPrice()));
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        }, AppStart.getRetrofit().create(MineCenterApi.class).orderConsumeDetails("v1", orderId));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.rl_weixin:
            case R.id.rl_zhifubao:
                // Both rows share this branch: the clicked id picks 2 for WeChat and 3 for Alipay,
                // and the four lines after it redraw both rows from mPayType so that exactly one
                // looks selected.
                mPayType = view.getId() == R.id.rl_weixin ? 2 : 3;
                rlWeixin.setBackgroundResource(mPayType == 2 ? R.drawable.shape_solid_white_rectangle_red : R.drawable.shape_solid_white_rectangle_gray);
                rlZhifubao.setBackgroundResource(mPayType == 3 ? R.drawable.shape_solid_white_rectangle_red : R.drawable.shape_solid_white_rectangle_gray);
                ivSelectedWeixin.setVisibility(mPayType == 2 ? View.VISIBLE : View.GONE);
                ivSelectedZhifubao.setVisibility(mPayType == 3 ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_submit:
                pay();
                break;
        }
    }

    private void pay() {
        // Both the success and the error callback of the server call run hideLoading first, so the
        // loader is closed before the payment app opens.
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl bm = new BaseModelImpl();
        // The base map from BaseModelImpl gets the order id and the pay type added, so the server
        // learns which method to prepare for.
        Map<String, Object> params = bm.getBaseMap();
        params.put("id", orderId);
        params.put("payType", mPayType);
        if (mPayType == 2) {
            bm.createDataReturn(new MvpListener<PreOrderData>() {
                @Override
                public void onSuccess(PreOrderData data) {
                    hideLoading();
                    // init runs on every WeChat payment, before getInstance is asked for the
                    // instance that pays.
                    WechatPay.init(mContext, "YOUR_WECHAT_APP_ID");
                    // The server's PreOrderData is turned back into JSON text, which is the form
                    // doPay takes.
                    WechatPay.getInstance().doPay(JSON.toJSONString(data), new WechatPay.WechatPayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            paid();
                        }

                        @Override
                        public void onError(int errorCode) {
                            // Failure and cancel only show a toast; mPayType and the order stay as
                            // they were, so submit can be pressed again.
                            showToastE("支付失败");
                        }

                        @Override
                        public void onCancel() {
                            showToast("支付取消");
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                    showError(message);
                }
            }, api.orderConsumePay("v1", params));
        } else {
            // The Alipay branch gets a plain order string from the server and passes it unchanged
            // to AliPayTools.
            bm.createDataReturn(new MvpListener<String>() {
                @Override
                public void onSuccess(String orderString) {
                    hideLoading();
                    AliPayTools.aliPay(mContext, orderString, new OnAliPayResultCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            paid();
                        }

                        @Override
                        public void onError(String error) {
                            showToastE("支付失败");
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                    showError(message);
                }
            }, api.orderConsumePayZfb("v1", params));
        }
    }

    private void paid() {
        showToast("支付成功");
        // RESULT_OK is set before finish, so the screen that started this one for a result sees
        // that the order was paid.
        setResult(RESULT_OK);
        finish();
    }
}
