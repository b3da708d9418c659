/*
 * Runs a checkout screen where one seller item or voucher is bought with 多多豆. onCreate picks an
 * endpoint set from the intent flags and starts three independent requests, which fill goodsBean,
 * mLinkman and gameCurrency as they return. The quantity buttons rewrite tvNumber and the shown
 * price. Tapping submit first checks phone binding and pay password through userService. Only when
 * both are set does submit check the price, balance and contact, then open a password sheet whose
 * input is posted with the order.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.PaySuccessActivity;
import com.telnonor.spider.channel_k_quan.customer.BuySelectAddressActivity;
import com.telnonor.spider.channel_l_sbd.common.BindPhoneDialogActivity;
import com.telnonor.spider.channel_l_sbd.common.OnLoadDataListener;
import com.telnonor.spider.channel_l_sbd.common.ReqDataApi;
import com.telnonor.spider.channel_l_sbd.common.UserService;
import com.telnonor.spider.channel_l_sbd.common.bean.UserBalanceBean;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.GoodsBean;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdAndPhoneBindActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdUpdateConfirmActivity;
import com.telnonor.spider.channel_l_sbd.utils.NumberUtils;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.utils.zhimapay.PayPwdView;
import com.telnonor.spider.widget.IconFontTextView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind runs.
 */
public class CreateOrderByGoldActivity extends BaseActivity {
    private static final String TAG = "CreateOrderByGoldActivity";
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_sbd_num_left)
    TextView tvNumLeft;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_order_name_phone)
    RelativeLayout rlOrderNamePhone;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.tv_quan_price_discount)
    TextView tvDiscountQuan;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tvOtherDes)
    TextView tvOtherDes;
    private OrderMsg orderMsg;
    private String goodsId;
    private String sellerUid;
    GoodsBean goodsBean;
    /**
     * These three paths are only defaults. onCreate reassigns them when category_type_flag is 1 or
     * 2, and any other value keeps these E1 goods paths.
     */
    private String urlDetail = "/e1/E1D/getGoodsDetail";   //卖家商品详情
    private String urlPay = "/e1/E1D/orderPay";   //提交订单
    private String urlContact = "/e1/E1D/getDefaultContact"; //获取默认收货地址

    private int productType;  //(购买的商品类型) 1:商品 2:优惠券
    private int categoryType;   //进入支付页面的类型  1：E1  2：F1
    /**
     * Stays 0 until getMoney succeeds. If that request fails, every positive price fails the
     * balance check in submit.
     */
    private int gameCurrency;   //用户多多豆

    private GuideOrderLinkman mLinkman;
    /**
     * Nothing in this class reassigns this, so the balance check in submit runs on every submit
     * and pay_type is always sent as "3".
     */
    private int mPayWay = 3;  //支付方式
    private UserService userService = new UserService(new UserService.CallBack() {
        @Override
        public void onCallBack(ArrayMap<String, String> map) {
            // Boolean.parseBoolean gives false for null or any text other than "true" in any case,
            // so a missing key counts as not set.
            boolean isSetPhone = Boolean.parseBoolean(map.get("PHONE")); // 是否绑定手机
            boolean isSetPwd = Boolean.parseBoolean(map.get("PWD")); //是否设置支付密码
            // Every prompt branch uses request code 12, and onActivityResult does not act on 12.
            // After binding, the user must tap submit again to reach submit().
            if (!isSetPhone && !isSetPwd) {
                Toasty.info(mContext, "为保障您的利益，请先绑定手机和设置支付密码", Toast.LENGTH_SHORT).show();
                startActivityForResult(PayPwdAndPhoneBindActivity.getIntent(mContext), 12);
            } else if (!isSetPhone) {
                Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, BindPhoneDialogActivity.class);
                startActivityForResult(intent, 12);
            } else if (!isSetPwd) {
                Toasty.info(mContext, "请先设置支付密码", Toast.LENGTH_SHORT).show();
                startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(mContext, null, "null"), 12);
            } else {
                submit();
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order_by_gold);
        ButterKnife.bind(this);

        // Both ids are needed to build the detail and pay requests. Without them the activity is
        // told to finish.
        if (getIntent().hasExtra("goodsId") && getIntent().hasExtra("sellerUid")) {
            goodsId = getIntent().getStringExtra("goodsId");
            sellerUid = getIntent().getStringExtra("sellerUid");
        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
        }

        categoryType = getIntent().getIntExtra("category_type_flag", 1);
        productType = getIntent().getIntExtra("product_type_flag", 1);

        // Example: category 2 with product 2 gives detail /f1/F1D/getVoucherDetail, pay
        // /f1/F1D/orderPay and contact /f1/F1D/getDefaultContact. Any productType other than 1
        // takes the voucher detail path.
        if (categoryType == 1) {
            if (productType == 1) {
                urlDetail = "/e1/E1D/getGoodsDetail";   //卖家商品详情
            } else {
                urlDetail = "/e1/E1D/getVoucherDetail";   //卖家商品详情
            }
            urlPay = "/e1/E1D/orderPay";   //提交订单
            urlContact = "/e1/E1D/getDefaultContact"; //获取默认收货地址
        } else if (categoryType == 2) {
            if (productType == 1) {
                urlDetail = "/f1/F1D/getGoodsDetail";   //卖家商品详情
            } else {
                urlDetail = "/f1/F1D/getVoucherDetail";   //卖家商品详情
            }
            urlPay = "/f1/F1D/orderPay";   //提交订单
            urlContact = "/f1/F1D/getDefaultContact"; //获取默认收货地址
        }


        // isBindPhone is true only when no phone is bound, so this check on open asks for the
        // binding and never reaches submit.
        if (NumberUtils.isBindPhone(mContext)) {
            userService.queryPhoneAndPwd(true);
        }

        // The three requests run independently and their callbacks may arrive in any order. submit
        // and initView each guard against the data they need being missing.
        getGoodsDetail();
        getDefaultAddress();
        getMoney();
    }

    final void initView() {

        // Called from the detail callback. A bean without a seller name is treated as unusable and
        // leaves the views at their layout values.
        if (goodsBean == null || goodsBean.getSeller_name() == null)
            return;
        tvSellerName.setText(goodsBean.getSeller_name());
        tvDiscountQuan.setText(String.format("%s折", goodsBean.getDiscount()));

        if (productType == 1) {
            tvOtherDes.setVisibility(View.VISIBLE);
            tvDiscountQuan.setVisibility(View.VISIBLE);
            // Goods show the first picture's small URL; vouchers use a single picUrl and hide the
            // discount and extra description views.
            List<GoodsBean.PictureBean> picture = goodsBean.getPicture();
            if (picture != null && picture.size() > 0)
                Glide.with(mContext).load(picture.get(0).getUrlsmall()).into(ivHead);
        } else {
            tvOtherDes.setVisibility(View.GONE);
            tvDiscountQuan.setVisibility(View.GONE);
            Glide.with(mContext).load(goodsBean.getPicUrl()).into(ivHead);
        }
        tvTitleName.setText(goodsBean.getTitles());
        tvUseTime.setText(goodsBean.getUse_time());
        tvPromotionPrice.setText("￥" + goodsBean.getPromotion_price());
        tvPriceOld.setText("￥" + goodsBean.getPrice());
        // This replaces the view's existing paint flags with strike-through plus anti-alias.
        tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvNumLeft.setText(goodsBean.getStock());
        // The initial total is the per-unit currency times whatever quantity tvNumber already
        // shows. Example: "12" × 2 = 24.0, which is passed to NumberUtils.subZeroAndDot before
        // display.
        String pay = NumberUtils.subZeroAndDot(Double.parseDouble(goodsBean.getGameCurrency()) * Integer.parseInt(tvNumber.getText().toString()) + "");
        tvPricePay.setText(String.format("%s多多豆", pay));
    }

    final void getGoodsDetail() {
        RequestParams params = new RequestParams();
        params.put("id", goodsId);
        SpiderAsyncHttpClient.post(urlDetail, params, new TextHttpResponseHandler() {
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
                // The response can arrive after the activity is gone; touching views or dialogs
                // then is skipped.
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    goodsBean = response.getResponseObject(GoodsBean.class);
                    initView();
                } else {

                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // A non-OK response offers a retry that re-runs this same request, or closes
                    // the screen on cancel.
                    new AlertDialog.Builder(mContext)
                            .setMessage("重新获取数据")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                getGoodsDetail();
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            })
                            .show();
                }

            }

        });
    }


    @OnClick({R.id.left_icon, R.id.rl_order_name_phone, R.id.tv_save, R.id.tv_minus, R.id.tv_add})
    public void onViewClicked(View view) {
        // The quantity is parsed on every click, including back and address, so tvNumber must
        // always hold an integer.
        int number = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_order_name_phone:
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
            case R.id.tv_save:
                // The actual order path starts in userService's callback, which calls submit only
                // when phone and password are both set.
                userService.queryPhoneAndPwd(true);
                break;
            case R.id.tv_add:
                // Adding stops once the count reaches or exceeds the stock parsed from the bean,
                // so the count never goes above stock through this button.
                if (goodsBean == null) {
                    return;
                }
                if (number >= Integer.parseInt(goodsBean.getStock())) {
                    Toast.makeText(mContext, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    return;
                }
                updatePriceView(number + 1);
                break;
            case R.id.tv_minus:
                // The count cannot drop below 1. Example: at 1, tapping minus shows a toast and
                // leaves 1.
                if (number <= 1) {
                    Toast.makeText(mContext, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                updatePriceView(number - 1);
                break;
        }
    }

    /**
     * 根据购买数量更新多多豆价格
     */
    private void updatePriceView(int number) {
        // Clearing orderMsg keeps submit's first branch from sending an order built for a
        // different quantity.
        orderMsg = null;
        tvNumber.setText(String.valueOf(number));
        // The cast drops any fraction. Example: "2.5" × 3 = 7.5 is shown as 7, while submit
        // computes 7.5 as a double.
        int pay = (int) (Double.parseDouble(goodsBean.getGameCurrency()) * number); // 多多豆
        tvSave.setText(String.format("%s 多多豆 \t\t提交", pay));
        tvPricePay.setText(String.format("%s 多多豆", pay));
    }

    private void submit() {
        // A cached order message skips every check below and goes straight to payment.
        if (orderMsg != null) {
            goPay(JSON.toJSONString(orderMsg));
            return;
        }
        if (goodsBean == null) {
            return;
        }

        // Example: "10" per unit × 3 = 30.0. With a balance of 25, the next check stops with the
        // insufficient-balance toast.
        double pricePay = Double.parseDouble(goodsBean.getGameCurrency()) * Integer.parseInt(tvNumber.getText().toString());
        if (pricePay <= 0.0) {
            Toast.makeText(mContext, "当前订单价格存在风险，请确认无误后再提交", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mPayWay == 3) {
            if (pricePay > gameCurrency) {
                Toasty.info(mContext, "多多豆余额不足,无法兑换", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // mLinkman comes from the default-contact request or from the address picker (request 77).
        // Without either, the order cannot be placed.
        if (mLinkman == null) {
            Toast.makeText(mContext, "未获取到联系人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        goPay(pricePay);
    }

    /**
     * Needs goodsBean and mLinkman to be non-null, which submit checks before goPay leads here.
     */
    private void requestPayByGold(double payPrice, final String pwd) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("seller_id", sellerUid);
        params.put("goods_id", goodsBean.getId());
        params.put("type", "1");
        // v_type mirrors productType: 1 sends "1", any other value sends "2".
        if (productType == 1) {
            params.put("v_type", "1");
        } else {
            params.put("v_type", "2");
        }
        params.put("goods_num", tvNumber.getText().toString());
        params.put("contact", mLinkman.getId());
        // String.valueOf on a double keeps a decimal part. For example, 30.0 is sent as "30.0".
        params.put("price", String.valueOf(payPrice));
        params.put("pay_type", String.valueOf(mPayWay));
        // 日志中不输出支付密码
        LogUtil.dTag("BuyMerchantGoods", "提交订单==" + params.toString());
        params.put("pay_password", pwd);
        SpiderAsyncHttpClient.post(urlPay, params, new TextHttpResponseHandler() {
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
                    // On success the screen is replaced by the shared success page, marked as an
                    // exchange.
                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                    intent.putExtra("type", "exchange_success");
                    startActivity(intent);
                    finish();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 获取默认收货地址
    private void getDefaultAddress() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(urlContact, params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // This request has no onStart, yet it dismisses the progress dialog when it ends.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (mContext.isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }

                Response response = new Response(responseString);
                // Only an OK response sets mLinkman. Otherwise it stays null until the user picks
                // an address.
                if (response.okData()) {
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                }
            }
        });
    }

    /**
     * 获取用户多多豆余额
     */
    private void getMoney() {
        new ReqDataApi<UserBalanceBean>().getRequestDataByUid("/communal/Communal/getMoneyInfo",
                ResearchCommon.getUserId(mContext), UserBalanceBean.class, new OnLoadDataListener<UserBalanceBean>() {
                    @Override
                    public void onLoadSuccess(UserBalanceBean responseData) {
                        if (responseData != null) {
                            // A null response leaves the previous balance, which starts at 0.
                            gameCurrency = responseData.getGold_coin();
                        }
                    }

                    @Override
                    public void onLoadFailed(String err) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful return from the address picker with a "linkman" extra replaces the
            // contact. Other results, including code 12, change nothing here.
            if (requestCode == 77 && data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                LogUtil.dTag(TAG, mLinkman.toString());
            }
        }
    }

    /**
     * Opens the password sheet. The display text joins the double directly, e.g. "支付：30.0多多豆".
     */
    protected void goPay(final double payPrice) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_content", "支付：" + payPrice + "多多豆");
        bundle.putString("extra_order_msg", "" + goodsBean.getTitles());
        // This flag asks the sheet to hand back the typed password. onInputFinish then posts the
        // order with the same payPrice captured here.
        bundle.putBoolean("extra_return_pwd", true);
        final PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        fragment.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                requestPayByGold(payPrice, result);
                // The sheet closes right after the request is started. Progress and result are
                // then shown by requestPayByGold's handler.
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "Pay");
    }


}
