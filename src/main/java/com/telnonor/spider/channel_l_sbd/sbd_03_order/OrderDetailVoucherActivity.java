/*
 * Shows the detail of one voucher order. The order is taken from the "flag_my_voucher" intent
 * extra, or is an empty MyVoucherBean if the extra is missing. initOrderDetail fills every view
 * from that bean, sets visibility from its status, and then calls getShopDetail. getShopDetail
 * posts to one of two sellerDetail endpoints chosen by htype and stores the shop's address, phone,
 * head image and location. Pay success sets status 2 and a refund result (request 100) sets status
 * 6; both re-run initOrderDetail, which also repeats the shop request. onViewClicked uses phone,
 * sellerLocation and merchantHeadImg, which stay null until a shop request succeeds.
 */
package com.telnonor.spider.channel_l_sbd.sbd_03_order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_k_quan.FoodGuideMapListActivity;
import com.telnonor.spider.channel_l_sbd.common.util.QRCodeUtil;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.TwoCodeHandler;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.QRCodeShowDialog;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.IconFontTextView;

import cz.msebera.android.httpclient.Header;

public class OrderDetailVoucherActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvOrderStatusTop)
    TextView tvOrderStatusTop;
    @BindView(R.id.tvQuestion0)
    TextView tvQuestion0;
    @BindView(R.id.tvQuestion1)
    TextView tvQuestion1;
    @BindView(R.id.tvQuestion2)
    TextView tvQuestion2;
    @BindView(R.id.iv_head)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_sever_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_jin_e)
    TextView tvJinE;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tvVoucherCodeNum)
    TextView tvVoucherCodeNum;
    @BindView(R.id.llCodeList)
    LinearLayout llCodeList;
    @BindView(R.id.tvVoucherRule)
    TextView tvVoucherRule;
    @BindView(R.id.tvVoucherDueTime)
    TextView tvVoucherDueTime;
    @BindView(R.id.tv_buy_number)
    TextView tvBuyNumber;
    @BindView(R.id.tv_game_currency)
    TextView tvGameCurrency;
    @BindView(R.id.tv_game_currency_order_info)
    TextView tvGameCurrencyInfo;
    @BindView(R.id.tvApplyReturn)
    TextView tvApplyReturn;

    @BindView(R.id.tv_server_item)
    TextView tvServerItem;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_call_shop_phone)
    TextView tvCallShop;
    @BindView(R.id.tvVoucherCode)
    TextView tvVoucherCode;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.llOrderSN)
    LinearLayout llOrderSN;
    @BindView(R.id.ivTwoCode)
    ImageView ivTwoCode;
    @BindView(R.id.ift_chat)
    IconFontTextView iftChat;
    @BindView(R.id.ift_phone)
    IconFontTextView iftPhone;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.tv_subscribe_time)
    TextView tvSubscribeTime;
    @BindView(R.id.tv_goods_time)
    TextView tvGoodsTime;
    @BindView(R.id.llVoucherCodeImage)
    View llVoucherCodeImage;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    /**
     * Never null after onCreate. It is the single source for everything shown, and status changes
     * are written back into it before redrawing.
     */
    private MyVoucherBean myVoucherBean;
    /**
     * Built only in a successful shop response. Until then, tapping the address does nothing.
     */
    private MapInfo sellerLocation;
    /**
     * Seller phone from the shop response; it is passed to callPhone even while still null.
     */
    private String phone;
    /**
     * First small head image of the seller. It keeps its previous value if the response has none.
     */
    private String merchantHeadImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_voucher);
        ButterKnife.bind(this);

        tvTitle.setText("订单详情");
        ivRight.setVisibility(View.GONE);

        if (getIntent().hasExtra("flag_my_voucher")) {
            myVoucherBean = (MyVoucherBean) getIntent().getSerializableExtra("flag_my_voucher");
        } else {
            // With no extra, every getter reads the bean's defaults, so the screen still draws
            // without an order.
            myVoucherBean = new MyVoucherBean();
        }

        initOrderDetail();
    }

    /**
     * 余额支付成功后，标记为已使用并刷新界面
     */
    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();

        myVoucherBean.setStatus(2);
        initOrderDetail();
    }

    /**
     * Can run many times on the same screen. Each run resets the views it controls, and each run
     * sends a new shop request.
     */
    private void initOrderDetail() {

        // 默认所有都隐藏起来
        llBottom.setVisibility(View.GONE);

        // Clears any views left from an earlier run.
        llCodeList.removeAllViews();
        // 删除线
        tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        Glide.with(mContext).load(myVoucherBean.getPicture()).apply(SpiderApplication.optionsHead).into(ivGoodsImg);
        tvGoodsName.setText(myVoucherBean.getVoucher_name() + "");

        // Both prices use %s, so they show in whatever form the bean's getters return.
        tvPriceOld.setText(String.format("￥%s", myVoucherBean.getPrice()));
        tvJinE.setText(String.format("￥%s", myVoucherBean.getPromotion_price()));
        tvOrderSn.setText(myVoucherBean.getOrder_sn() + "");
        tvShopName.setText(myVoucherBean.getSeller_name() + "");
        tvShopAddress.setText(myVoucherBean.getDistrict() + "");
        tvServerItem.setText(myVoucherBean.getSeller_name() + "");
        tvSubscribeTime.setText(myVoucherBean.getAddtime() + "");//下单时间：
        // The same view shows the expiry time instead when the order time is empty.
        if (TextUtils.isEmpty(myVoucherBean.getAddtime())) {
            tvSubscribeTime.setText(myVoucherBean.getOver_time() + "");//到期时间：
        }
        tvVoucherCode.setText("券码信息(1张可用)");
        // Only a non-empty code gets a 200 by 200 QR image built from the code, the user id and
        // the voucher id. Without a code the number is blanked, but any image drawn earlier stays.
        if (!(TextUtils.isEmpty(myVoucherBean.getCode()))) {
            tvVoucherCodeNum.setText(myVoucherBean.getCode() + "");
            // 二维码
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(TwoCodeHandler.handlerCreateCode(myVoucherBean.getCode(), ResearchCommon.getUserId(mContext), myVoucherBean.getId()), 200, 200);
            ivTwoCode.setImageBitmap(qrCodeBitmap);
        } else {
            tvVoucherCodeNum.setText("");
        }

        String rule = myVoucherBean.getRule();
        // For type 1 the rule text has markup leftovers stripped. "amp;" must go before "&" so
        // "&amp;" leaves nothing, and every "/" in the text is also removed. An empty rule leaves
        // the previous text in place.
        if (myVoucherBean.getType() == 1) {// 类型一：去掉规则中的标签残留再显示
            if (!TextUtils.isEmpty(rule)) {
                rule = rule.replaceAll("amp;", "");
                rule = rule.replaceAll("&", "");
                rule = rule.replaceAll("lt;", "");
                rule = rule.replaceAll("div", "");
                rule = rule.replaceAll("gt;", "");
                rule = rule.replaceAll("/", "");
                tvVoucherRule.setText(rule);
            }
        } else {
            tvVoucherRule.setText(rule);
        }
        tvVoucherDueTime.setText(String.format("%s到期", myVoucherBean.getOver_time()));
        tvBuyNumber.setText(String.format("%s件", myVoucherBean.getCount()));
        tvGameCurrency.setText(String.format("%s多多豆", myVoucherBean.getCoinvalues()));
        // Total coins are the per-item coin value times the count. For example, 5 and 3 show "15".
        tvGameCurrencyInfo.setText(myVoucherBean.getCoinvalues() * myVoucherBean.getCount() + "");
        tvOrderStatusTop.setText("");

        // The code image and refund button are hidden first, so only status 1 below turns them on.
        llVoucherCodeImage.setVisibility(View.GONE);
        tvApplyReturn.setVisibility(View.GONE);
        // 状态 2已使用
        switch (myVoucherBean.getStatus()) {
            case 1:
                tvOrderStatusTop.setText("");
                llVoucherCodeImage.setVisibility(View.VISIBLE);
                if (myVoucherBean.isNeedpay()) {
                    tvVoucherDueTime.setText("");
                    llBottom.setVisibility(View.GONE);
                    llOrderSN.setVisibility(View.VISIBLE);
                } else {
                    llOrderSN.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }
                tvApplyReturn.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvVoucherCodeNum.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOrderStatusTop.setText("已使用");
                break;
            default:
                tvOrderStatusTop.setText("");
        }
        getShopDetail();
    }

    private void getShopDetail() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("seller_id", myVoucherBean.getBusiness_id());
        String url = "";
        // htype 2 selects the f1 seller endpoint; every other value uses e1.
        if (myVoucherBean.getHtype() == 2) {
            url = "/f1/F1D/sellerDetail";
        } else {
            url = "/e1/E1D/sellerDetail";
        }
        SpiderAsyncHttpClient.post(url, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            // A failed request changes nothing, so the shop fields keep their earlier values or
            // stay null.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (OrderDetailVoucherActivity.this.mContext.isDestroyed()) {
                    return;
                }

                Response response = new Response(responseString);

                // Content that is not a JSON object is ignored; a missing key yields null strings.
                JSONObject responseObject;
                try {
                    responseObject = JSON.parseObject(response.getContentString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                if (responseObject == null) {
                    return;
                }
                String address = responseObject.getString("address");// 商家地址

                // A missing or empty "headsmall" array throws here. That is caught, so the rest of
                // the response is still applied.
                try {
                    JSONArray jsonArray = responseObject.getJSONArray("headsmall");
                    merchantHeadImg = jsonArray.getJSONObject(0).getString("urlsmall");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                phone = responseObject.getString("salephone");// 商家手机
                // The fallback text is also stored in the bean, which is what the map screen
                // receives as its address.
                if (TextUtils.isEmpty(address)) address = "走丢了";
                tvShopAddress.setText(address);
                myVoucherBean.setAddress(address);

                String lat = responseObject.getString("lat");// 纬度
                String lng = responseObject.getString("lng");// 经度

                // A MapInfo is created even when lat or lng is missing, which enables the address
                // tap with null coordinates.
                sellerLocation = new MapInfo();
                sellerLocation.setLat(lat);
                sellerLocation.setLng(lng);
            }
        });

    }

    /**
     * 商家或者自己扫描  这个  多多券
     */
    private void showThisVoucherCode(MyVoucherBean myVoucherBean) {
        // The listener only shows a toast; the order status and views are not updated after a
        // scan.
        QRCodeShowDialog qrCodeShowDialog = new QRCodeShowDialog(mContext, myVoucherBean, new QRCodeShowDialog.OnMerchantScanSuccessListener() {
            @Override
            public void callBack(OrderMsg orderMsg) {

                showToast("商家扫描成功!");
            }
        });
        qrCodeShowDialog.show();
    }

    @OnClick({R.id.ivLeft, R.id.tvPaySubmit, R.id.tv_call_shop_phone, R.id.tv_shop_address, R.id.llVoucherCode, R.id.tvApplyReturn, R.id.tvQuestion0, R.id.tvQuestion1, R.id.tvQuestion2, R.id.tvQuestion})
    public void onViewClicked(View view) {
        // One handler serves all bound clicks; the four question views lead to the same help page.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvApplyReturn:
                // Request code 100 is what onActivityResult matches to mark the order as refunded.
                pageJumpUtil.jumpToApplyRefundVoucher(mContext, myVoucherBean, 100);
                break;
            case R.id.tvPaySubmit:
                if (myVoucherBean != null) {

                    // The pay amount is getUseneedmoney turned into text, and the second field is
                    // empty.
                    OrderMsg orderMsg = new OrderMsg(myVoucherBean.getOrder_sn(), "", myVoucherBean.getUseneedmoney() + "", myVoucherBean.getVoucher_name());
                    showPayDialog(orderMsg);
                }
                break;
            case R.id.llVoucherCode:
                // Same condition under which the code image is shown: status 1 with no payment
                // needed.
                if (myVoucherBean != null && myVoucherBean.getStatus() == 1 && !myVoucherBean.isNeedpay())
                    showThisVoucherCode(myVoucherBean);
                break;

            case R.id.tv_call_shop_phone:
                pageJumpUtil.callPhone(mContext, phone);

                break;
            case R.id.tv_shop_address:
                if (myVoucherBean != null && sellerLocation != null) {
                    // The seller name and address come from the bean. The address there is the
                    // value stored by the last successful shop response.
                    startActivity(new Intent(mContext, FoodGuideMapListActivity.class)
                            .putExtra("mapinfo", sellerLocation)
                            .putExtra("seller_name", myVoucherBean.getSeller_name())
                            .putExtra("head_img", merchantHeadImg)
                            .putExtra("address", myVoucherBean.getAddress()));
                }

                break;

            case R.id.tvQuestion0:
            case R.id.tvQuestion1:
            case R.id.tvQuestion2:
            case R.id.tvQuestion:
                pageJumpUtil.jumpToHelpCenter(mContext);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100：申请退款页面返回
        if (resultCode == RESULT_OK && requestCode == 100) {
            // Status 6 has no case in initOrderDetail. The redraw therefore hides the code image
            // and the refund button and blanks the header.
            myVoucherBean.setStatus(6);
            initOrderDetail();
        }
    }
}
