/*
 * Wallet top-up screen: reads from the launching Intent whether it serves a person or a shop, lets
 * the user pick a payment channel, checks the typed amount and then starts a payment. A person
 * top-up takes two server calls, createOrder then getPayInfo, whose result reaches startThrPay. A
 * shop top-up takes one call, createShopOrder, which hands its content straight to startThrPay.
 * The fields type, categoryType and mPayWay are shared state: initBundle must run before initView
 * and before any submit, and mPayWay is read when a request is built or answered. When a payment
 * completes, the activity sets RESULT_OK and finishes.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.alipay.AliPayTools;
import com.telnonor.spider.utils.alipay.OnAliPayResultCallBack;
import com.telnonor.spider.common.pay.WechatPay;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * << 充值 >>
 */
public class WalletRechargeActivity extends BaseActivity {

    /**
     * This default keeps the person flow when the Intent has no TYPE extra, as with getIntent.
     */
    private String type = "PERSON";
    /**
     * Sent as the shop request's type parameter; only getShopIntent sets a different value.
     */
    private int categoryType = 1;
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * 支付方式：1 支付宝，2 微信
     */
    private int mPayWay = 2;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;

    /**
     * Builds a launch Intent with an empty Bundle, so initBundle keeps the defaults PERSON and 1.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, WalletRechargeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 商家充值
     */
    public static Intent getShopIntent(Context context, int type) {
        // The TYPE key switches the screen to the shop flow, and the given type is sent to the
        // server as categoryType.
        Intent intent = new Intent(context, WalletRechargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "SHOP");
        bundle.putInt("category_type_flag", type);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        ButterKnife.bind(this);
        // Extras must be read before initView, which picks the title from type.
        initBundle();
        initView();
    }


    /**
     * 读取充值类型（个人 / 商家）
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to the same defaults as the field initialisers.
            type = bundle.getString("TYPE", "PERSON");
            categoryType = bundle.getInt("category_type_flag", 1);
        }

    }


    private void initView() {
        // Only SHOP changes the look; any other type, including an unknown one, shows the online
        // top-up title.
        if ("SHOP".equals(type)) {
            tvTitle.setText("商家充值");
            tvSubmit.setBackgroundResource(R.drawable.bg_btn_blue_25);
        } else {
            tvTitle.setText("在线充值");
        }

        // The title bar's confirm button is not used on this screen.
        tvTitleSure.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_titile_back, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_weixin:
                // Tapping the channel that is already selected returns early and leaves the
                // highlight as it is. Otherwise both rows are cleared first, so exactly one row
                // shows as selected.
                if (mPayWay == 2) {
                    return;
                }
                resetSelect();
                mPayWay = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                if (mPayWay == 1) {
                    return;
                }
                resetSelect();
                mPayWay = 1;

                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // Submit checks the amount and places the order with the channel selected at this
                // moment.
                recharge();
                break;
            default:
                break;
        }
    }


    /**
     * Puts both channel rows back to the unselected look; the click handler then highlights the
     * chosen one.
     */
    private void resetSelect() {
        rlWeixin.setBackgroundResource(
                R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(
                R.drawable.shape_solid_white_rectangle_gray);

        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);


    }

    /**
     * 充值
     */
    private void recharge() {
        // 第一步判断充值金额

        String amount = etRechargeMoney.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // At most two decimals are allowed. Split with limit -1 keeps an empty trailing part, so
        // "100." passes with zero decimals while "100.123" fails with three. For "1.2.3" only "2"
        // is checked here, and the parse below rejects the string.
        if (amount.contains(".")) {
            String split = amount.split("\\.", -1)[1];
            if (split.length() > 2) {
                Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        double value;
        try {
            // Text that is not a number, such as "abc", lands in the catch and shows the same
            // message.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The minimum is 100, so "99.99" is refused and "100" is accepted. The trimmed string, not
        // the parsed double, is what gets sent.
        if (value < 100) {
            Toast.makeText(mContext, "最低充值100元", Toast.LENGTH_SHORT).show();
            return;
        }
        // 第二步 创建支付订单
        if (StringUtils.equal("PERSON", type)) {
            // 个人充值
            createOrder(amount);
        } else {
            // 商家充值
            createShopOrder(amount);
        }
    }

    /**
     * 商家充值
     */
    private void createShopOrder(String amount) {
        // Built from the user id, the shop category and the current channel; the server's content
        // is passed on as the payment parameters.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("type", categoryType);
        params.put("pay_type", mPayWay);
        params.put("amount", amount);


        // onStart shows the progress dialog and onFinish closes it after either onSuccess or
        // onFailure; a failure shows nothing else.
        SpiderAsyncHttpClient.post("/pay/recharge/shop", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response,
                    Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {

                Log.d("SpecialCarFragment", "订单信息：" + response);
                final Response result = new Response(response);
                if (result.okData()) {
                    String contentString = result.getContentString();
                    // The channel passed on is mPayWay as read when the reply arrives, so
                    // switching rows while the request is in flight changes which payment SDK gets
                    // the content.
                    startThrPay(String.valueOf(mPayWay), contentString);
                }
            }
        });


    }

    /**
     * 创建支付订单
     */
    private void createOrder(String amount) {


        // The person endpoint takes the channel as a string and the amount under the key money.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("pay_type", String.valueOf(mPayWay));
        params.put("money", amount);


        SpiderAsyncHttpClient.post("/communal/Communal/recharge", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response,
                            Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {

                        /**
                         * with orderId is return here:
                         */
                        final Response result = new Response(response);
                        // On success the reply carries order_sn, pay_type, total_amount and
                        // subject, which go unchanged to getPayInfo; otherwise the server's
                        // message is shown as an error toast.
                        if (result.okData()) {
                            JSONObject jsonObject = JSON.parseObject(result.getContentString());
                            getPayInfo(jsonObject.getString("pay_type"), jsonObject.getString("order_sn"),
                                    jsonObject.getString("total_amount"),
                                    jsonObject.getString("subject")
                            );
                        } else {
                            Toasty.error(WalletRechargeActivity.this, result.getMsg()
                                    , Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    /**
     * 获取支付 信息 并调起支付
     */
    private void getPayInfo(String pay_type, String order_sn, String total_amount,
            String subject) {
        // 获取订单


        RequestParams params = new RequestParams();
        // Second step of the person flow: the order fields from createOrder are sent back to get
        // the parameters that startThrPay hands to the payment SDK.
        params.put("order_sn", order_sn);
        params.put("pay_type", pay_type);
        params.put("total_amount", total_amount);
        params.put("subject", subject);


        // This dialog with its loading text is shown before the request; onStart, onSuccess and
        // onFinish then show and dismiss the progress dialog again.
        showProgressDialog("获取订单中...");
        SpiderAsyncHttpClient.post("/pay/Pay/pay", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // called before request is started

                        showProgressDialog();


                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response,
                            Throwable throwable) {
                    }


                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        // called when response HTTP status is "200 OK"
                        dismissProgressDialog();
                        Log.d("SpecialCarFragment", "订单信息：" + response);
                        final Response result = new Response(response);
                        if (result.okData()) {

                            String contentString = result.getContentString();
                            // Here the channel comes from the server's reply, not from mPayWay.
                            startThrPay(pay_type, contentString);
                        }
                    }
                });

    }

    /**
     * 调用第三方支付
     *
     * @param pay_type      1 支付宝，2 微信
     * @param contentString 支付参数
     */
    private void startThrPay(String pay_type, String contentString) {
        // pay_type must be a numeric string, or parseInt throws NumberFormatException. 1 opens
        // Alipay, 2 opens WeChat Pay, and any other number does nothing.
        if (Integer.parseInt(pay_type) == 1) {
            // 支付宝支付
            AliPayTools.aliPay(mContext, contentString, new OnAliPayResultCallBack() {
                @Override
                public void onSuccess(String successStr) {
                    Toasty.success(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // top-up went through, before the screen closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(String errorStr) {
                    // On failure the screen stays open, so the user can submit again.
                    Toasty.error(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            });


        } else if (Integer.parseInt(pay_type) == 2) {
            // WechatPay is initialised before each payment, then fetched as the shared instance
            // that runs the payment.
            WechatPay.init(mContext, "YOUR_WECHAT_APP_ID");
            WechatPay wechatPay = WechatPay.getInstance();
            wechatPay.doPay(contentString, new WechatPay.WechatPayResultCallBack() {
                @Override
                public void onSuccess() {
                    Toasty.success(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(int code) {
                    Toasty.error(mContext, "支付失败:" + code, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onCancel() {
                    // Cancelling only informs the user; the screen stays open and no result is
                    // set.
                    Toasty.info(mContext, "支付取消", Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

}
