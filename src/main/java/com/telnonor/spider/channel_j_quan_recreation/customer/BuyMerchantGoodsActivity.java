/*
 * Runs a checkout screen for one merchant item. It takes the item and seller id from the launching
 * intent, then fires three independent requests that fill the item view, the default contact and
 * the account balance. The quantity stepper and four payment tiles update shared fields, and any
 * change to them drops the cached order. Submitting checks price, balance and contact, posts the
 * order, caches the returned order data in orderMsg and passes it as JSON to goPay. After
 * goPaySuccess runs, it opens the consumption orders screen and closes itself.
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
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.channel_l_sbd.common.BindPhoneDialogActivity;
import com.telnonor.spider.channel_l_sbd.utils.NumberUtils;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.order.ConsumptionOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.List;

public class BuyMerchantGoodsActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.rl_order_name_phone)
    RelativeLayout rlOrderNamePhone;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_quan_price_discount)
    TextView tvDiscountQuan;
    @BindView(R.id.tv_sbd_num_left)
    TextView tvNumLeft;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.iv_selected_game_currency)
    ImageView ivSelectedGameCurrency;
    @BindView(R.id.rl_game_currency)
    RelativeLayout rlGameCurrency;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.view_03)
    View view03;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_04)
    View view04;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.tv_price_old_count)
    TextView tvPriceOldCount;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.tv_price_new)
    TextView tvPriceNew;
    @BindView(R.id.tv_price_discount)
    TextView tvDiscountPrice;
    /**
     * Starts as the intent's parcel and is replaced by the server copy in getGoodsDetail.
     * promotionPriceTrade must parse as a double and stock as an int, or the price math and the
     * add button throw.
     */
    Goods goods;
    /**
     * Only set from the intent extra and sent unchanged as seller_id when the order is posted.
     */
    private String sellerUid;
    /**
     * Filled by the default-contact request or by the contact-picker result. submit refuses to
     * post while it is null and sends its id as the contact.
     */
    private GuideOrderLinkman mLinkman;
    /**
     * Stays 0 until getMoney succeeds, so until then pay way 3 is refused for any positive price.
     */
    private double mBalance;
    /**
     * Holds the pay_type code that submit sends (1, 2 or 3) and starts at 2. Each payment tile
     * sets it, and two tiles share code 3.
     */
    private int mPayWay = 2;
    /**
     * Holds the order returned by orderPay. While it is non-null, submit skips the post and pays
     * this order again.
     */
    private OrderMsg orderMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j1_sbd_recreation_buy_goods);
        ButterKnife.bind(this);
        // Both extras are required. If either is missing, the screen toasts and closes before any
        // request is sent.
        if (getIntent().hasExtra("goods") && getIntent().hasExtra("sellerUid")) {
            goods = getIntent().getParcelableExtra("goods");
            sellerUid = getIntent().getStringExtra("sellerUid");
        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Opening the bind-phone screen here does not stop loading, because the three requests
        // below still run.
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
        }
        // These calls do not wait for each other, so their responses can land in any order. Each
        // one writes only its own fields and views.
        getGoodsDetail();
        getDefaultAddress();
        getZhimaMoney();
    }

    /**
     * Fills the item views from goods and returns with nothing drawn if the server object has no
     * id. The totals use the quantity currently shown in tvNumber, so a reload after a retry keeps
     * the chosen count.
     */
    final void initView() {
        if (goods == null || goods.getId() == null) {
            return;
        }
        tvSellerName.setText(goods.getSeller_name());
        List<Goods.PictureBean> pictureBeans = goods.getPicture();
        if (pictureBeans != null && pictureBeans.size() > 0) {
            Glide.with(mContext).load(pictureBeans.get(0).getUrllarge()).into(ivHead);
        }
        tvTitleName.setText(goods.getTitles());
        tvUseTime.setText(goods.getUse_time());
        tvPromotionPrice.setText(goods.getPromotion_price());
        tvPriceOld.setText(goods.getPrice());
        tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvDiscountQuan.setText(String.format("%s折", goods.getDiscount()));
        tvNumLeft.setText(goods.getStock());
        // Uses plain double multiplication, e.g. 9.9 with quantity 1 gives "￥9.9提交订单". The label
        // differs from updatePriceView's "支付" form until the quantity changes.
        tvSave.setText("￥" + (Double.parseDouble(goods.getPromotionPriceTrade()) * Integer.parseInt(tvNumber.getText().toString())) + "提交订单");

        tvPriceOldCount.setText(String.format("原价:￥%s", goods.getPriceTrade()));
        tvPriceOldCount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvPricePay.setText(String.format("￥%s", Double.parseDouble(goods.getPromotionPriceTrade()) * Integer.parseInt(tvNumber.getText().toString())));
        tvPriceNew.setText(String.format("￥%s", goods.getPromotionPriceTrade()));
        tvDiscountPrice.setText(String.format("%s折", goods.getDiscountTrade()));
    }

    /**
     * Sends the id from whatever goods currently holds. On an accepted response it swaps in the
     * full object and redraws. Otherwise it asks the user to retry, which calls this method again,
     * or to cancel, which closes the screen.
     */
    final void getGoodsDetail() {
        RequestParams params = new RequestParams();
        params.put("id", goods.getId());
        SpiderAsyncHttpClient.post("/f1/f1D/getGoodsDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    goods = response.getResponseObject(Goods.class);
                    initView();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    new AlertDialog.Builder(mContext)
                            .setMessage("重新获取数据")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                getGoodsDetail();
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).show();
                }
            }
        });
    }

    /**
     * The guards run in order: phone binding, cached order, positive price, balance for pay way 3,
     * then a loaded contact. Only when all pass is orderPay posted.
     */
    private void submit() {
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
            return;
        }
        // Once an order has been created, a second tap reuses the stored orderMsg for payment
        // instead of posting orderPay again. Quantity or pay-way changes clear it, so they are
        // sent in a new order.
        if (orderMsg != null) {
            goPay(JSON.toJSONString(orderMsg));
            return;
        }
        // BigDecimal.valueOf goes through the double's decimal string, so 9.9 times 3 yields 29.7
        // rather than the 29.700000000000003 of raw double math. The same value is sent as price.
        double price = BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(Integer.parseInt(tvNumber.getText().toString()))).doubleValue();
        // Catches a zero or negative unit price and a price text that parsed to zero.
        if (price <= 0) {
            Toast.makeText(mContext, "当前订单价格存在风险，请确认无误后再提交", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mPayWay == 3) {
            // This compares against the last fetched balance. If the balance request has not
            // answered yet, mBalance is 0 and any order is refused here.
            if (price > mBalance) {
                Toasty.info(mContext, "余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (mLinkman == null) {
            Toast.makeText(mContext, "未获取到联系人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("seller_id", sellerUid);
        params.put("goods_id", goods.getId());
        // The order type is always sent as "1" from this screen.
        params.put("type", "1");
        params.put("goods_num", tvNumber.getText().toString());
        params.put("contact", mLinkman.getId());
        // The total is worked out on the device from the displayed quantity and the item's
        // promotion price.
        params.put("price", String.valueOf(price));
        params.put("pay_type", String.valueOf(mPayWay));// 1支付宝 2微信 3余额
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
                // Callbacks can arrive after the activity is gone, so they return before touching
                // toasts or fields.
                if (mContext.isDestroyed()) return;
                Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    JSONObject jsonObject = response.getObject();
                    // The order is stored before goPay, so a second tap on submit reuses the same
                    // order_sn instead of creating another order.
                    orderMsg = new OrderMsg(jsonObject.getString("order_sn"), jsonObject.getString("pay_type"), jsonObject.getString("total_amount"), jsonObject.getString("subject"));
                    goPay(JSON.toJSONString(orderMsg));
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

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
        // Loads the user's default contact. A response that is not okData leaves mLinkman as it
        // was, so submit keeps blocking until a contact is picked.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/f1D/getDefaultContact", params, new TextHttpResponseHandler() {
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
                if (mContext.isDestroyed()) return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    // Name and phone are separated by two tab characters. The same format is used
                    // when a contact comes back from the picker.
                    tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                }
            }
        });
    }

    /**
     * 获取余额
     */
    private void getZhimaMoney() {
        // Fetches the account balance that gates pay way 3. The value is read from the "money" key
        // of the response content.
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
                Response response = new Response(responseString);
                if (response.okData()) {
                    mBalance = JSON.parseObject(response.getContentString()).getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "余额" + mBalance);
                    // Both the zhima tile and the game-currency tile show the same balance text,
                    // because both select pay way 3.
                    tvZhima.setText(String.format("余额支付\n%s", mBalance));
                    tvBalance.setText(String.format("余额支付\n%s", mBalance));
                }
            }
        });
    }

    /**
     * Clears the cached order so that the next submit posts a fresh one with the new pay type. It
     * also greys out all four tiles and hides their check marks, and the caller then highlights
     * the chosen one.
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
        // Request code 77 matches the contact picker started from rl_order_name_phone. The result
        // is used only when it is RESULT_OK and carries a "linkman" extra.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
            }
        }
    }

    /**
     * Parses the shown quantity before checking which view was clicked, so every click needs
     * tvNumber to hold an integer.
     */
    @OnClick({R.id.tv_minus, R.id.tv_add, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_game_currency, R.id.tv_save, R.id.left_icon, R.id.rl_order_name_phone})
    public void onViewClicked(View view) {
        int num = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_minus:
                // The quantity never drops below 1. At 1, a minus tap only toasts.
                if (num <= 1) {
                    Toast.makeText(mContext, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                --num;
                updatePriceView(num);
                break;
            case R.id.tv_add:
                // The quantity cannot grow once it reaches or exceeds stock, and the stock text
                // must parse as an int or the click throws.
                if (num >= Integer.parseInt(goods.getStock())) {
                    Toast.makeText(mContext, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    return;
                }
                ++num;
                updatePriceView(num);
                break;
            case R.id.rl_zhima:
                // This tile shares code 3 with rl_game_currency. While either is selected, a tap
                // on the other returns here and the highlight stays on the first.
                if (mPayWay == 3) return;
                resetSelectPay();
                mPayWay = 3;
                rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhima.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_weixin:
                if (mPayWay == 2) return;
                resetSelectPay();
                mPayWay = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                if (mPayWay == 1) return;
                resetSelectPay();
                mPayWay = 1;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_game_currency:
                if (mPayWay == 3) return;
                resetSelectPay();
                mPayWay = 3;
                rlGameCurrency.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedGameCurrency.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_order_name_phone:
                // The result returns through onActivityResult with request code 77.
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * This keeps the count, the submit label and the pay total consistent for the new quantity.
     * For example, a price of 9.9 with num 2 displays "￥19.8".
     */
    private void updatePriceView(int num) {
        // Clearing orderMsg here means the next submit posts a new order carrying the new
        // goods_num and price.
        orderMsg = null;
        tvNumber.setText(String.valueOf(num));
        // The submit label and the pay total use the same BigDecimal product as submit, so the
        // shown figure matches the price sent.
        tvSave.setText(String.format("支付￥%s", BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(num)).doubleValue()));
        tvPricePay.setText(String.format("￥%s", BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(num)).doubleValue()));
    }

    private void goBindPhone() {
        // Called from onCreate and from submit. submit returns right after it, while onCreate
        // carries on loading the screen.
        Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(mContext, BindPhoneDialogActivity.class));
    }
}
