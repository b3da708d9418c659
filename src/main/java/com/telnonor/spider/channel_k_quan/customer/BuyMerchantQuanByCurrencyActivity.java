/*
 * Shows a merchant coupon passed in the intent, lets the user pick a quantity and a contact, and
 * orders the coupon paid in 多多豆 with pay type 4. onCreate checks the extras and then starts three
 * independent posts: one refreshes the coupon and fills the views through initView, one loads the
 * default contact into mLinkman, and one loads the balance into gameCurrency. The quantity exists
 * only as the text of tvNumber, which the add and minus buttons change through updatePriceView and
 * which initView, submit and onViewClicked parse back. submit validates the inputs, posts the
 * order, keeps the returned OrderMsg and passes it to goPay, which opens PayFragment; its success
 * callback runs goPaySuccess, which opens the orders page and closes this screen.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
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
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.entity.Quan;
import com.telnonor.spider.channel_l_sbd.common.BindPhoneDialogActivity;
import com.telnonor.spider.channel_l_sbd.utils.NumberUtils;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.widget.IconFontTextView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * 商家优惠券，多多豆兑换
 */
public class BuyMerchantQuanByCurrencyActivity extends BaseActivity {

    private static final String TAG = "BuyMerchantQuanByCurren";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.rl_order_name_phone)
    RelativeLayout rlOrderNamePhone;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_quan_price_discount)
    TextView tvDiscountQuan;
    @BindView(R.id.tv_sbd_num_left)
    TextView tvNumLeft;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;

    /**
     * Coupon taken from the intent and replaced by the server copy once getGoodsDetail succeeds;
     * its getGameCurrency string is the unit price in 多多豆 for every total, and its stock string
     * caps the quantity.
     */
    Quan goods;
    /**
     * Shown as given in the intent; the coupon refresh does not change it.
     */
    private String sellerName;
    /**
     * Sent as seller_id with the order.
     */
    private String sellerUid;
    // 当前multi余额
    private int gameCurrency;
    //下单成功后的订单信息对象
    private OrderMsg orderMsg;
    //联系人信息
    private GuideOrderLinkman mLinkman;
    // 默认用多多豆支付
    private int mPayWay = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_food_buy_quan_by_currency);
        ButterKnife.bind(this);

        // All three extras are required; if any is absent the activity shows an error toast and
        // finishes before any request, so getGoodsDetail never reads a null goods.
        if (getIntent().hasExtra("goods") && getIntent().hasExtra("sellerUid") && getIntent().hasExtra("sellerName")) {
            goods = getIntent().getParcelableExtra("goods");
            sellerUid = getIntent().getStringExtra("sellerUid");
            sellerName = getIntent().getStringExtra("sellerName");
        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // When NumberUtils.isBindPhone returns true the bind-phone screen opens, but loading
        // continues; submit repeats this check and blocks ordering.
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
        }
        // The three posts have no order between them. Until they return, goods is still the intent
        // copy, mLinkman is null and gameCurrency is 0, so an early submit with a positive total
        // stops at the balance check.
        getGoodsDetail();
        getDefaultAddress();
        getGameCurreny();
    }

    final void initView() {
        // Skips when the coupon or its id is null, which covers a server response that carries no
        // id.
        if (goods == null || goods.getId() == null)
            return;
        tvSellerName.setText(sellerName);
        tvTitleName.setText(goods.getTitles());
        tvUseTime.setText(goods.getUse_time());
        tvPromotionPrice.setText(goods.getPromotion_price());
        tvPriceOld.setText(goods.getPrice());
        // Setting the flags this way replaces any other paint flags on the view, leaving only
        // strike-through and anti-aliasing.
        tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvNumLeft.setText(goods.getStock());
        tvDiscountQuan.setText(String.format("%s折", goods.getDiscount()));

        // The total is the unit price times the quantity in tvNumber, e.g. "12.5" × 2 = 25.0, then
        // passed through NumberUtils.subZeroAndDot. Double.parseDouble throws for a price that is
        // null or not a number.
        String payPrice = NumberUtils.subZeroAndDot(Double.parseDouble(goods.getGameCurrency()) * Integer.parseInt(tvNumber.getText().toString()) + "");
        tvPricePay.setText(String.format("%s多多豆", payPrice));
        tvSave.setText(String.format("%s多多豆  提交", payPrice));
    }

    // 获取最新的商家券详情
    final void getGoodsDetail() {
        // Posts the coupon id; the progress dialog is shown for the length of the request.
        RequestParams params = new RequestParams();
        params.put("id", goods.getId());
        SpiderAsyncHttpClient.post("/e1/E1D/getVoucherDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Callbacks can arrive after the activity has been destroyed; the result is then
                // dropped, because touching its views or opening dialogs would fail.
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The server copy replaces goods completely, so later stock and price checks
                    // use the fresh values.
                    goods = response.getResponseObject(Quan.class);
                    initView();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // On an error response the user chooses between a retry, which posts the same
                    // id again, and leaving the screen.
                    new AlertDialog.Builder(mContext)
                            .setMessage("重新获取数据").setPositiveButton("确定", (di, i) -> {
                        di.dismiss();
                        getGoodsDetail();
                    }).setNegativeButton("取消", (di, i) -> {
                        di.dismiss();
                        finish();
                    }).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void submit() {
        // Same check as in onCreate, but here it returns so no order is posted while the condition
        // holds.
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
            return;
        }
        // Once an order has been created, later taps reopen payment for that same order instead of
        // posting a new one; a quantity change clears it, so the new quantity is ordered.
        if (orderMsg != null) {
            goPay(JSON.toJSONString(orderMsg));
            return;
        }
        // Total = unit price × quantity, e.g. "10" × 3 = 30.0; it is computed again here rather
        // than read from the price label.
        double pay_integral = Double.parseDouble(goods.getGameCurrency()) * Integer.parseInt(tvNumber.getText().toString());
        // A total of zero or less is refused before any balance or contact check.
        if (pay_integral <= 0) {
            Toast.makeText(mContext, "当前订单价格存在风险，请确认无误后再提交", Toast.LENGTH_SHORT).show();
            return;
        }
        // With pay type 4 the total may not exceed the balance; since gameCurrency stays 0 until
        // getGameCurreny succeeds, every positive total is refused until then.
        if (mPayWay == 4 && pay_integral > gameCurrency) {
            Toasty.info(mContext, "多多豆余额不足,无法兑换", Toast.LENGTH_SHORT).show();
            return;
        }
        // mLinkman is set by getDefaultAddress or by the contact picker through onActivityResult.
        if (mLinkman == null) {
            Toast.makeText(mContext, "未获取到联系人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("seller_id", sellerUid);
        params.put("goods_id", goods.getId());
        params.put("type", "1");
        params.put("goods_num", tvNumber.getText().toString());
        params.put("contact", mLinkman.getId());

        // price is the double total as text, e.g. "30.0", and pay_type is the current mPayWay.
        params.put("price", String.valueOf(pay_integral));
        params.put("pay_type", String.valueOf(mPayWay));

        LogUtil.dTag("BuyMerchantGoods", "提交订单==" + params.toString());
        SpiderAsyncHttpClient.post("/e1/E1D/orderPay", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("支付中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // As in the other callbacks, nothing is shown once the activity is destroyed.
                if (mContext.isDestroyed()) {
                    return;
                }
                Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    //处理订单
                    com.alibaba.fastjson.JSONObject object = response.getObject();
                    // The order's order_sn, pay_type, total_amount and subject become orderMsg,
                    // which a later tap on submit reuses instead of posting again.
                    orderMsg = new OrderMsg(object.getString("order_sn")
                            , object.getString("pay_type")
                            , object.getString("total_amount")
                            , object.getString("subject"));
                    // goPay opens the payment sheet only when the returned pay_type matches
                    // mPayWay.
                    goPay(JSON.toJSONString(orderMsg));
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void goPaySuccess() {
        // Called from the PayFragment success callback in goPay; after the base handling it opens
        // the consumption orders page and closes this screen.
        super.goPaySuccess();
        pageJumpUtil.jumpToConsumptionOrders(mContext);
        finish();
    }

    /**
     * 获取默认地址信息
     */
    private void getDefaultAddress() {
        // Posts the user id. It never shows a progress dialog itself, yet calls
        // dismissProgressDialog both on finish and on failure.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1D/getDefaultContact", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    // Name and phone are shown separated by two tabs. An error response leaves
                    // mLinkman null, so submit refuses until a contact is picked.
                    tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                }
            }
        });
    }

    /**
     * 获取游戏币
     */
    private void getGameCurreny() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // Calls dismissProgressDialog on finish and on failure, as getDefaultAddress does, without
        // showing a dialog.
        SpiderAsyncHttpClient.post("/communal/Communal/getCurrency", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    // money is read as a double from the content string; the ×100 and ÷100 are
                    // done in double arithmetic and the int cast then drops the fraction, e.g.
                    // 57.9 becomes 57.
                    gameCurrency = (int) (JSON.parseObject(response.getContentString()).getDouble("money")*100 / 100);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 77 is the contact picker started from onViewClicked; a returned "linkman"
        // replaces mLinkman and the label, and a result without it changes nothing.
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                LogUtil.dTag(TAG, mLinkman.toString());
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_add, R.id.tv_minus, R.id.tv_save, R.id.rl_order_name_phone})
    public void onViewClicked(View view) {
        // The quantity is parsed for every click, the back and submit clicks included, so tvNumber
        // must always hold an integer.
        int number = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_order_name_phone:
                // The picked contact comes back through onActivityResult with code 77.
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
            case R.id.tv_add:
                // The upper limit is the stock; the count cannot grow once it reaches or exceeds
                // it.
                if (number >= Integer.parseInt(goods.getStock())) {
                    Toast.makeText(mContext, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    return;
                }
                updatePriceView(number + 1);
                break;
            case R.id.tv_minus:
                // The lower limit is 1; at 1 the count cannot drop further.
                if (number <= 1) {
                    Toast.makeText(mContext, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                updatePriceView(number - 1);
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * 刷新价格界面数量
     *
     * @param newNumber 新的购买数量
     */
    private void updatePriceView(int newNumber) {
        orderMsg = null;
        // tvNumber is the only store of the quantity; initView, submit and onViewClicked all read
        // it back from this text.
        tvNumber.setText(String.valueOf(newNumber));
        // Like initView and submit, this parses the unit price as a double, so a price such as
        // "12.5" is accepted here as well.
        String price = NumberUtils.subZeroAndDot(Double.parseDouble(goods.getGameCurrency()) * newNumber + "");
        tvSave.setText(String.format("%s 多多豆 \t\t提交", price));
        tvPricePay.setText(String.format("%s 多多豆", price));
    }

    /**
     * 强制要求绑定手机
     */
    private void goBindPhone() {
        Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
        // Opens the bind screen without waiting for a result; the check in submit is what keeps an
        // order from being posted.
        startActivity(new Intent(mContext, BindPhoneDialogActivity.class));
    }

    /**
     * 弹出支付
     *
     * @param orderJson 订单信息JSON
     */
    @Override
    protected void goPay(String orderJson) {
        LogUtil.dTag("Pay", "orderMsg==" + orderJson);
        com.alibaba.fastjson.JSONObject orderObject = JSON.parseObject(orderJson);
        // The payment sheet opens only when the order's pay_type equals mPayWay as text, e.g. "4";
        // for any other value nothing happens.
        if (orderObject.getString("pay_type").equals(String.valueOf(mPayWay))) {
            Bundle data = new Bundle();
            // The sheet shows total_amount after a ¥ sign, and the whole order JSON goes to
            // PayFragment under "extra_order_msg".
            data.putString("extra_content", "支付：¥ " + orderObject.getString("total_amount"));
            data.putString("extra_order_msg", orderJson);
            PayFragment payFragment = new PayFragment();
            payFragment.setArguments(data);
            // Only success is acted on; after a failure orderMsg stays set, so submit reopens
            // payment for the same order.
            payFragment.setPayCallBack(new PayFragment.PayCallBack() {
                @Override
                public void paySuccess() {
                    goPaySuccess();
                }

                @Override
                public void payFailure() {
                }
            });
            payFragment.show(getSupportFragmentManager(), "Pay");
        }
    }
}
