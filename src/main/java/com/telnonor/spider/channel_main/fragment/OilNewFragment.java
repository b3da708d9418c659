/*
 * Lets the user top up a fuel card with one of six fixed amounts, and shows the card-application
 * state that the server returns. On view creation, and again on each pull-to-refresh, it fills the
 * card field from SharedPreferences, asks the server for the user's application status, and asks
 * whether recharging is open, which sets the isOilNetNormal flag. A recharge tap goes through
 * congZhi, which creates an order on the server, caches it in orderMsg and hands it to goPay.
 * goPay picks the in-app PayFragment dialog, Alipay or WeChat Pay from the order's pay_type. Each
 * success path ends in goPaySuccess, which clears the cached order so the next tap creates a new
 * one.
 */
package com.telnonor.spider.channel_main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.channel_main.OilApplyActivity;
import com.telnonor.spider.channel_main.order.ConsumptionOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.alipay.AliPayTools;
import com.telnonor.spider.utils.alipay.OnAliPayResultCallBack;
import com.telnonor.spider.common.pay.WechatPay;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.widget.CustomProgressDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

public class OilNewFragment extends BaseNewFragment {
    private static OilNewFragment instance;
    /**
     * Holds the handle returned by ButterKnife.bind in onCreateView; calling unbind on it sets the
     * view fields below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_oil_100)
    LinearLayout llOil100;
    @BindView(R.id.ll_oil_200)
    LinearLayout llOil200;
    @BindView(R.id.ll_oil_300)
    LinearLayout llOil300;
    @BindView(R.id.ll_oil_500)
    LinearLayout llOil500;
    @BindView(R.id.ll_oil_1000)
    LinearLayout llOil1000;
    @BindView(R.id.ll_oil_2000)
    LinearLayout llOil2000;
    @BindView(R.id.et_oil_card)
    EditText etOilCard;
    @BindView(R.id.tv_oil_1)
    TextView llOil1;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_oil_apply_status)
    TextView tvOilApplyStatus;
    @BindView(R.id.tv_oil_apply)
    TextView tvOilApply;

    /**
     * Gates congZhi. It stays false until getStatus receives net_status 1, so a tap made before
     * that reply, or after a failed status request, only shows the paused-recharge toast.
     */
    private boolean isOilNetNormal = false;
    private View mView;
    /**
     * Host activity captured in onAttach. It serves as the context for preferences, toasts,
     * dialogs and the pay SDKs, and supplies the support fragment manager that shows PayFragment.
     */
    private AppCompatActivity mParentContext;
    /**
     * Preferences file "h5LocalData", which keeps the last entered card number under the key
     * "oilCard".
     */
    private SharedPreferences mH5SP;

    public static OilNewFragment newInstance() {
        OilNewFragment fragment = new OilNewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException when the host is not an AppCompatActivity; goPay
        // relies on this type for getSupportFragmentManager.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mView = inflater.inflate(R.layout.fragment_oil_new, container, false);
        // Binding here fills the @BindView fields and wires the @OnClick handler. onViewCreated
        // uses those fields, so binding must happen before it runs.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Opened before the loads below because getLocalOilCard and saveLocalOilCard read and
        // write through mH5SP.
        mH5SP = mParentContext.getSharedPreferences("h5LocalData", Context.MODE_PRIVATE);
        //快捷测试支付
        llOil1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press charges 0.01, sent to the server as "0.01", and passes through
                // the same congZhi checks as the fixed amounts. Returning false leaves the long
                // press unconsumed.
                congZhi(0.01);
                return false;
            }
        });
        //下拉刷新
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentContext));
        // Only pull-down refresh is used; load-more is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reruns the same three loads as the first view creation. Only the
                // application-status request stops the refresh animation, in its onFinish.
                getLocalOilCard();
                getUserOilCardInfo();
                getStatus();
            }
        });
        getLocalOilCard();
        getUserOilCardInfo();
        getStatus();
    }

    /**
     * 获取服务器用户记录的油卡信息
     */
    private void getUserOilCardInfo() {
        // Sends only the user id. The reply's "status" decides the status text and whether the
        // apply button is shown.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mParentContext));

        SpiderAsyncHttpClient.post("/h1/H1/getUserOilcardInfo", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                // onFinish runs after both success and failure, so the dialog and the refresh
                // header are cleared even when the request fails.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Response response = new Response(res);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    // When the reply has no "status" key, the views keep whatever state they
                    // already had.
                    if (jsonObject.containsKey("status")) {
                        int status = jsonObject.getIntValue("status");
                        switch (status) {
                            // Status 0 means the application was rejected. The server's audit_info
                            // is shown after "失败:", and the apply button reappears so the user can
                            // apply again.
                            case 0: {
                                tvOilApplyStatus.setVisibility(View.VISIBLE);
                                tvOilApplyStatus.setText("失败:" + jsonObject.getString("audit_info"));
                                tvOilApply.setVisibility(View.VISIBLE);
                                break;
                            }
                            case 1: {
                                tvOilApplyStatus.setVisibility(View.VISIBLE);
                                tvOilApplyStatus.setText("已申请，资料审核中");
                                tvOilApply.setVisibility(View.GONE);
                                break;
                            }
                            case 2: {
                                tvOilApplyStatus.setVisibility(View.VISIBLE);
                                tvOilApplyStatus.setText("您已通过审核，油卡将在一个工作日内寄出");
                                tvOilApply.setVisibility(View.GONE);
                                break;
                            }
                            // Statuses 3 and 4 carry the issued card number in sub_card_no. It
                            // overwrites the field, including a value just loaded from
                            // preferences.
                            case 3: {
                                tvOilApplyStatus.setVisibility(View.VISIBLE);
                                tvOilApplyStatus.setText("已邮寄");
                                tvOilApply.setVisibility(View.GONE);
                                etOilCard.setText(jsonObject.getString("sub_card_no"));
                                break;
                            }
                            // Status 4 hides both the status line and the apply button, leaving
                            // only the card number.
                            case 4: {
                                tvOilApplyStatus.setVisibility(View.GONE);
                                tvOilApply.setVisibility(View.GONE);
                                etOilCard.setText(jsonObject.getString("sub_card_no"));
                                break;
                            }
                            // Status 5 and any unlisted value show only the apply button.
                            case 5: {
                                tvOilApplyStatus.setVisibility(View.GONE);
                                tvOilApply.setVisibility(View.VISIBLE);
                                break;
                            }
                            default: {
                                tvOilApplyStatus.setVisibility(View.GONE);
                                tvOilApply.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            }
        });
    }

    private void getLocalOilCard() {
        // The null default and the emptiness check leave the field untouched when nothing was
        // saved.
        String oilCard = mH5SP.getString("oilCard", null);
        if (!TextUtils.isEmpty(oilCard)) {
            etOilCard.setText(oilCard);
        }
    }

    private void saveLocalOilCard() {
        String oilCard = etOilCard.getText().toString().trim();
        // A blank field is not written, so the previously saved number stays.
        if (!TextUtils.isEmpty(oilCard)) {
            mH5SP.edit().putString("oilCard", oilCard).apply();
        }
    }

    private void getStatus() {
        RequestParams params = new RequestParams();
        // Unlike getUserOilCardInfo, this request sends no parameters and shows no dialog or
        // refresh state.
        SpiderAsyncHttpClient.get("/home/OilcardRechargeNetstatusSetting/getStatus", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Response response = new Response(res);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    // If the key is absent or the request fails, isOilNetNormal keeps its previous
                    // value.
                    if (jsonObject.containsKey("net_status")) {
                        isOilNetNormal = (jsonObject.getIntValue("net_status") == 1);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            }
        });
    }

    /**
     * 充值
     *
     * @param amount 充值金额
     */
    private void congZhi(final double amount) {
        if (isOilNetNormal) {
            // An unpaid pending order is paid again instead of a new one being created, and the
            // amount argument is then ignored. For example, tapping 100 and then 500 before paying
            // reopens payment for the 100 order.
            if (orderMsg != null) {
                goPay(JSON.toJSONString(orderMsg));
                return;
            }

            //获取充值油卡
            final String oilCard = etOilCard.getText().toString().trim();
            if (TextUtils.isEmpty(oilCard)) {
                Toasty.info(mParentContext, "请输入油卡号").show();
                return;
            }
            // The number is stored before the request, so it persists even if the charge request
            // fails.
            saveLocalOilCard();

            RequestParams params = new RequestParams();
            params.put("uid", ResearchCommon.getUserId(mParentContext));
            params.put("card_no", oilCard);
            // String.valueOf on the double sends "100.0" for the 100 button and "0.01" for the
            // long press.
            params.put("amount", String.valueOf(amount));
            // The charge is always requested with pay_type "2". goPay routes on the pay_type that
            // the server returns in the order, not on this value.
            params.put("pay_type", "2");

            SpiderAsyncHttpClient.post("/h1/H1/chargeOilcard", params, new TextHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, String res) {
                    Response response = new Response(res);
                    if (response.okData()) {
                        // The success toast shows the server's message; a non-ok reply shows it as
                        // an error toast in the else branch instead.
                        Toasty.success(mParentContext, response.getMsg()).show();

                        //启动微信支付
                        JSONObject jsonObject = response.getObject();
                        // Caching the order makes later taps reuse it through the early return
                        // above, until goPaySuccess clears it.
                        orderMsg = new OrderMsg(jsonObject.getString("order_sn"),
                                jsonObject.getString("pay_type"),
                                jsonObject.getString("total_amount"),
                                jsonObject.getString("subject"));

                        showProgressDialog("启动微信支付中...");
                        // The 1200 ms delay keeps the "启动微信支付中..." dialog on screen; it is
                        // dismissed just before goPay runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                goPay(JSON.toJSONString(orderMsg));
                            }
                        }, 1200);

                    } else {
                        Toasty.error(mParentContext, response.getMsg()).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    Toasty.error(mParentContext, "网络错误").show();
                }
            });
        } else {
            Toasty.info(mParentContext, "该时段暂停充值").show();
        }

    }

    /**
     * Pending order from the last successful charge request; null means the next tap creates a new
     * order.
     */
    OrderMsg orderMsg;

    /**
     * Reached from the success callbacks of PayFragment, Alipay and WeChat Pay. Clearing the order
     * means the next recharge tap starts a fresh order.
     */
    protected void goPaySuccess() {
        orderMsg = null;
        startActivity(new Intent(mParentContext, ConsumptionOrdersActivity.class));
    }

    //支付
    protected void goPay(final String orderJson) {
        LogUtil.dTag("Pay", "orderMsg==" + orderJson);
        // The keys read from the parsed order below are order_sn, pay_type, total_amount and
        // subject.
        final JSONObject order = JSON.parseObject(orderJson);
        final String kuaijiePayTypetag = String.valueOf(3);

        // pay_type "3" is paid in-app through PayFragment; every other value is sent to the server
        // pay endpoint.
        if (order.getString("pay_type").equals(kuaijiePayTypetag)) {
            //快捷支付

            Bundle bundle = new Bundle();
            bundle.putString("extra_content", "支付：¥ " + order.getString("total_amount"));
            // PayFragment receives the full order JSON, plus a display line built from
            // total_amount.
            bundle.putString("extra_order_msg", orderJson);

            PayFragment payFragment = new PayFragment();
            payFragment.setArguments(bundle);
            payFragment.setPayCallBack(new PayFragment.PayCallBack() {
                @Override
                public void paySuccess() {
                    goPaySuccess();
                }

                @Override
                public void payFailure() {
                }
            });
            payFragment.show(mParentContext.getSupportFragmentManager(), "Pay");

        } else {
            RequestParams params = new RequestParams();
            params.put("order_sn", order.getString("order_sn"));

            String payType = order.getString("pay_type");
            // A missing, empty or "0" pay_type falls back to "2"; for example, null becomes "2"
            // and "1" stays "1". The same value chooses the SDK once the reply arrives.
            final String sentPayType = (TextUtils.isEmpty(payType) || payType.equals("0")) ? "2" : payType;
            params.put("pay_type", sentPayType);

            params.put("total_amount", order.getString("total_amount"));
            params.put("subject", order.getString("subject"));

            SpiderAsyncHttpClient.post("/pay/Pay/pay", params, new TextHttpResponseHandler() {

                @Override
                public void onStart() {
                    // Each request assigns a new dialog to mProgressDialog, and onFinish dismisses
                    // it whether the request succeeded or failed.
                    mProgressDialog = new CustomProgressDialog(mParentContext);
                    mProgressDialog.setMessage("启动支付中...");
                    mProgressDialog.show();
                }

                @Override
                public void onFinish() {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(final int statusCode, Header[] headers, String res) {
                    final Response response = new Response(res);
                    // A pay type other than "1" or "2" is still posted, but an ok reply then
                    // launches nothing.
                    if (response.okData()) {
                        // The pay SDK calls are started inside runOnUiThread.
                        mParentContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //支付宝支付
                                if (sentPayType.equals("1")) {
                                    // The reply's content string is passed to AliPayTools as-is.
                                    AliPayTools.aliPay(mParentContext, response.getContentString(), new OnAliPayResultCallBack() {
                                        @Override
                                        public void onSuccess(String result) {
                                            goPaySuccess();
                                        }

                                        @Override
                                        public void onError(String errorMsg) {

                                        }
                                    });
                                } else if (sentPayType.equals("2")) {//微信支付
                                    WechatPay.init(mParentContext, "YOUR_WECHAT_APP_ID");
                                    // init runs before getInstance on every payment, and doPay
                                    // receives the reply content unchanged.
                                    WechatPay.getInstance().doPay(response.getContentString(), new WechatPay.WechatPayResultCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            goPaySuccess();
                                        }

                                        @Override
                                        public void onError(int errorCode) {
                                            // A WeChat error shows its error code in a toast;
                                            // cancel and the Alipay error callback do nothing.
                                            Toasty.error(mParentContext, "支付失败:" + errorCode).show();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Toasty.error(mParentContext, response.getMsg()).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    Toasty.error(mParentContext, "网络错误").show();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the startActivityForResult call for OilApplyActivity. On
        // RESULT_OK the application status is reloaded, so a just-submitted application shows its
        // new state.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            getUserOilCardInfo();
        }
    }

    @OnClick({R.id.ll_oil_100, R.id.ll_oil_200, R.id.ll_oil_300, R.id.ll_oil_500, R.id.ll_oil_1000, R.id.ll_oil_2000, R.id.tv_oil_apply})
    public void onViewClicked(View view) {
        // The six amount rows call congZhi with fixed amounts; the apply button opens
        // OilApplyActivity for a result.
        switch (view.getId()) {
            case R.id.ll_oil_100:
                congZhi(100.0);
                break;
            case R.id.ll_oil_200:
                congZhi(200.0);
                break;
            case R.id.ll_oil_300:
                congZhi(300.0);
                break;
            case R.id.ll_oil_500:
                congZhi(500.0);
                break;
            case R.id.ll_oil_1000:
                congZhi(1000.0);
                break;
            case R.id.ll_oil_2000:
                congZhi(2000.0);
                break;
            case R.id.tv_oil_apply:
                startActivityForResult(new Intent(mParentContext, OilApplyActivity.class), 100);
                break;
        }
    }

}
