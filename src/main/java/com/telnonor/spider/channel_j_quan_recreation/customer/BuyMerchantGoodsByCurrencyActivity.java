/*
 * Shows one merchant goods item that is bought with an in-app bean balance, lets the user choose a
 * quantity and a contact, submits the order and then opens a payment sheet. onCreate reads the
 * goods and seller id from the intent, then starts three independent POST requests that fill the
 * goods detail, the default contact (mLinkman) and the balance (gameCurrency). The quantity lives
 * only as the text of tvNumber, and every price shown or sent is the goods' unit gameCurrency
 * times that number. submit checks its inputs, posts the order, caches the returned orderMsg and
 * hands it to goPay, whose success callback leads to goPaySuccess. A quantity change drops the
 * cached order, so the next submit creates a new one.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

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
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.widget.IconFontTextView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class BuyMerchantGoodsByCurrencyActivity extends BaseActivity {
    private static final String TAG = "BuyMerchantGoodsByCurre";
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
    @BindView(R.id.iv_head)
    ImageView ivHead;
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
     * Starts as the parcel from the intent, whose id is used for the detail request, and is then
     * replaced by the server copy in getGoodsDetail.
     */
    Goods goods;
    private String sellerUid;
    /**
     * Set by the default-contact response or by the contact picked in onActivityResult; submit
     * refuses to post while it is null.
     */
    private GuideOrderLinkman mLinkman;

    /**
     * Whole-number balance; it stays 0 until getGameCurreny succeeds, so until then submit rejects
     * any positive price when mPayWay is 4.
     */
    private int gameCurrency;
    /**
     * Set after a successful orderPay response and reused by submit; updatePriceView resets it to
     * null.
     */
    private OrderMsg orderMsg;
    /**
     * Sent as pay_type in the order request and compared with the pay_type the server returns, in
     * goPay.
     */
    private int mPayWay = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j1_sbd_recreation_buy_goods_by_currency);
        ButterKnife.bind(this);
        // Both extras are required, and the return matters: without it getGoodsDetail would read
        // goods.getId() on a null goods.
        if (getIntent().hasExtra("goods") && getIntent().hasExtra("sellerUid")) {
            goods = getIntent().getParcelableExtra("goods");
            sellerUid = getIntent().getStringExtra("sellerUid");
        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // When isBindPhone returns true the bind screen is opened, but loading continues here;
        // submit repeats the same check and stops there.
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
        }
        // The three requests run in parallel with no guaranteed order, and each onFinish dismisses
        // the progress dialog, although only the detail request shows it.
        getGoodsDetail();
        getDefaultAddress();
        getGameCurreny();
    }

    /**
     * Leaves every view untouched when goods or its seller name is null, for example after a
     * server copy without a seller name.
     */
    final void initView() {
        if (goods == null) {
            return;
        }
        if (goods.getSeller_name() == null) {
            return;
        }

        tvSellerName.setText(goods.getSeller_name());
        List<Goods.PictureBean> picture = goods.getPicture();
        if (picture != null && picture.size() > 0) {
            Glide.with(mContext).load(picture.get(0).getUrllarge()).into(ivHead);
        }
        tvTitleName.setText(goods.getTitles());
        tvUseTime.setText(goods.getUse_time());
        tvPromotionPrice.setText(goods.getPromotion_price());
        tvPriceOld.setText(goods.getPrice());
        // setPaintFlags replaces the existing flags, so anti-aliasing is set again next to the
        // strike-through.
        tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvNumLeft.setText(goods.getStock());
        tvDiscountQuan.setText(String.format("%s折", goods.getDiscount()));

        //根据当前可以购买多少来显示
        String sbdString;
        // Integer.parseInt throws on non-integer text in tvNumber; with a unit price "2.5" and
        // quantity "3" the result is 7.5, shown as "7.5".
        sbdString = String.valueOf(Double.parseDouble(goods.getGameCurrency()) * Integer.parseInt(tvNumber.getText().toString()));
        sbdString = NumberUtils.subZeroAndDot(sbdString);

        tvPricePay.setText(String.format("%s多多豆", sbdString));
        tvSave.setText(String.format("%s多多豆  提交", sbdString));
    }

    /**
     * 获取商品详情
     */
    final void getGoodsDetail() {
        // A retry from the error dialog below calls this method again and so sends a fresh request
        // with the same id.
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

            // A transport failure shows nothing and leaves the views unfilled; onFinish still
            // dismisses the progress dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response can arrive after the activity is closed; showing toasts or dialogs
                // on a destroyed activity would fail.
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Later stock and price reads in onViewClicked, submit and updatePriceView use
                    // these server values.
                    goods = response.getResponseObject(Goods.class);
                    initView();

                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // Confirm retries the request and cancel closes the screen, so the user cannot
                    // stay on a page without goods data.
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

    /**
     * Checks run in order: phone binding, cached order, price, balance, contact; only when all
     * pass is a new order posted.
     */
    private void submit() {
        if (NumberUtils.isBindPhone(mContext)) {
            goBindPhone();
            return;
        }
        // Pressing submit again after closing the payment sheet reopens payment for the same order
        // instead of creating a second order.
        if (orderMsg != null) {
            goPay(JSON.toJSONString(orderMsg));
            return;
        }
        double pay_integral;
        // Example: unit "2.5" times quantity 4 gives 10.0; with a balance of 9 the balance check
        // below rejects it.
        pay_integral = Double.parseDouble(goods.getGameCurrency()) * Integer.parseInt(tvNumber.getText().toString());
        if (pay_integral <= 0f) {
            Toast.makeText(mContext, "当前订单价格存在风险，请确认无误后再提交", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mPayWay == 4 && pay_integral > gameCurrency) {
            Toasty.info(mContext, "多多豆余额不足,无法兑换", Toast.LENGTH_SHORT).show();
            return;
        }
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
        // Sent as String.valueOf(double), so a price of 10 goes out as "10.0", unlike the trimmed
        // text on screen.
        params.put("price", String.valueOf(pay_integral));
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
                    // The cached order keeps only these four response fields; goPay reads pay_type
                    // and total_amount from it.
                    orderMsg = new OrderMsg(object.getString("order_sn"),
                            object.getString("pay_type"),
                            object.getString("total_amount"),
                            object.getString("subject"));
                    goPay(JSON.toJSONString(orderMsg));
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();//用户已支付成功
        pageJumpUtil.jumpToConsumptionOrders(mContext);
        finish();
    }

    /**
     * 获取默认联系人
     */
    private void getDefaultAddress() {
        // There is no onStart, so no dialog is shown here; on failure or a non-ok response
        // mLinkman stays null until the user picks a contact.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/f1/f1D/getDefaultContact", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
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
                if (response.okData()) {
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    if (mLinkman != null) {
                        // Name and phone are shown separated by two tab characters, the same
                        // format onActivityResult uses.
                        tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                    }
                }
            }
        });
    }

    /**
     * 获取多多豆
     */
    private void getGameCurreny() {
        // Only "money" from the response content is read; a failed request leaves gameCurrency at
        // its previous value.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getMoney", params, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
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
                if (response.okData()) {
                    double v_gameCurreny = JSON.parseObject(response.getContentString()).getDouble("money");
                    // Multiplying and then dividing by 100 before the cast keeps the value, so the
                    // cast drops the fraction: 12.5 becomes 1250.0, then 12.5, then 12.
                    gameCurrency = (int) (v_gameCurreny * 100 / 100);

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 77 matches the contact picker started in onViewClicked; a picked contact
        // replaces the default one.
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(String.format("%s\t\t%s", mLinkman.getName(), mLinkman.getPhone()));
                LogUtil.dTag(TAG, mLinkman.toString());
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_save, R.id.tv_add, R.id.tv_minus, R.id.rl_order_name_phone})
    public void onViewClicked(View view) {
        // The quantity is parsed for every click, including back and submit, before the switch
        // picks the branch.
        int number = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_add:
                // Blocks once the count reaches or exceeds the stock, so a stock of 0 keeps the
                // count at 1.
                if (number >= Integer.parseInt(goods.getStock())) {
                    Toast.makeText(mContext, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    return;
                }
                number++;
                updatePriceView(number);
                break;
            case R.id.tv_minus:
                // Quantity 1 is the minimum, so tv_minus never takes the count below 1.
                if (number <= 1) {
                    Toast.makeText(mContext, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                number--;
                updatePriceView(number);
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.rl_order_name_phone:
                // The result comes back through onActivityResult under the same request code 77.
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
        }
    }

    private void updatePriceView(int number) {
        // Drops the cached order because its amount was for the old quantity; the next submit
        // posts a new order.
        orderMsg = null;
        tvNumber.setText(String.valueOf(number));
        //根据当前可以购买多少来显示
        String sbdString;
        // Like initView this parses the unit price as a double, so a decimal price such as "2.5"
        // is accepted, and subZeroAndDot trims a trailing ".0".
        sbdString = String.valueOf(Double.parseDouble(goods.getGameCurrency()) * number);
        sbdString = NumberUtils.subZeroAndDot(sbdString);
        tvSave.setText(String.format("%s 多多豆 \t\t提交", sbdString));
        tvPricePay.setText(String.format("%s 多多豆", sbdString));
    }

    /**
     * Opens the bind screen with startActivity, so no result comes back; each caller decides
     * whether to continue.
     */
    private void goBindPhone() {
        Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(mContext, BindPhoneDialogActivity.class);
        startActivity(intent);
    }

    /**
     * 订单支付方式与当前支付方式一致时弹出支付界面
     */
    @Override
    protected void goPay(String orderMsgJson) {

        LogUtil.dTag("Pay", "orderMsg==" + orderMsgJson);
        JSONObject object = JSON.parseObject(orderMsgJson);
        // The sheet opens only when the returned pay_type equals mPayWay as a string, for example
        // "4" against 4; otherwise nothing visible happens.
        if (object.getString("pay_type").equals(String.valueOf(mPayWay))) {
            Bundle bundle = new Bundle();
            // The label shows total_amount as the server returned it, not the locally computed
            // price.
            bundle.putString("extra_content", "支付：" + object.getString("total_amount") + "多多豆");
            bundle.putString("extra_order_msg", orderMsgJson);
            PayFragment payFragment = new PayFragment();
            payFragment.setArguments(bundle);
            // payFailure does nothing, so orderMsg stays cached and the next submit reopens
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
