/*
 * Lets the user enter a recharge amount, pick WeChat or Alipay and pay. initView reads the SHOP_ID
 * and TYPE extras, and recharge checks the amount. For a non-PERSON type, createShopOrder asks the
 * server for an order through rechargeWx or rechargeZfb. The reply goes to startThrPay, which runs
 * the matching payment SDK and closes the screen with RESULT_OK on success. mPayWay is the state
 * shared by the click handler, the order request and the payment step.
 */
package com.telnonor.spider.main.home.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.StringUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.common.pay.AliPayTools;
import com.telnonor.spider.common.pay.OnAliPayResultCallBack;
import com.telnonor.spider.common.pay.WechatPay;
import com.telnonor.spider.main.home.bean.PreOrderData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 类描述：钱包充值
 */
public class WalletRechargeActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Recharge kind from the TYPE extra. Only "SHOP" changes the title and button style, but
     * recharge sends any value other than "PERSON" to createShopOrder.
     */
    private String type = "PERSON";
    /**
     * Starts at 1, so WeChat is chosen until Alipay is tapped; the same number is sent as payType
     * and chooses both the API call and the SDK.
     */
    private int mPayWay = 1;//1-微信支付 2-支付宝支付
    /**
     * Overwritten in initView by the SHOP_ID extra, which is null when the intent carries none.
     */
    private String shopId="";

    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra("SHOP_ID");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to PERSON when the extras lack TYPE.
            type = bundle.getString("TYPE","PERSON");
        }
        if ("SHOP".equals(type)){
            tvTitle.setText("商家充值");
            tvSubmit.setBackgroundResource(R.drawable.bg_btn_blue_25);
        }else {
            tvTitle.setText("在线充值");
        }
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Puts both options back to the unselected look before one is marked, so only one ever shows
     * as chosen.
     */
    private void resetSelect() {
        rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);
    }

    @OnClick({R.id.ivLeft, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.rl_weixin:
                // Tapping the method already chosen returns early, so nothing is reset or redrawn.
                if(mPayWay == 1) return;
                resetSelect();
                mPayWay = 1;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                if(mPayWay == 2) return;
                resetSelect();
                mPayWay = 2;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                recharge();
                break;
        }
    }

    private void recharge() {
        String money = etRechargeMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Allows at most two decimals. "12.345" splits into "12" and "345"; the second part has
        // length 3, so it is refused. The -1 limit keeps a trailing empty part, so "100." gives
        // "", passes, and later parses as 100.0.
        if (money.contains(".") && money.split("\\.", -1)[1].length() > 2) {
            Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return;
        }
        double amount;
        // Catches text the decimal check lets through, such as "1.2.3", whose second part "2"
        // passes but which cannot be parsed.
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The minimum is 100, so "99.99" is refused while "100" and "100.00" go on.
        if (amount < 100) {
            Toast.makeText(mContext, "最低充值100元", Toast.LENGTH_SHORT).show();
            return;
        }
        //个人充值
        if (StringUtils.equal("PERSON", type)) {
            return;
        } else {//商家充值
            createShopOrder(money);
        }
    }

    /**
     * The money string is sent as typed, not the parsed double, so "100.50" reaches the server
     * with its trailing zero.
     */
    private void createShopOrder(String money){
        showLoading();
        MerchantManageApi service = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl bm = new BaseModelImpl();
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("money", money);
        params.put("payType", mPayWay);
        params.put("unique", mPayWay);
        // The branches differ in reply type. WeChat returns a PreOrderData that is turned back
        // into JSON text, and Alipay returns a String used as is, so startThrPay always receives
        // text.
        if (mPayWay == 1) {
            Call call = service.rechargeWx("v1", params);
            bm.createDataReturn(new MvpListener<PreOrderData>() {
                @Override
                public void onSuccess(PreOrderData preOrderData) {
                    hideLoading();
                    startThrPay(mPayWay,JSON.toJSONString(preOrderData));
                }

                @Override
                public void onError(String msg) {
                    hideLoading();
                    showError(msg);
                }
            }, call);
        } else {
            Call call = service.rechargeZfb("v1", params);
            bm.createDataReturn(new MvpListener<String>() {
                @Override
                public void onSuccess(String data) {
                    hideLoading();
                    startThrPay(mPayWay,data);
                }

                @Override
                public void onError(String msg) {
                    hideLoading();
                    showError(msg);
                }
            }, call);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_wallet_recharge;
    }

    /**
     * A payType of 2 goes to Alipay and 1 goes to WeChat; any other value does nothing. Each
     * success path sets RESULT_OK and closes the screen, while failure or cancel only shows a
     * toast and leaves the screen open for another try.
     */
    private void startThrPay(int payType, String orderString) {
        if (payType == 2) {
            AliPayTools.aliPay(mContext, orderString, new OnAliPayResultCallBack() {
                @Override
                public void onSuccess(String orderNo) {
                    showToast("支付成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(String msg) {
                    showToastE("支付失败");
                }
            });
        } else if (payType == 1) {
            WechatPay.init(mContext, "YOUR_WECHAT_APP_ID");
            WechatPay.getInstance().doPay(orderString, new WechatPay.WechatPayResultCallBack() {
                @Override
                public void onSuccess() {
                    showToast("支付成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(int error_code) {
                    showToastE("支付失败");
                }

                @Override
                public void onCancel() {
                    showToast("支付取消");
                }
            });
        }
    }
}
