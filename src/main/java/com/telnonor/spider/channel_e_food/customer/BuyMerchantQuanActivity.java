/*
 * Lets the customer buy a chosen quantity of one merchant coupon (Quan) and pay for it. onCreate
 * reads the goods and seller from the launching Intent and fills the views. It then starts two
 * background requests: one fills the default contact (mLinkman), the other the zhima balance
 * (mZhimaLi). Taps on the quantity buttons and pay-way rows update tvNumber, the price label on
 * tvSave and mPayWay, and clear any cached orderMsg. Tapping tv_save runs submit, which posts an
 * order, caches the returned OrderMsg and hands it to goPay; goPaySuccess then opens the order
 * list.
 */
package com.telnonor.spider.channel_e_food.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.telnonor.spider.channel_e_food.entity.Quan;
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
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.view_03)
    View view03;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;

    // 默认选中 微信
    private int mPayWay = 2;
    /**
     * Balance set by getZhimaMoney. It stays 0 until that request succeeds, so before then submit
     * rejects pay way 3 for any positive total.
     */
    private double mZhimaLi;
    /**
     * Contact sent as "contact" in the order. It is set by the default-contact request or by the
     * picker result, and submit refuses to post while it is null.
     */
    private GuideOrderLinkman mLinkman;
    private int selectCarLastPosition = 0;
    private String mSelectColor = "";
    private String mBuyType = "";
    private Quan goods;
    private String sellerUid;
    private String sellerName;
    /**
     * Order returned by the last successful post. While it is non-null, submit pays with it
     * instead of posting again; quantity and pay-way changes reset it to null.
     */
    private OrderMsg orderMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_food_buy_quan);
        ButterKnife.bind(this);
        // All three extras are required. If any is missing the screen shows an error and finishes,
        // and the return keeps initView and the requests from reading a null goods.
        if (getIntent().hasExtra("goods") && getIntent().hasExtra("sellerUid") && getIntent().hasExtra("sellerName")) {
            goods = getIntent().getParcelableExtra("goods");
            sellerUid = getIntent().getStringExtra("sellerUid");
            sellerName = getIntent().getStringExtra("sellerName");
        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // initView needs goods, so it runs after the extras are read. Both requests are
        // asynchronous and only touch their own field and label when they answer, so their order
        // does not matter.
        initView();
        // 获取默认联系方式
        getDefaultAddress();
        // 获取芝麻余额
        getZhimaMoney();
    }

    private void initView() {
        tvSellerName.setText(sellerName);
        tvTitleName.setText(goods.getTitles());
        tvUseTime.setText(goods.getUse_time());
        tvPromotionPrice.setText(goods.getPromotion_price());
        // The first total multiplies the promotion price by whatever quantity tvNumber shows at
        // start. For example, price "12.5" with quantity 1 gives "支付￥12.5".
        String str = "支付￥" + Double.valueOf(goods.getPromotion_price()) * Integer.valueOf(tvNumber.getText().toString());
        tvSave.setText(str);
    }

    /**
     * One handler serves all eight bound clickable views. The quantity is parsed from tvNumber
     * before the switch, so it is read even by branches that never use it.
     */
    @OnClick({R.id.left_icon, R.id.tv_add, R.id.tv_minus, R.id.rl_order_name_phone, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_save})
    public void onViewClicked(View view) {
        int index;
        double v;
        index = Integer.valueOf(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_add:
                index++;
                orderMsg = null;
                tvNumber.setText(String.valueOf(index));
                // The total is recomputed through BigDecimal from the new quantity. Price "12.5"
                // with index 3 gives 12.5 × 3 = 37.5, shown as "支付￥37.5".
                v = BigDecimal.valueOf(Double.valueOf(goods.getPromotion_price())).multiply(BigDecimal.valueOf(index)).doubleValue();
                tvSave.setText("支付￥" + v);
                break;
            case R.id.tv_minus:
                // The quantity never drops below 1. A tap at 1 changes nothing and leaves orderMsg
                // in place.
                if (index > 1) {
                    index--;
                    orderMsg = null;
                    tvNumber.setText(String.valueOf(index));
                    v = BigDecimal.valueOf(Double.valueOf(goods.getPromotion_price())).multiply(BigDecimal.valueOf(index)).doubleValue();
                    tvSave.setText("支付￥" + v);
                }
                break;
            // Request code 77 must match the check in onActivityResult, or the picked contact is
            // ignored.
            case R.id.rl_order_name_phone:
                // 选择联系方式
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
            case R.id.rl_zhima:
                // Tapping the way that is already selected returns early, so the cached orderMsg
                // survives a redundant tap. Otherwise all three rows are reset before this one is
                // marked, which keeps exactly one highlighted. The codes are 3 for zhima, 2 for
                // weixin and 1 for zhifubao.
                if (mPayWay == 3) return;
                resetSelectPay();
                mPayWay = 3;
                orderMsg = null;
                rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhima.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_weixin:
                if (mPayWay == 2) return;
                resetSelectPay();
                mPayWay = 2;
                orderMsg = null;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                if (mPayWay == 1) return;
                resetSelectPay();
                mPayWay = 1;
                orderMsg = null;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * Checks run in this order: reuse of a cached order, then the zhima balance check (pay way 3
     * only), then the contact check. The order is posted only when all of them pass.
     */
    private void submit() {
        // When an order already exists, payment is retried with it; changing the quantity or pay
        // way clears it so a new order is posted.
        if (orderMsg != null) {
            goPay(JSON.toJSONString(orderMsg));
            return;
        }
        // This is the same BigDecimal total the quantity buttons show, e.g. 12.5 × 3 = 37.5. With
        // pay way 3 and mZhimaLi at 20, the balance check below stops here.
        double estimate = BigDecimal.valueOf(Double.valueOf(goods.getPromotion_price())).multiply(BigDecimal.valueOf(Integer.valueOf(tvNumber.getText().toString()))).doubleValue();

        if (mPayWay == 3 && estimate > mZhimaLi) {
            Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mLinkman == null) {
            Toasty.info(mContext, "请选择联系方式", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("seller_id", sellerUid);
        params.put("goods_id", goods.getId());
        params.put("type", "2");
        params.put("goods_num", tvNumber.getText().toString());
        params.put("contact", mLinkman.getId());
        // price is the estimate as a string, and pay_type is the 1/2/3 code from mPayWay.
        params.put("price", String.valueOf(estimate));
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
                Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // On an ok response, the order's order_sn, pay_type, total_amount and subject are
                // cached in orderMsg before paying. A later tap on tv_save then retries payment
                // for the same order instead of creating another.
                Response response = new Response(responseString);
                if (response.okData()) {
                    Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    JSONObject object = response.getObject();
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
        super.goPaySuccess();
        // 跳转到我的订单
        startActivity(new Intent(mContext, ConsumptionOrdersActivity.class));
        finish();
    }

    // 获取默认联系方式
    private void getDefaultAddress() {
        RequestParams param = new RequestParams();
        param.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1D/getDefaultContact", param, new TextHttpResponseHandler() {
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
                    // Overwrites mLinkman whenever the response is ok, whatever value it held
                    // before, and shows the name and phone separated by two tabs.
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                }
            }
        });
    }

    // 获取芝麻钱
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
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The balance is read from the "money" field of the content JSON. fastjson's
                    // getDoubleValue yields 0 when that field is absent.
                    mZhimaLi = JSON.parseObject(response.getContentString()).getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
                    tvZhima.setText("芝麻支付\n" + mZhimaLi);
                }
            }
        });
    }


    /**
     * Removes the highlight and check mark from all three pay-way rows; the calling branch then
     * marks the chosen one.
     */
    private void resetSelectPay() {
        rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        ivSelectedZhima.setVisibility(View.GONE);
        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result from the contact picker (request code 77) carrying a "linkman"
        // extra is used. Any other result leaves mLinkman and the label unchanged.
        if (Activity.RESULT_OK == resultCode && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
            }
        }
    }
}
