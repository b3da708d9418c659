/*
 * Shows a purchase screen for one quan item from a given seller and lets the user set a quantity,
 * pick a contact and choose one of three pay ways. It then posts the order and hands the server's
 * reply to the inherited goPay. onCreate reads the intent extras, fills the views and starts two
 * independent requests: one loads the default contact into mLinkman and one loads the zhima
 * balance into mZhimaLi. onViewClicked changes the shared state that submit later reads. Any
 * change to quantity or pay way drops the cached orderMsg, so the next submit creates a fresh
 * order.
 */
package com.telnonor.spider.channel_f_recreation.customer;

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
import com.telnonor.spider.channel_f_recreation.entity.Quan;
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
 * Relies on BaseActivity for mContext, showProgressDialog, dismissProgressDialog and goPay.
 */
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

    private String mBuyType = "";
    private String mSelectColor = "";
    private GuideOrderLinkman mLinkman;
    /**
     * Starts at 2, so submit sends the weixin pay way until the user taps another row; only 1, 2
     * and 3 are ever assigned.
     */
    private int mPayWay = 2;//1支付宝，2微信，3芝麻
    /**
     * Zhima balance from getZhimaMoney. It stays 0 until that request succeeds, so before then
     * submit refuses zhima payment for any positive total.
     */
    private double mZhimaLi;
    private String sellerUid;
    private String sellerName;
    private int selectCarLastPosition = 0;
    /**
     * Item passed in the "goods" extra. Its promotion price is parsed as a double on every price
     * computation, so it must be a numeric string.
     */
    private Quan goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f1_recreation_buy_quan);
        ButterKnife.bind(this);
        // All three extras are required. If any is missing the screen shows a toast and returns
        // before initView, so goods is never read while null.
        if (getIntent().hasExtra( "goods" ) && getIntent().hasExtra( "sellerUid" ) && getIntent().hasExtra( "sellerName" )) {
            goods = getIntent().getParcelableExtra( "goods" );
            sellerUid = getIntent().getStringExtra( "sellerUid" );
            sellerName = getIntent().getStringExtra( "sellerName" );
        } else {
            Toast.makeText( mContext, "传参错误", Toast.LENGTH_SHORT ).show();
            finish();
            return;
        }
        // The two requests started here run concurrently and may finish in either order; submit
        // only reads the state each one leaves behind.
        initView();
        getDefaultAddress();
        getZhimaMoney();
    }

    private void initView() {
        tvSellerName.setText( sellerName );
        tvTitleName.setText( goods.getTitles() );
        tvUseTime.setText( goods.getUse_time() );
        tvPromotionPrice.setText( goods.getPromotion_price() );
        // The total is unit price times the quantity shown in tvNumber, so the layout must start
        // tvNumber as an integer. For example, 12.5 × 1 shows "支付￥12.5".
        String price = "支付￥" + (Double.valueOf( goods.getPromotion_price() ) * Integer.valueOf( tvNumber.getText().toString() ));
        tvSave.setText( price );
    }


    @OnClick({R.id.left_icon, R.id.tv_minus, R.id.tv_add, R.id.rl_order_name_phone, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_save})
    public void onViewClicked(View view) {
        // Parsed before the switch on every click, including clicks that do not use it, so
        // tvNumber must always hold an integer string.
        int number = Integer.valueOf( tvNumber.getText().toString() );
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_order_name_phone:
                // Request code 77 is the value onActivityResult checks before it accepts a picked
                // contact.
                startActivityForResult( new Intent( mContext, BuySelectAddressActivity.class ), 77 );
                break;
            case R.id.tv_add:
                number++;
                // Clearing the cached order makes submit create a new order with the new quantity
                // instead of paying the old one.
                orderMsg = null;
                tvNumber.setText( String.valueOf( number ) );
                // BigDecimal.valueOf goes through the double's decimal string, so 0.1 × 3 shows
                // 0.3 rather than the 0.30000000000000004 that plain double multiplication gives.
                // Whole totals keep a ".0", e.g. 12 × 2 shows "支付￥24.0".
                String price = "支付￥" + BigDecimal.valueOf( Double.valueOf( goods.getPromotion_price() ) ).multiply( BigDecimal.valueOf( number ) ).doubleValue();
                tvSave.setText( price );
                break;
            case R.id.tv_minus:
                // The quantity never drops below 1. A tap at 1 changes nothing and keeps the
                // cached order.
                if (number > 1) {
                    number--;
                    orderMsg = null;
                    tvNumber.setText( String.valueOf( number ) );
                    String minusPrice = "支付￥" + BigDecimal.valueOf( Double.valueOf( goods.getPromotion_price() ) ).multiply( BigDecimal.valueOf( number ) ).doubleValue();
                    tvSave.setText( minusPrice );
                }
                break;
            case R.id.rl_zhima:
                // Tapping the row that is already selected returns early, so the selection and any
                // cached order stay as they are.
                if (mPayWay == 3) return;
                // All three rows are greyed first, so after the tapped row is marked exactly one
                // row is highlighted.
                resetSelectPay();
                mPayWay = 3;
                orderMsg = null;
                rlZhima.setBackgroundResource( R.drawable.shape_solid_white_rectangle_red );
                ivSelectedZhima.setVisibility( View.VISIBLE );
                break;
            case R.id.rl_weixin:
                if (mPayWay == 2) return;
                resetSelectPay();
                mPayWay = 2;
                orderMsg = null;
                rlWeixin.setBackgroundResource( R.drawable.shape_solid_white_rectangle_red );
                ivSelectedWeixin.setVisibility( View.VISIBLE );
                break;
            case R.id.rl_zhifubao:
                if (mPayWay == 1) return;
                resetSelectPay();
                mPayWay = 1;
                orderMsg = null;
                rlZhifubao.setBackgroundResource( R.drawable.shape_solid_white_rectangle_red );
                ivSelectedZhifubao.setVisibility( View.VISIBLE );
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        startActivity( new Intent( mContext, ConsumptionOrdersActivity.class ) );
        finish();
    }

    /**
     * Holds the order the server returned for the first submit. Once it is set, later submits pay
     * that same order and skip creating a new one. Changing the quantity or pay way clears it, so
     * the next submit sends a new order.
     */
    private OrderMsg orderMsg;

    /**
     * The checks run in a fixed order. A cached order is paid directly with no further checks;
     * otherwise the zhima balance is compared with the total, then a contact is required, and only
     * then is the order posted.
     */
    private void submit() {
        if (orderMsg != null) {
            goPay( JSON.toJSONString( orderMsg ) );
            return;
        }
        // This is the same BigDecimal total the screen shows, e.g. 12.5 × 3 = 37.5, and it is also
        // the value sent as "price".
        double price = BigDecimal.valueOf( Double.valueOf( goods.getPromotion_price() ) ).multiply( BigDecimal.valueOf( Integer.valueOf( tvNumber.getText().toString() ) ) ).doubleValue();
        // Only zhima payment is checked locally against a balance. For example, a total of 37.5
        // with a balance of 20 stops here with a toast.
        if (mPayWay == 3 && price > mZhimaLi) {
            Toasty.info( mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT ).show();
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put( "uid", ResearchCommon.getUserId( mContext ) );
        requestParams.put( "seller_id", sellerUid );
        requestParams.put( "goods_id", goods.getId() );
        // The request always sends the constant "2" as type, while pay_type carries mPayWay as 1,
        // 2 or 3.
        requestParams.put( "type", "2" );
        requestParams.put( "goods_num", tvNumber.getText().toString() );
        // mLinkman is set only by the default-contact response or by the contact picker. Until one
        // of them sets it, the user is asked to pick a contact and nothing is sent.
        if (mLinkman == null) {
            Toasty.info( mContext, "请选择联系人", Toast.LENGTH_SHORT ).show();
            return;
        }
        requestParams.put( "contact", mLinkman.getId() );
        requestParams.put( "price", String.valueOf( price ) );
        requestParams.put( "pay_type", String.valueOf( mPayWay ) );
        LogUtil.dTag( "BuyMerchantGoods", "提交订单==" + requestParams.toString() );
        // The progress dialog is shown in onStart and dismissed in onFinish, which the handler
        // runs after both success and failure.
        SpiderAsyncHttpClient.post( "/f1/F1D/orderPay", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog( "支付中..." );
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toasty.error( mContext, "网络错误", Toast.LENGTH_SHORT ).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response( responseString );
                // On a non-ok response only the server message is shown. orderMsg stays null, so
                // the next submit posts a new order.
                if (response.okData()) {
                    Toasty.success( mContext, response.getMsg(), Toast.LENGTH_SHORT ).show();
                    JSONObject obj = response.getObject();
                    // The server's order fields are cached before paying. A later submit with
                    // unchanged quantity and pay way then reuses this order instead of posting
                    // again.
                    orderMsg = new OrderMsg( obj.getString( "order_sn" ), obj.getString( "pay_type" ), obj.getString( "total_amount" ), obj.getString( "subject" ) );
                    goPay( JSON.toJSONString( orderMsg ) );
                } else
                    Toasty.error( mContext, response.getMsg(), Toast.LENGTH_SHORT ).show();
            }
        } );
    }

    /**
     * Loads the user's default contact. On a failure or a non-ok response mLinkman keeps its
     * current value.
     */
    private void getDefaultAddress() {
        RequestParams params = new RequestParams();
        params.put( "uid", ResearchCommon.getUserId( mContext ) );
        SpiderAsyncHttpClient.post( "/f1/F1D/getDefaultContact", params, new TextHttpResponseHandler() {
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
                Response response = new Response( responseString );
                if (response.okData()) {
                    mLinkman = response.getResponseObject( GuideOrderLinkman.class );
                    // The contact row joins the name and phone with two tab characters, the same
                    // format onActivityResult uses.
                    tvOrderNamePhone.setText( mLinkman.getName() + "\t\t" + mLinkman.getPhone() );
                }
            }
        } );
    }

    /**
     * Loads the balance from the response's content string, read as a JSON object with a "money"
     * field. getDoubleValue yields 0 when that field is absent.
     */
    private void getZhimaMoney() {
        RequestParams params = new RequestParams();
        params.put( "uid", ResearchCommon.getUserId( mContext ) );
        SpiderAsyncHttpClient.post( "/communal/Communal/getMoney", params, new TextHttpResponseHandler() {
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
                Response response = new Response( responseString );
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject( response.getContentString() );
                    mZhimaLi = jsonObject.getDoubleValue( "money" );
                    Log.d( "CarGuideSubscribe", "芝麻粒" + mZhimaLi );
                    // The balance is also shown under the zhima row label.
                    tvZhima.setText( "芝麻支付\n" + mZhimaLi );
                }
            }
        } );
    }

    /**
     * Returns all three pay rows to the grey background and hides every check mark; callers then
     * highlight the chosen row.
     */
    private void resetSelectPay() {
        rlZhima.setBackgroundResource( R.drawable.shape_solid_white_rectangle_gray );
        rlWeixin.setBackgroundResource( R.drawable.shape_solid_white_rectangle_gray );
        rlZhifubao.setBackgroundResource( R.drawable.shape_solid_white_rectangle_gray );
        ivSelectedZhima.setVisibility( View.GONE );
        ivSelectedWeixin.setVisibility( View.GONE );
        ivSelectedZhifubao.setVisibility( View.GONE );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only a successful result for request 77 that carries a "linkman" extra replaces the
        // contact. A cancelled picker leaves mLinkman and the row text unchanged.
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data.hasExtra( "linkman" )) {
                mLinkman = data.getParcelableExtra( "linkman" );
                tvOrderNamePhone.setText( mLinkman.getName() + "\t\t" + mLinkman.getPhone() );
                LogUtil.dTag( "CarGuideSubscribe", mLinkman.toString() );
            }
        }
    }
}
