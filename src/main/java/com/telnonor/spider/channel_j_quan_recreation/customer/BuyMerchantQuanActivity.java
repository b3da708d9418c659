/*
 * Lets a customer buy a chosen number of a merchant's vouchers and pay for them. onCreate reads
 * the voucher, seller id and seller name from the intent, then starts three independent requests:
 * the voucher detail (which replaces goods and drives initView), the default contact (mLinkman)
 * and the account balance (mBalance). Taps on the pay rows and on the minus and plus buttons
 * update mPayWay and the quantity held in tvNumber, and both clear the cached orderMsg. submit
 * validates the order, posts it, caches the returned OrderMsg and passes it to goPay; goPaySuccess
 * then opens the order list and closes this screen.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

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

public class BuyMerchantQuanActivity extends BaseActivity {

    private static final String TAG = "BuyMerchantQuanActivity";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_selected_game_currency)
    ImageView ivSelectedGameCurrency;
    @BindView(R.id.rl_game_currency)
    RelativeLayout rlGameCurrency;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.view_04)
    View view04;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_quan_price_discount)
    TextView tvDiscountQuan;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_sbd_num_left)
    TextView tvNumLeft;
    @BindView(R.id.tv_price_old_count)
    TextView tvPriceOldCount;
    @BindView(R.id.tv_price_new)
    TextView tvPriceNew;
    @BindView(R.id.tv_price_discount)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.rl_order_name_phone)
    RelativeLayout rlOrderNamePhone;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;

    /**
     * The voucher being bought. It starts as the intent's parcel, of which getGoodsDetail reads
     * only the id, and is then replaced by the server's copy; every price shown and submitted
     * comes from the fields initView derives on it.
     */
    Quan goods;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_03)
    View view03;
    /**
     * Contact whose id is sent with the order. getDefaultAddress or the contact picker result sets
     * it, and submit refuses to post while it is null.
     */
    private GuideOrderLinkman mLinkman;

    private int mPayWay = 2;//支付方式
    //商家uid
    private String sellerUid;
    //商家名称
    private String sellerName;
    /**
     * Balance from getZhimaMoney. It stays 0.0 until that request succeeds, so until then submit
     * rejects pay way 3 for any positive total.
     */
    private double mBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j1_sbd_recreation_buy_quan);
        ButterKnife.bind(this);
        // All three extras are required. Without them the activity finishes and returns before
        // getGoodsDetail reads goods.
        if (getIntent().hasExtra("goods") && getIntent().hasExtra("sellerUid") && getIntent().hasExtra("sellerName")) {
            goods = getIntent().getParcelableExtra("goods");
            sellerUid = getIntent().getStringExtra("sellerUid");
            sellerName = getIntent().getStringExtra("sellerName");
        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Opens the phone-binding screen when NumberUtils.isBindPhone returns true, but loading
        // below still goes on; submit repeats the same check before posting.
        if (NumberUtils.isBindPhone(mContext))
            goBindPhone();
        // The three requests run independently and may finish in any order. Only getGoodsDetail
        // shows the progress dialog, but each request dismisses it in onFinish, so the first one
        // to finish hides it.
        getGoodsDetail();
        getDefaultAddress();
        getZhimaMoney();
    }

    /**
     * Derives trade prices from price and promotion_price, then fills the views. With price 100
     * and promotion_price 80: game currency (int)(20*10)=200, discount (int)(0.8*10)=8, priceTrade
     * 20*0.1=2.0, discountTrade fixed at 5, promotionPriceTrade 2.0*5*0.1=1.0. The int casts
     * truncate, so a ratio of 0.75 shows as 7折.
     */
    final void initView() {
        goods.setGameCurrency(((int) ((Double.parseDouble(goods.getPrice()) - Double.parseDouble(goods.getPromotion_price())) * 10)) + "");
        goods.setDiscount(((int) ((Double.parseDouble(goods.getPromotion_price()) / Double.parseDouble(goods.getPrice())) * 10)) + "");
        goods.setDiscountTrade("5");
        goods.setPriceTrade((Double.parseDouble(goods.getPrice()) - Double.parseDouble(goods.getPromotion_price())) * 0.1 + "");
        goods.setPromotionPriceTrade((Double.parseDouble(goods.getPriceTrade()) * Double.parseDouble(goods.getDiscountTrade()) * 0.1) + "");
        // Views are filled only when goods has an id; the derivations above run in every case.
        if (goods != null && goods.getId() != null) {
            tvSellerName.setText(sellerName);
            tvTitleName.setText(goods.getTitles());
            // 代金券有效时间
            tvUseTime.setText(goods.getUse_time());
            tvPromotionPrice.setText(goods.getPromotion_price());
            tvPriceOld.setText(goods.getPrice());
            tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvDiscountQuan.setText(String.format("%s折", goods.getDiscount()));
            tvNumLeft.setText(goods.getStock());
            // Totals read the current count from tvNumber, so a reload after a retry keeps the
            // quantity already chosen. With promotionPriceTrade 1.0 and count 1, the button reads
            // ￥1.0提交订单.
            String saveText = "￥" + Double.parseDouble(goods.getPromotionPriceTrade()) * Integer.parseInt(tvNumber.getText().toString()) + "提交订单";
            tvSave.setText(saveText);
            tvPriceOldCount.setText(String.format("原价:￥%s", goods.getPriceTrade()));
            tvPriceOldCount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPricePay.setText(String.format("￥%s",
                    Double.parseDouble(goods.getPromotionPriceTrade()) * Integer.parseInt(tvNumber.getText().toString())));
            tvPriceNew.setText(String.format("￥%s", goods.getPromotionPriceTrade()));
            // 商城代金券交易折扣
            tvDiscountPrice.setText(String.format("%s折", goods.getDiscountTrade()));
        }
    }

    /**
     * 获取代金券详情
     */
    final void getGoodsDetail() {
        RequestParams params = new RequestParams();
        // Only the id of the current goods is sent. On an ok response goods is replaced by the
        // parsed object before initView runs.
        params.put("id", goods.getId());
        SpiderAsyncHttpClient.post("/f1/f1D/getVoucherDetail", params, new TextHttpResponseHandler() {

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
                // Skips all UI work if the activity was destroyed while the request was in flight.
                if (mContext.isDestroyed())
                    return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    goods = response.getResponseObject(Quan.class);
                    initView();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // On a non-ok response, the user can either retry, which repeats the whole
                    // request, or cancel, which closes the activity.
                    new AlertDialog.Builder(mContext)
                            .setMessage("重新获取数据")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                getGoodsDetail();
                            })
                            .setNegativeButton("取消", (dialog1, which1) -> {
                                dialog1.dismiss();
                                finish();
                            }).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }


    @OnClick({R.id.left_icon, R.id.tv_save, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao,
            R.id.rl_game_currency, R.id.tv_minus, R.id.tv_add, R.id.rl_order_name_phone})
    public void onViewClicked(View view) {
        // The count is parsed from tvNumber on every click, so that text view is the only store of
        // the quantity.
        int count = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            // Both the zhima row and the game-currency row set pay way 3. So when one of them is
            // selected, tapping the other returns early and the highlight stays on the first.
            case R.id.rl_zhima:
                if (mPayWay == 3) {
                    return;
                }
                // resetSelectPay grays every row and clears orderMsg before the new row is
                // highlighted. The early return above stops a repeated tap from discarding a
                // cached order.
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
                if (mPayWay == 3) {
                    return;
                }
                resetSelectPay();
                mPayWay = 3;
                rlGameCurrency.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedGameCurrency.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_minus:
                // Keeps the quantity at 1 or more; the value shown in tvNumber is left unchanged.
                if (count <= 1) {
                    Toast.makeText(mContext, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                count--;
                updatePriceView(count);
                break;
            case R.id.tv_add:
                // Adding stops once the count reaches or exceeds the stock.
                if (count >= Integer.parseInt(goods.getStock())) {
                    Toast.makeText(mContext, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    return;
                }
                count++;
                updatePriceView(count);
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.rl_order_name_phone:
                // Request code 77 is matched in onActivityResult to take the picked contact.
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
        }
    }

    private OrderMsg orderMsg;

    /**
     * Checks run in this order: phone binding, cached order, positive total, balance for pay way
     * 3, then contact. Each failure shows a message and returns without sending any request.
     */
    private void submit() {
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
            return;
        }
        // Once the server has returned an order, a second tap on submit goes straight to payment
        // with the same order instead of creating a new one. Changing the count or pay way clears
        // it, so a new order is created.
        if (orderMsg != null) {
            goPay(JSON.toJSONString(orderMsg));
            return;
        }
        // The total is promotionPriceTrade times the count, multiplied through BigDecimal. With
        // 1.0 and count 3 it is 3.0, and that same value is sent as price.
        double total = BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(Integer.parseInt(tvNumber.getText().toString()))).doubleValue();
        // A zero or negative total blocks submission. For example, promotion_price equal to price
        // gives priceTrade 0 and so promotionPriceTrade 0.0.
        if (total <= 0) {
            Toast.makeText(mContext, "当前订单价格存在风险，请确认无误后再提交", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only balance payment is compared with mBalance; the other pay ways skip this check.
        if (mPayWay == 3 && total > mBalance) {
            Toasty.info(mContext, "余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLinkman == null) {
            Toast.makeText(mContext, "未获取到联系人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        //商家id
        params.put("seller_id", sellerUid);
        //商品id
        params.put("goods_id", goods.getId());
        //购买的类型
        params.put("type", "2");
        //购买数量
        params.put("goods_num", tvNumber.getText().toString());
        //联系人id
        params.put("contact", mLinkman.getId());
        //订单价格
        params.put("price", String.valueOf(total));
        //支付方式(1.支付宝 ,2.微信,3.余额)
        params.put("pay_type", String.valueOf(mPayWay));
        LogUtil.dTag("BuyMerchantGoods", "提交订单==" + params.toString());
        SpiderAsyncHttpClient.post("/f1/f1D/orderPay", params, new TextHttpResponseHandler() {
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
                if (mContext.isDestroyed())
                    return;
                Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed())
                    return;
                // On an ok response, order_sn, pay_type, total_amount and subject from the server
                // are cached as orderMsg. goPay receives them serialized as a JSON string.
                Response response = new Response(responseString);
                if (response.okData()) {
                    Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    JSONObject jsonObject = response.getObject();
                    orderMsg = new OrderMsg(jsonObject.getString("order_sn"),
                            jsonObject.getString("pay_type"),
                            jsonObject.getString("total_amount"),
                            jsonObject.getString("subject"));
                    goPay(JSON.toJSONString(orderMsg));
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * After the base handling, opens the consumption order list and finishes this activity.
     */
    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        startActivity(new Intent(mContext, ConsumptionOrdersActivity.class));
        finish();
    }

    /**
     * 获取默认联系人
     */
    private void getDefaultAddress() {
        // Sends only the user id. On an ok response, mLinkman and the name and phone line are set;
        // otherwise mLinkman keeps its current value and the user must pick a contact through the
        // rl_order_name_phone row.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/f1D/getDefaultContact", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (mContext.isDestroyed())
                    return;
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed())
                    return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                }
            }
        });
    }

    /**
     * Fetches the user's account balance into mBalance and shows it in both balance labels,
     * tvZhima and tvBalance, which get the same text.
     */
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
                if (mContext.isDestroyed())
                    return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    // money is read with fastjson getDoubleValue, which yields 0.0 when the key is
                    // absent, leaving balance payment blocked for positive totals.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    mBalance = jsonObject.getDoubleValue("money");
                    Log.d(TAG, "余额" + mBalance);
                    tvZhima.setText(String.format("余额支付\n%s", mBalance));
                    tvBalance.setText(String.format("余额支付\n%s", mBalance));
                }
            }
        });
    }

    /**
     * Clears the cached order along with the selection, because pay_type is part of the order the
     * server created. Callers then highlight the chosen row themselves.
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
        // Only a RESULT_OK result for request 77 that carries a linkman extra replaces the
        // contact; any other result keeps the current one.
        if (resultCode == RESULT_OK && requestCode == 77 && data.hasExtra("linkman")) {
            mLinkman = data.getParcelableExtra("linkman");
            tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
            LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
        }
    }

    /**
     * Stores the new count in tvNumber and clears the cached order so that submit creates a new
     * one. It then recomputes the totals with BigDecimal: promotionPriceTrade 1.0 and count 3 give
     * 支付￥3.0. This label uses the 支付 prefix, not the 提交订单 suffix that initView sets.
     */
    private void updatePriceView(int count) {
        orderMsg = null;
        tvNumber.setText(String.valueOf(count));
        tvSave.setText(String.format("支付￥%s", BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(count)).doubleValue()));
        tvPricePay.setText(String.format("￥%s", BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(count)).doubleValue()));
    }

    /**
     * Shows a message and opens BindPhoneDialogActivity without finishing this screen. submit
     * returns right after calling it, so no order is posted.
     */
    private void goBindPhone() {
        Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(mContext, BindPhoneDialogActivity.class));
    }
}
