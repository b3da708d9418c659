/*
 * Lets the user put a held voucher up for sale. onCreate reads the voucher extra or an empty bean,
 * shows its picture, name and prices, and takes its count as the stock. The minus and plus buttons
 * change the sale count in tvNumber, and that text is reread on every click as the current value.
 * Submitting reads the checked discount option and posts the user id, record id, voucher id, count
 * and discount to the sale endpoint. An ok reply opens the success page with type sale_quan and
 * closes this screen.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_k_quan.PaySuccessActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * 我的券出售
 */
public class SaleVoucherActivity extends BaseActivity {
    private static final String TAG = "SaleVoucherActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_sever_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_jin_bi)
    TextView tvCurrency;
    @BindView(R.id.tv_jin_e)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tvStock)
    TextView tvStock;//库存
    @BindView(R.id.rg_sbd_sale_discount)
    RadioGroup rbSaleDiscount;
    @BindView(R.id.btn_sbd_quan_info_sale)
    Button btSale;
    @BindView(R.id.btn_sbd_quan_info_use)
    Button btUse;

    private MyVoucherBean myVoucherBean;
    private String requestUrl = "/Communal/Order/saleVoucher";

    /**
     * Starts at 1. getCheckedDiscount sets 10, 30, 50 or 70 for the four known options and leaves
     * the value unchanged for any other id, so with no option checked the request sends 1.
     */
    int discount = 1;//折扣
    /**
     * Replaced by the voucher's count in initView and used as the ceiling for the plus button.
     */
    int stock = 1; //库存
    /**
     * Re-parsed from tvNumber at the start of every click, so the displayed text is what counts.
     */
    int currentNumber = 1;//购买数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_my_voucher);
        ButterKnife.bind(this);
        tvTitle.setText("我要出售");
        if (getIntent().hasExtra("flag_my_voucher")) {
            myVoucherBean = (MyVoucherBean) getIntent().getSerializableExtra("flag_my_voucher");
        } else {
            myVoucherBean = new MyVoucherBean();
        }
        initView();
    }

    private void initView() {
        // The layout's use and sale-info buttons are hidden here; only the separate submit button
        // sends the sale.
        btSale.setVisibility(View.GONE);
        btUse.setVisibility(View.GONE);
        // setPaintFlags replaces all existing flags, so anti-aliasing is added back next to the
        // strike-through on the old price.
        tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // This is null only if the extra was present but held null; stock then stays 1 and the
        // views keep their layout text.
        if (myVoucherBean == null) {
            return;
        }
        stock = myVoucherBean.getCount();
        Glide.with(mContext)
                .load(myVoucherBean.getPicture())
                .apply(SpiderApplication.optionsNormal)
                .into(ivGoodsPic);
        tvGoodsName.setText(myVoucherBean.getVoucher_name());
        // The value is printed with %s, so a promotion price of 9.9 shows as "￥ 9.9".
        tvPrice.setText(String.format( "￥ %s", myVoucherBean.getPromotion_price()));
        tvPriceOld.setText(myVoucherBean.getPrice());
        tvCurrency.setText(myVoucherBean.getPrice());
    }

    /**
     * Only the count text is written; no price is recomputed here.
     */
    private void updatePriceView(int number) {
        tvNumber.setText(String.valueOf(number));
    }

    @OnClick({R.id.left_icon, R.id.tv_minus, R.id.tv_add,R.id.btn_sbd_sale_submit})
    public void onViewClicked(View view) {
        // This runs for every click, including back, and tvNumber must hold an integer or parseInt
        // throws NumberFormatException.
        currentNumber = Integer.parseInt(tvNumber.getText().toString());
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_minus:
                // At a count of 1 the toast shows and the count is left unchanged.
                if (currentNumber <= 1) {
                    Toast.makeText(mContext, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }
                currentNumber--;
                updatePriceView(currentNumber);
                break;
            case R.id.tv_add:
                // With a stock of 3, plus clicks take the count 1 → 2 → 3, and the next click
                // shows this toast.
                if (currentNumber == stock) {
                    Toast.makeText(mContext, "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    return;
                }
                currentNumber++;
                updatePriceView(currentNumber);
                break;
            case R.id.btn_sbd_sale_submit:
                if (myVoucherBean == null) {
                    return;
                }
                submit();
                break;
        }
    }

    //我要出售
    private void submit() {
        // The discount is read first, so the request carries the option checked at the moment of
        // submitting.
        getCheckedDiscount();
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // Numbers are appended to an empty string so every parameter is sent as a string.
        params.put("id", myVoucherBean.getId() + "");
        params.put("voucher_id", myVoucherBean.getVoucher_id() + "");
        params.put("saleCount", currentNumber + "");
        params.put("saleDiscount", discount + "");
        // A progress dialog covers the request from onStart until onFinish.
        SpiderAsyncHttpClient.post(requestUrl, params, new TextHttpResponseHandler() {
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
                ResponseList responseList = new ResponseList(responseString);
                // Only an ok reply leaves this screen; any other reply, or a failure, keeps the
                // user here with no message.
                if (responseList.okData()) {
                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                    intent.putExtra("type", "sale_quan");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    //出售折扣
    public void getCheckedDiscount() {
        // Maps each discount option to the integer sent as saleDiscount.
        switch (rbSaleDiscount.getCheckedRadioButtonId()) {
            case R.id.rb_sale_discount_1:
                discount = 10;
                break;
            case R.id.rb_sale_discount_3:
                discount = 30;
                break;
            case R.id.rb_sale_discount_5:
                discount = 50;
                break;
            case R.id.rb_sale_discount_7:
                discount = 70;
                break;
        }
    }
}
