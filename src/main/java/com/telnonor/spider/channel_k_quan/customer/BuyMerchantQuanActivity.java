/*
 * Runs the screen where a user buys a chosen quantity of one merchant voucher. onCreate reads the
 * voucher, seller id and seller name from the intent, then starts three requests one after another
 * without waiting: voucher detail, default contact and account balance. Each response fills part
 * of the shared state (goods, mLinkman, mBalance). The click handler changes the quantity and the
 * pay way in mPayWay, and submit posts an order built from that state. The created order is cached
 * in orderMsg and passed to the inherited goPay, and a successful payment moves on to the orders
 * list.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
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
import com.telnonor.spider.channel_main.order.ConsumptionOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;

import es.dmoral.toasty.Toasty;

/**
 * mContext, the progress dialog helpers, goPay and goPaySuccess are inherited from BaseActivity;
 * mContext is used as an Activity, since isDestroyed is called on it.
 */
public class BuyMerchantQuanActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_quan_price_discount)
    TextView tvDiscountQuan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_sbd_num_left)
    TextView tvNumLeft;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_price_old_count)
    TextView tvPriceOldCount;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.tv_price_new)
    TextView tvPriceNew;
    @BindView(R.id.tv_price_discount)
    TextView tvDiscountPrice;
    @BindView(R.id.rl_order_name_phone)
    RelativeLayout rlOrderNamePhone;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.iv_selected_game_currency)
    ImageView ivSelectedGameCurrency;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.rl_game_currency)
    RelativeLayout rlGameCurrency;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.view_03)
    View view03;
    @BindView(R.id.view_04)
    View view04;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Starts as the parcel from the intent, which supplies only the id for the detail request, and
     * is then replaced by the server's copy once getGoodsDetail succeeds.
     */
    Quan goods;
    private String sellerUid;
    private String sellerName;
    private GuideOrderLinkman mLinkman;
    /**
     * Stays 0 until the balance request succeeds, so before then a balance payment (mPayWay 3) is
     * refused for any positive price.
     */
    private double mBalance;
    /**
     * Pay way code sent as pay_type: 1 for rl_zhifubao, 2 for rl_weixin, 3 for rl_zhima or
     * rl_game_currency. Starting at 2 means a first tap on rl_weixin returns early and changes
     * nothing.
     */
    private int mPayWay = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_food_buy_quan);
        ButterKnife.bind(this);
        // All three extras must be present; if any is missing the screen shows an error toast and
        // closes before any request is sent.
        if (getIntent().hasExtra("goods") && getIntent().hasExtra("sellerUid") && getIntent().hasExtra("sellerName")) {
            goods = getIntent().getParcelableExtra("goods");
            sellerUid = getIntent().getStringExtra("sellerUid");
            sellerName = getIntent().getStringExtra("sellerName");
        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // When isBindPhone returns true the bind screen is opened on top, but loading still goes
        // on below it; submit checks again before ordering.
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
        }
        getGoodsDetail();
        getDefaultAddress();
        getZhimaMoney();
    }

    final void initView() {
        // Fills the views only when there is a voucher with an id, so a detail response without an
        // id leaves the layout as it was inflated.
        if (goods != null && goods.getId() != null) {
            tvSellerName.setText(sellerName);
            tvTitleName.setText(goods.getTitles());
            tvUseTime.setText(goods.getUse_time());
            tvPromotionPrice.setText(goods.getPromotion_price());
            tvPriceOld.setText(goods.getPrice());
            tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvDiscountQuan.setText(String.format("%s折", goods.getDiscount()));
            tvNumLeft.setText(goods.getStock());
            // Uses plain double multiplication with whatever quantity tvNumber shows now; for
            // example "12.5" times "2" gives 25.0 and the text "￥25.0提交订单".
            CharSequence s = "￥" + Double.parseDouble(goods.getPromotionPriceTrade()) * Integer.parseInt(tvNumber.getText().toString()) + "提交订单";
            tvSave.setText(s);
            tvPriceOldCount.setText(String.format("原价:￥%s", goods.getPriceTrade()));
            tvPriceOldCount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPricePay.setText(String.format("￥%s", Double.parseDouble(goods.getPromotionPriceTrade()) * Integer.parseInt(tvNumber.getText().toString())));
            tvPriceNew.setText(String.format("￥%s", goods.getPromotionPriceTrade()));
            tvDiscountPrice.setText(String.format("%s折", goods.getDiscountTrade()));
        }
    }

    /**
     * Needs goods to be non-null already, because its id is the only request parameter; onCreate
     * ensures this by returning before this call when the extras are missing.
     */
    final void getGoodsDetail() {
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
                // Skips all view work if the screen was destroyed while the request was in flight.
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    goods = response.getResponseObject(Quan.class);
                    initView();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // On a server-side error the user can retry, which sends this request again
                    // with the same id, or cancel, which closes the screen.
                    new AlertDialog.Builder(mContext).setMessage("重新获取数据").setPositiveButton("确定", (di, i) -> {
                        di.dismiss();
                        getGoodsDetail();
                    }).setNegativeButton("取消", (di, i) -> {
                        di.dismiss();
                        finish();
                    }).show();
                }
            }

            // A network failure shows nothing; onFinish still dismisses the progress dialog and
            // the views keep their inflated values.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private OrderMsg orderMsg;

    //提交订单
    private void submit() {
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
            return;
        }
        // Once an order has been created, every later tap re-enters payment with that same order;
        // changing the quantity or pay way clears it, but the contact is not read again for it.
        if (orderMsg != null) {
            goPay(JSON.toJSONString(orderMsg));
            return;
        }
        // Multiplies with BigDecimal so that, for example, 12.5 times 3 gives exactly 37.5 before
        // it is turned back into a double. The quantity comes from tvNumber, which the click
        // handler keeps between 1 and the stock.
        double price = BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(Integer.parseInt(tvNumber.getText().toString()))).doubleValue();
        // Stops a zero or negative total, such as a promotion price of "0", before any request is
        // sent.
        if (price <= 0) {
            Toast.makeText(mContext, "当前订单价格存在风险，请确认无误后再提交", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares against the balance loaded by getZhimaMoney; other pay ways are not checked
        // against it.
        if (mPayWay == 3 && price > mBalance) {
            Toasty.info(mContext, "余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // The contact comes either from the default-contact request or from the picker result in
        // onActivityResult; if neither has arrived yet, no order can be made.
        if (mLinkman == null) {
            Toast.makeText(mContext, "未获取到联系人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("seller_id", sellerUid);
        params.put("goods_id", goods.getId());
        params.put("type", "2");
        params.put("goods_num", tvNumber.getText().toString());
        params.put("contact", mLinkman.getId());
        // The total is sent as the double's string form, for example "37.5", and the quantity as
        // the exact text shown in tvNumber.
        params.put("price", String.valueOf(price));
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
                    JSONObject object = response.getObject();
                    // The OrderMsg is built from the server's reply rather than local values, then
                    // kept so that later taps call goPay again without creating another order.
                    orderMsg = new OrderMsg(object.getString("order_sn"), object.getString("pay_type"), object.getString("total_amount"), object.getString("subject"));
                    goPay(JSON.toJSONString(orderMsg));
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void goPaySuccess() {
        // After the base handling, opens the consumption orders list and finishes this screen, so
        // Back does not return to the form that was just paid.
        super.goPaySuccess();
        startActivity(new Intent(mContext, ConsumptionOrdersActivity.class));
        finish();
    }

    /**
     * 获取用户默认联系人
     */
    private void getDefaultAddress() {
        // Sends only the user id; the server decides which contact is the default.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1D/getDefaultContact", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Both this request and the balance request dismiss the shared progress dialog
                // when they end, which can close the dialog that getGoodsDetail opened while that
                // request is still running.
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
                    // Shows name and phone separated by two tabs; onActivityResult uses the same
                    // format when another contact is picked.
                    tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                }
            }
        });
    }

    private void getZhimaMoney() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getMoney", params, new TextHttpResponseHandler() {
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
                    // The balance is read from the "money" key of the response content and also
                    // sets the limit that submit checks for pay way 3.
                    mBalance = JSON.parseObject(response.getContentString()).getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "芝麻粒" + mBalance);
                    // Both balance labels get the same text, so the balance shows on both the
                    // rl_zhima and rl_game_currency rows.
                    tvZhima.setText(String.format("余额支付\n%s", mBalance));
                    tvBalance.setText(String.format("余额支付\n%s", mBalance));
                }
            }
        });
    }

    /**
     * Clears the cached order so the next submit creates a new one with the new pay type. It also
     * greys out all four pay rows and hides their ticks, and callers then highlight the row they
     * chose.
     */
    private void resetSelectPay() {
        orderMsg = null;
        rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlGameCurrency.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        ivSelectedZhima.setVisibility(View.GONE);
        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);
        ivSelectedGameCurrency.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 77 is the request code used when the contact picker is started from rl_order_name_phone;
        // the picked contact replaces the default one and is used by the next order.
        if (resultCode == RESULT_OK && requestCode == 77 && data.hasExtra("linkman")) {
            mLinkman = data.getParcelableExtra("linkman");
            tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
            LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_minus, R.id.tv_add, R.id.rl_order_name_phone, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_game_currency, R.id.tv_save})
    public void onViewClicked(View view) {
        // Parsed before the switch on every click, including taps that do not change the quantity,
        // so tvNumber must always hold integer text.
        int preNumber = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_minus:
                // Keeps the quantity at least 1, so the total in submit stays positive as long as
                // the price is positive.
                if (preNumber <= 1) {
                    Toast.makeText(mContext, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                int now = preNumber - 1;
                updatePriceView(now);
                break;
            case R.id.tv_add:
                // The limit is stock parsed as an int; the quantity cannot grow once it reaches or
                // exceeds it.
                if (preNumber >= Integer.parseInt(goods.getStock())) {
                    Toast.makeText(mContext, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    return;
                }
                int add = preNumber + 1;
                updatePriceView(add);
                break;
            case R.id.rl_order_name_phone:
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
            // A tap on the row that is already selected returns at once, which keeps the cached
            // order and the current highlight.
            case R.id.rl_zhima:
                if (mPayWay == 3) {
                    return;
                }
                resetSelectPay();
                mPayWay = 3;
                rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhima.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_weixin:
                if (mPayWay == 2) {
                    return;
                }
                resetSelectPay();
                mPayWay = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                if (mPayWay == 1) {
                    return;
                }
                resetSelectPay();
                mPayWay = 1;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_game_currency:
                // Shares code 3 with rl_zhima, so once either row has set 3, a tap on the other
                // returns here without moving the highlight.
                if (mPayWay == 3) {
                    return;
                }
                resetSelectPay();
                mPayWay = 3;
                rlGameCurrency.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedGameCurrency.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Every quantity change drops the cached order, so the next submit creates a new order for the
     * new amount. For example, price "12.5" and num 3 show "支付￥37.5" on the button and "￥37.5" as
     * the amount to pay.
     */
    private void updatePriceView(int num) {
        orderMsg = null;
        tvNumber.setText(String.valueOf(num));
        tvSave.setText(String.format("支付￥%s", BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(num)).doubleValue()));
        tvPricePay.setText(String.format("￥%s", BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(num)).doubleValue()));
    }

    /**
     * Only shows a notice and opens the bind screen; this screen stays open, and any order
     * creation is left to the next submit.
     */
    private void goBindPhone() {
        Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(mContext, BindPhoneDialogActivity.class));
    }

}
