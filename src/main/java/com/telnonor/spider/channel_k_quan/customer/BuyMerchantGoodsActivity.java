/*
 * Lets the customer buy one merchant goods item: onCreate reads the goods parcel and seller id
 * from the intent, then starts three separate POSTs for the goods detail, the default contact and
 * the account balance, and each callback fills fields and views. The customer then sets the
 * quantity and payment way. submit posts the order, caches the returned OrderMsg and hands it to
 * goPay from BaseActivity. A quantity or payment-way change clears the cached orderMsg, so the
 * next submit creates a new order; otherwise a repeated submit goes straight back to payment with
 * the same order. When BaseActivity reports a successful payment, goPaySuccess opens the
 * consumption order list and closes this screen.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.app.Activity;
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

/**
 * Space    : K-客户端
 * Apply    : K券
 * Function : 商家商品 购买
 */
public class BuyMerchantGoodsActivity extends BaseActivity {

    /**
     * Tag used with both Log.d and LogUtil.dTag in this activity.
     */
    private static final String TAG = "BuyMerchantGoodsActivit";

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_order_name_phone)
    RelativeLayout rlOrderNamePhone;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.iv_head)
    ImageView ivHead;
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
    @BindView(R.id.tv_balance)
    TextView tvBalance;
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
    @BindView(R.id.tv_price_discount)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_price_new)
    TextView tvPriceNew;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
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
    @BindView(R.id.view_03)
    View view03;
    @BindView(R.id.view_04)
    View view04;

    /**
     * Seller id taken from the intent and sent as seller_id when the order is placed.
     */
    private String sellerUid;

    /**
     * Payment code sent as pay_type (1, 2 or 3, as the resetSelectPay comment lists); it starts at
     * 2, so a tap on rl_weixin does nothing until another option has been chosen.
     */
    private int mPayWay = 2;
    /**
     * Contact for the order, set either by the default-contact request or by the picker result in
     * onActivityResult; submit refuses to run while it is null.
     */
    private GuideOrderLinkman mLinkman;
    /**
     * First holds the parcel from the intent, then is replaced whole by the server's detail in
     * getGoodsDetail.
     */
    Goods goods;
    /**
     * Order returned by the last successful orderPay call; while non-null, submit skips the
     * network and pays this order again.
     */
    private OrderMsg orderMsg;
    /**
     * Balance from getMoney; it is only displayed and is not read by submit.
     */
    private double mBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_food_buy_goods);
        ButterKnife.bind(this);

        // 获取数据
        if(!getIntent().hasExtra("goods") || !getIntent().hasExtra("sellerUid")){
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }else {
            goods = getIntent().getParcelableExtra("goods");
            sellerUid = getIntent().getStringExtra("sellerUid");
        }


        // 判断是否绑定手机
        boolean bindPhone = NumberUtils.isBindPhone(mContext);
        // goBindPhone runs when NumberUtils.isBindPhone returns true; it only starts another
        // activity, so the loading below still happens.
        if(bindPhone){
            goBindPhone();
        }


        // 返回商品详情
        getGoodsDetail();

        // 返回默认地址
        getDefaultAddress();

        // 返回芝麻余额
        getZhimaMoney();
    }


    /**
     * 初始化 View
     */
    final void initView(){

        // Skips rendering until goods with an id is present, for example when the server's object
        // has no id.
        if(goods == null || goods.getId() == null){
            return;
        }

        tvSellerName.setText(goods.getSeller_name());

        List<Goods.PictureBean> picture = goods.getPicture();
        if(picture != null && picture.size() > 0){
            // Only the first picture's large URL is shown.
            Glide.with(mContext).load(picture.get(0).getUrllarge()).into(ivHead);
        }
        tvTitleName.setText(goods.getTitles());
        // 使用时间
        tvUseTime.setText(goods.getUse_time());
        tvPromotionPrice.setText(goods.getPromotion_price());
        tvPriceOld.setText(goods.getPrice());
        tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        tvDiscountQuan.setText(String.format("%s折", goods.getDiscount()));

        // 余量
        tvNumLeft.setText(goods.getStock());
        // 提交按钮显示总价
        String s = "￥" + Double.parseDouble(goods.getPromotionPriceTrade()) * Integer.parseInt(tvNumber
                .getText().toString()) + "提交订单";
        tvSave.setText(s);

        tvPriceOldCount.setText(String.format("原价:￥%s", goods.getPriceTrade()));
        tvPriceOldCount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);
        double count = Double.parseDouble(goods.getPromotionPriceTrade()) * Integer.parseInt(tvNumber
                .getText().toString());
        // Same price-times-quantity product as the submit button text.
        tvPricePay.setText(String.format("￥%s", count));
        tvPriceNew.setText(String.format("￥%s", goods.getPromotionPriceTrade()));
        tvDiscountPrice.setText(String.format("%s折", goods.getDiscountTrade()));

    }

    /**
     * 获取商品详情
     */
    final void getGoodsDetail(){
        // Uses the id of the current goods (the intent parcel on the first call); a successful
        // reply replaces goods and re-renders through initView.
        RequestParams params = new RequestParams();
        params.put("id", goods.getId());
        SpiderAsyncHttpClient.post("/e1/E1D/getGoodsDetail", params,new TextHttpResponseHandler(){
            @Override
            public void onStart(){
                showProgressDialog();
            }

            @Override
            public void onFinish(){
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s){
                // Ignores the reply once the activity is destroyed, so no views of a closed screen
                // are touched.
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(s);
                if(response.okData()){
                    goods = response.getResponseObject(Goods.class);
                    initView();
                }else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // A server-side error offers a retry, which calls getGoodsDetail again with
                    // the same id, or a cancel that closes the screen.
                    new AlertDialog.Builder(mContext).setMessage("重新获取数据")
                            .setPositiveButton("确定", (dialogInterface, i1) -> {
                                dialogInterface.dismiss();
                                getGoodsDetail();
                            }).setNegativeButton("取消", (dialogInterface, i12) -> {
                        dialogInterface.dismiss();
                        finish();
                    }).show();
                }
            }

            // A transport failure leaves the screen unchanged; only onFinish runs and dismisses
            // the dialog.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable){

            }
        });
    }

    /**
     * 提交订单
     */
    private void submit(){

        // 订单已提交时直接去支付
        if(orderMsg != null){
            goPay(JSON.toJSONString(orderMsg));
            return;
        }

        // BigDecimal.valueOf works on the decimal form of the price, so 0.1 times 3 gives 0.3
        // rather than the 0.30000000000000004 of plain double multiplication.
        double count = BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(Integer.parseInt(tvNumber
                .getText().toString()))).doubleValue();

        // No request is sent without a contact; the user must wait for the default contact or pick
        // one.
        if (mLinkman == null) {
            Toast.makeText(mContext, "未获取到联系人信息", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("seller_id", sellerUid);
        params.put("goods_id", goods.getId());
        // Sent as the fixed value "1" on every order from this screen.
        params.put("type", "1");
        params.put("goods_num", tvNumber.getText().toString());
        params.put("contact", mLinkman.getId());
        // The price goes out as String.valueOf of a double, e.g. 25.0 becomes "25.0".
        params.put("price", String.valueOf(count));
        params.put("pay_type", String.valueOf(mPayWay));
        LogUtil.dTag("BuyMerchantGoods", "提交订单==" + params.toString());
        SpiderAsyncHttpClient.post("/e1/E1D/orderPay", params,new TextHttpResponseHandler(){
            @Override
            public void onStart(){
                showProgressDialog("支付中...");
            }

            @Override
            public void onFinish(){
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable){
                if (mContext.isDestroyed()) {
                    return;
                }
                Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s){
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(s);
                // 成功
                if(response.okData()){
                    Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                    // The order_sn, pay_type, total_amount and subject fields build the OrderMsg,
                    // which is kept for later submits and passed to goPay as a JSON string.
                    JSONObject jsonObject = response.getObject();
                    orderMsg = new OrderMsg(jsonObject.getString("order_sn"),
                            jsonObject.getString("pay_type"),
                            jsonObject.getString("total_amount"),
                            jsonObject.getString("subject"));
                    goPay(JSON.toJSONString(orderMsg));
                }else {
                    // 失败
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called through BaseActivity after payment succeeds; finishing after opening the order list
     * keeps Back from returning to this paid form.
     */
    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        startActivity(new Intent(mContext, ConsumptionOrdersActivity.class));
        finish();
    }


    /**
     * 返回默认地址
     */
    private void getDefaultAddress(){

        // Loads the user's default contact; on failure or a non-ok reply mLinkman stays null, so
        // submit stays blocked until a contact is picked.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1D/getDefaultContact", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Dismisses the shared progress dialog that getGoodsDetail shows; this request
                // shows none of its own.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(content);
                // 成功
                if (response.okData()) {
                    // This contact can later be replaced by a choice returned from
                    // BuySelectAddressActivity.
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                }
            }
        });
    }

    /**
     * 余额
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
            public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
                if (mContext.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(content);
                if (response.okData()) {
                    // The money field is read from the reply's content string; fastjson's
                    // getDoubleValue yields 0 when the key is absent.
                    mBalance = JSON.parseObject(response.getContentString()).getDoubleValue("money");
                    Log.d(TAG, "余额" + mBalance);
                    // Both labels get the same text, e.g. a balance of 12.5 shows "余额支付" and then
                    // "12.5" on the next line.
                    tvZhima.setText(String.format("余额支付\n%s", mBalance));
                    tvBalance.setText(String.format("余额支付\n%s", mBalance));
                }
            }
        });
    }



    /**
     * 重置支付方式选中状态（1 支付宝，2 微信，3 余额）
     */
    private void resetSelectPay() {
        // Clearing orderMsg forces a new order for the new payment way; the four options are then
        // greyed out and unticked, and the caller highlights the chosen one.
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
        if (resultCode == Activity.RESULT_OK) {
            // 77 matches the request code used when the contact row is tapped; the result must
            // carry a "linkman" extra to change the contact.
            if (requestCode == 77) {
                if (data.hasExtra("linkman")) {
                    mLinkman = data.getParcelableExtra("linkman");
                    tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                    LogUtil.dTag(TAG, mLinkman.toString());
                }
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.rl_order_name_phone, R.id.tv_minus, R.id.tv_add, R.id.rl_zhima,
            R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_game_currency, R.id.tv_save})
    public void onViewClicked(View view) {
        // Parsed before the switch for every click, including Back and the payment rows, so
        // tvNumber must always hold integer text.
        int num = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_zhima: // 余额支付
                // An already selected way returns early, so resetSelectPay does not throw away a
                // cached order.
                if (mPayWay == 3) {
                    return;
                }
                resetSelectPay();
                mPayWay = 3;
                rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhima.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_weixin: // 微信
                if (mPayWay == 2) {
                    return;
                }
                resetSelectPay();
                mPayWay = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao: // 支付宝
                if (mPayWay == 1) {
                    return;
                }
                resetSelectPay();
                mPayWay = 1;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_game_currency: // 游戏币
                if (mPayWay == 3) {
                    return;
                }
                resetSelectPay();
                mPayWay = 3;
                rlGameCurrency.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedGameCurrency.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_order_name_phone:
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.tv_add:
                // The upper bound is the stock parsed as an int; with stock "5" and quantity 5 the
                // tap only shows the toast.
                if (num >= Integer.parseInt(goods.getStock())) {
                    Toast.makeText(mContext, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    return;
                }
                num++;
                updatePriceView(num);
                break;
            case R.id.tv_minus:
                // Quantity never drops below 1.
                if (num <= 1) {
                    Toast.makeText(mContext, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                num--;
                updatePriceView(num);
                break;
        }
    }

    /**
     * Clears the cached order because the total changed, then writes the new quantity and total to
     * both price views, e.g. 12.5 times 3 shows "支付￥37.5".
     */
    private void updatePriceView(int num) {
        orderMsg = null;
        tvNumber.setText(String.valueOf(num));
        tvSave.setText(String.format("支付￥%s", BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(num)).doubleValue()));
        tvPricePay.setText(String.format("￥%s", BigDecimal.valueOf(Double.parseDouble(goods.getPromotionPriceTrade())).multiply(BigDecimal.valueOf(num)).doubleValue()));
    }

    /**
     * Shows a notice, then opens BindPhoneDialogActivity on top of this screen without waiting for
     * a result.
     */
    private void goBindPhone() {
        Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(mContext, BindPhoneDialogActivity.class);
        startActivity(intent);
    }
}
