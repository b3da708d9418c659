/*
 * Runs a checkout screen for one voucher or goods item. It shows the item passed in the launching
 * Intent and lets the user change the quantity, contact and pay way before posting the order. On
 * open it picks server paths from two Intent ints, loads the default contact and then, chained
 * from that request's finish, the user's balance. The submit button first asks UserService about
 * the phone and pay password, and its callback calls submit(). submit() either hands an order to
 * goToPayCash or, for balance pay, asks for the pay password through PayFragment before posting.
 * orderMsg, mPayWay, mLinkman and myBalance are the state these steps share.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdAndPhoneBindActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdUpdateConfirmActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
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

public class CreateOrderByMoneyActivity extends BaseActivity {
    private static final String TAG = "CreateOrderByMoneyActivity";
    private MyVoucherBean myVoucherBean;
    /**
     * The defaults are the categoryType 1 goods paths; onCreate replaces them, and a categoryType
     * other than 1 or 2 keeps these.
     */
    private String urlDetail = "/e1/E1D/getGoodsDetail";
    private String urlPay = "/e1/E1D/orderPay";
    private String urlContact = "/e1/E1D/getDefaultContact";
    /**
     * Both ints come from Intent extras with default 1; productType 1 means goods, and any other
     * value takes the voucher detail path and hides tvOtherDes.
     */
    private int categoryType;
    private int productType;
    /**
     * Set from the default contact reply or from the BuySelectAddressActivity result; submit()
     * refuses to go on while it is null.
     */
    private GuideOrderLinkman mLinkman;
    /**
     * Stays 0 until getMoney() succeeds, so a balance order with any positive price is rejected
     * before that.
     */
    private double myBalance;
    private String remark;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.view_03)
    View view03;
    @BindView(R.id.view_04)
    View view04;
    @BindView(R.id.tvOtherDes)
    TextView tvOtherDes;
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
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_sbd_num_left)
    TextView tvNumLeft;
    @BindView(R.id.tvCreateOrderRemark)
    EditText tvCreateOrderRemark;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_price_discount)
    TextView tv_price_discount;
    @BindView(R.id.tv_price_old_count)
    TextView tv_price_old_count;
    @BindView(R.id.tv_price_new)
    TextView tv_price_new;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_selected_game_currency) ImageView ivSelectedGameCurrency;

    @BindView(R.id.rl_weixin) RelativeLayout rlWeixin;
    @BindView(R.id.rl_game_currency) RelativeLayout rlGameCurrency;

    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;

    @BindView(R.id.rl_order_name_phone) RelativeLayout rlOrderNamePhone;
    @BindView(R.id.tv_balance) TextView tvBalance;

    /**
     * Chooses both the highlighted row in resetSelectPay() and the pay_type sent to the server; 4
     * is the only value that needs the pay password and the balance check.
     */
    private int mPayWay = 2; //  1:支付宝  2:微信支付  4:游戏币支付
    /**
     * Order returned by the server for a cash pay way, kept so goToPayCash can be retried;
     * updatePriceView() sets it back to null.
     */
    private OrderMsg orderMsg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order_by_money);
        ButterKnife.bind(this);
        // Without the extra an empty bean is used, so the page shows blank fields instead of
        // failing on a null bean.
        if (getIntent().hasExtra("flag_my_voucher")) {
            myVoucherBean = (MyVoucherBean) getIntent().getSerializableExtra("flag_my_voucher");
        } else {
            myVoucherBean = new MyVoucherBean();
        }
        categoryType = getIntent().getIntExtra("category_type_flag", 1);
        productType = getIntent().getIntExtra("product_type_flag", 1);
        // For example, category 2 with product 2 gives /f1/F1D/getVoucherDetail, along with the
        // /f1 pay and contact paths.
        if (categoryType == 1) {
            if (productType == 1) {
                urlDetail = "/e1/E1D/getGoodsDetail";
            } else {
                urlDetail = "/e1/E1D/getVoucherDetail";
            }
            urlPay = "/e1/E1D/orderPay";
            urlContact = "/e1/E1D/getDefaultContact";
        } else if (categoryType == 2) {
            if (productType == 1) {
                urlDetail = "/f1/F1D/getGoodsDetail";
            } else {
                urlDetail = "/f1/F1D/getVoucherDetail";
            }
            urlPay = "/f1/F1D/orderPay";
            urlContact = "/f1/F1D/getDefaultContact";
        }

        // isBindPhone is true only when no phone is bound, so this check on open asks for the
        // binding and never reaches submit().
        if(NumberUtils.isBindPhone(mContext)) {
            userService.queryPhoneAndPwd(true);
        }
        // Must follow ButterKnife.bind() because it writes into the injected views; it also sets
        // the quantity text that later clicks parse.
        initView();

        // Starts the contact-then-balance request chain; one progress dialog spans both requests.
        getDefaultAddress();
    }

    private void initView() {
        if (myVoucherBean != null) {
            tvSellerName.setText(myVoucherBean.getSeller_name());
            // Both kinds load the same picture; only voucher products hide tvOtherDes.
            if (productType == 1) {
                Glide.with(mContext).load(myVoucherBean.getPicture()).into(ivHead);
            } else {
                Glide.with(mContext).load(myVoucherBean.getPicture()).into(ivHead);
                tvOtherDes.setVisibility(View.GONE);
            }
            tvTitleName.setText(myVoucherBean.getVoucher_name());
            tvUseTime.setText(myVoucherBean.getOver_time());
            tvPromotionPrice.setText("￥" + myVoucherBean.getPromotion_price());
            tvPriceOld.setText("￥" + myVoucherBean.getPrice());
            // Setting the flags replaces any paint flags already set, leaving strike-through and
            // anti-aliasing.
            tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvNumLeft.setText(myVoucherBean.getCount() + "");
            tvDiscountQuan.setText(String.format("%s折", myVoucherBean.getDiscountpoint()));

            tv_price_discount.setText(String.format("%s折",myVoucherBean.getSaleDiscount()));
            tv_price_old_count.setText(String.format("原价:￥%s", myVoucherBean.getCash()));
            tv_price_new.setText(String.format("￥ %s", myVoucherBean.getNeedmoney()));
            tvPricePay.setText(String.format("￥ %s",myVoucherBean.getNeedmoney()));

            // Resets the quantity to 1 and recomputes the totals, which also clears any stored
            // order.
            updatePriceView(1);
        }
    }


    /**
     * Posts the voucher id to urlDetail; a successful reply only re-renders from the bean already
     * held, since the body is read for okData() and getMsg() only.
     */
    private void getGoodsDetail() {
        RequestParams params = new RequestParams();
        params.put("id", myVoucherBean.getVoucher_id());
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
                // Skips UI work if the activity was destroyed while the request ran.
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    initView();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void submit() {
        // An order created by an earlier attempt is reused for cash pay ways, and only its pay
        // type is updated, so retrying does not create a second order; a quantity change clears
        // it. Balance pay always goes through a new request.
        if(orderMsg != null && mPayWay != 4) {
            orderMsg.setPay_type(mPayWay + "");
            goToPayCash(orderMsg);
            return;
        }
        // Quantity is read back from tvNumber, which updatePriceView() keeps in step. Example:
        // needmoney 12.5 and quantity 3 give 37.5; with pay way 4 and a balance of 30, the next
        // check stops with the low-balance toast.
        double price = myVoucherBean.getNeedmoney() * Integer.parseInt(tvNumber.getText().toString());
        // Zero or negative totals, as from an empty bean, stop here before any request is sent.
        if (price <= 0) {
            Toast.makeText(mContext, "当前订单价格存在风险，请确认无误后再提交", Toast.LENGTH_SHORT).show();
            return;
        }

        if(mPayWay == 4 && price > myBalance) {
            Toasty.info(mContext,"余额不足,请更换支付方式",Toast.LENGTH_SHORT).show();
            return;
        }

        if (mLinkman == null) {
            Toast.makeText(mContext, "未获取到联系人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The remark is stored in a field so the password-dialog path posts the text present when
        // submit ran.
        remark = tvCreateOrderRemark.getText().toString();
        if(mPayWay == 4) {
            checkPayPassword(price); //游戏币支付特殊
        } else {
            requestPayByMoney(price,"");
        }
    }

    /**
     * 请求支付
     */
    private void requestPayByMoney(final double price, String pay_password) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("id", myVoucherBean.getId());
        params.put("goods_num", tvNumber.getText().toString());
        params.put("contact", mLinkman.getId());
        params.put("remark", remark);
        params.put("price", String.valueOf(price));
        params.put("pay_type", String.valueOf(mPayWay));
        if (!TextUtils.isEmpty(pay_password)) {
            params.put("pay_password", pay_password);
        }

        SpiderAsyncHttpClient.post("/Communal/Order/userReserveQuanMakeOrder", params, new TextHttpResponseHandler() {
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
                // Same destroyed-activity guard as in the other handlers, so no toast is shown on
                // a finished screen.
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
                // Balance pay is settled by this request, so it goes straight to the success
                // screen. Cash ways store the returned order, fill in pay type, price and subject,
                // and hand it to goToPayCash.
                if (response.okData()) {
                    if(mPayWay == 4) {
                        //直接支付成功页面
                        Intent intent = new Intent(mContext,PaySuccessActivity.class);
                        intent.putExtra("type","pay_success");
                        startActivity(intent);
                        finish();
                    } else {
                        orderMsg = response.getResponseObject(OrderMsg.class);
                        orderMsg.setPay_type(mPayWay + "");
                        orderMsg.setPrice(price + "");
                        orderMsg.setSubject(myVoucherBean.getVoucher_name());
                        goToPayCash(orderMsg);
                    }
                } else {
                    showToastE(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        Intent intent = new Intent(mContext,PaySuccessActivity.class);
        intent.putExtra("type","pay_success");
        startActivity(intent);
        finish();
    }

    /**
     * 获取默认联系人
     */
    private void getDefaultAddress() {
        // Fetches the user's default contact from urlContact. onFinish runs after both success and
        // failure, so getMoney() always follows, and the dialog from onStart is left for
        // getMoney's callbacks to dismiss.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(urlContact, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                getMoney();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On a non-ok reply mLinkman keeps its old value, so the user must pick a contact
                // before submit() will go on.
                if (response.okData()) {
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                }
            }
        });
    }

    /**
     * 获取游戏币数量
     */
    private void getMoney() {
        // Reads the balance for the current user. The dialog is closed on both outcomes, and a
        // null bean leaves myBalance and tvBalance unchanged.
        new ReqDataApi<UserBalanceBean>().getRequestDataByUid("/communal/Communal/getMoneyInfo",
                ResearchCommon.getUserId(mContext), UserBalanceBean.class, new OnLoadDataListener<UserBalanceBean>() {
                    @Override
                    public void onLoadSuccess(UserBalanceBean userBalanceBean) {
                        dismissProgressDialog();
                        if(userBalanceBean != null) {
                            myBalance = userBalanceBean.getMoney();
                            tvBalance.setText("余额:"+myBalance);
                        }
                    }

                    @Override
                    public void onLoadFailed(String failedMsg) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 77 is the request code used when opening BuySelectAddressActivity, and this method acts
        // only on it. The chosen contact replaces mLinkman and the shown name and phone.
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                LogUtil.dTag(TAG, mLinkman.toString());
            }
        }
    }

    /**
     * Built as the activity is constructed, before onCreate, so both the check in onCreate and the
     * submit button can use it. Boolean.parseBoolean gives false for null or anything but "true",
     * so a missing PHONE or PWD key counts as not bound.
     */
    private UserService userService = new UserService(new UserService.CallBack() {
        @Override
        public void onCallBack(ArrayMap<String, String> resultArrayMap) {
            boolean isPhoneBind = Boolean.parseBoolean(resultArrayMap.get("PHONE"));
            boolean isPwdBind = Boolean.parseBoolean(resultArrayMap.get("PWD"));
            // The checks run in order: both missing opens the combined setup screen, a missing
            // phone opens phone binding, and a missing password blocks only balance pay. Only when
            // none applies is submit() called.
            if (!isPhoneBind && !isPwdBind) {
                Toasty.info(mContext, "为保障您的利益，请先绑定手机和设置支付密码", Toast.LENGTH_SHORT).show();
                startActivityForResult(PayPwdAndPhoneBindActivity.getIntent(mContext), 12);
                return;
            }
            if (!isPhoneBind) {
                Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(mContext, BindPhoneDialogActivity.class), 12);
                return;
            }
            if (!isPwdBind && mPayWay == 4) { //只有游戏币支付需要
                Toasty.info(mContext, "请先设置支付密码", Toast.LENGTH_SHORT).show();
                //跳转到修改支付密码页面
                startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(mContext, null, "null"), 12);
                return;
            }
            submit();
        }
    });

    /**
     * 刷新选择支付view
     */
    private void resetSelectPay() {
        // Every row is first reset to gray with its tick hidden, then only the row for mPayWay is
        // marked; a value other than 1, 2 or 4 leaves all rows unmarked.
        rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlGameCurrency.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);

        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);
        ivSelectedGameCurrency.setVisibility(View.GONE);

        if(mPayWay == 1) {
            //支付宝支付
            rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
            ivSelectedZhifubao.setVisibility(View.VISIBLE);
        } else if(mPayWay == 2) {
            //微信支付
            rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
            ivSelectedWeixin.setVisibility(View.VISIBLE);
        } else if(mPayWay == 4) {
            //游戏币支付
            rlGameCurrency.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
            ivSelectedGameCurrency.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_weixin,
            R.id.rl_zhifubao,
            R.id.rl_game_currency,
            R.id.rl_order_name_phone,
            R.id.left_icon, R.id.tv_save, R.id.tv_add, R.id.tv_minus})
    public void onViewClicked(View view) {
        // The quantity is parsed on every click, including clicks that ignore it, so tvNumber must
        // always hold an integer.
        int number = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_add:
                myVoucherBean.getCount();
                // getCount() is the upper bound, the same count shown in tvNumLeft: with count 5
                // and quantity 5 the add is refused.
                if (number >= myVoucherBean.getCount()) {
                    showToast("超过最大购买数量！");
                    return;
                }
                number += 1;
                updatePriceView(number);
                break;
            case R.id.tv_minus:
                // The quantity never goes below 1.
                if (number <= 1) {
                    showToast("购买数量不能小于1！");
                    return;
                }
                number -= 1;
                updatePriceView(number);
                break;
            case R.id.rl_order_name_phone:
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
            case R.id.tv_save:
                // Submit does not call submit() directly; it goes through the phone and password
                // check, whose callback does.
                userService.queryPhoneAndPwd(true);
                break;
            case R.id.rl_weixin:
                mPayWay = 2;
                resetSelectPay();
                break;
            case R.id.rl_zhifubao:
                mPayWay = 1;
                resetSelectPay();
                break;
            case R.id.rl_game_currency:
                mPayWay = 4;
                resetSelectPay();
                break;
        }
    }

    /**
     * Every quantity change drops orderMsg, so the next submit posts a fresh order for the new
     * total. Example: needmoney 8.0 and number 2 show ￥ 16.0 on both the submit button and
     * tvPricePay.
     */
    private void updatePriceView(int number) {
        orderMsg = null;
        tvNumber.setText(String.valueOf(number));
        double price = myVoucherBean.getNeedmoney() * number;
        tvSave.setText(String.format("￥ %s\t\t提交", price));
        tvPricePay.setText(String.format("￥ %s", price));
    }

    /**
     * 余额支付
     */
    protected void checkPayPassword(final double price) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_content", "支付：\u00a5" + price);
        bundle.putString("extra_order_msg", myVoucherBean.getVoucher_name() + "");
        bundle.putBoolean("extra_return_pwd", true);
        final PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        fragment.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                requestPayByMoney(price, result);
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "Pay");
    }

}
