/*
 * Runs the merchant management screen: on create it posts the user id to getShops, picks a current
 * shop and fills the header (avatar, name, level, withdrawable balance). The first load only, in
 * its onFinish, then fires three requests: balance warning, pending order count and latest notice.
 * These read currentSellerId, categoryType and prefixCode, which initCurrentMerchant set during
 * onSuccess. Clicks open per-category screens chosen by categoryType, 1 for food (E1) and 2 for
 * recreation (F1). Results from recharge, the service center and the shop selector either reload
 * the shop list quietly or switch the current shop.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.NewNotice;
import com.telnonor.spider.channel_l_sbd.common.TipFragment;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1CommentActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1EnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.E1VoucherListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommentActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1EnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1VoucherListActivity;
import com.telnonor.spider.channel_e_food.FoodGuideVideoActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.FoodGuideVoiceActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVideoActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVoiceActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ServiceCenterActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ShopBankCardManageActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ShopCapitalRecodeActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.MoneyWarning;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.MerchantShopSelectBean;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.order.MerchantOrderManageActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.NoticeListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.PayPwdSettingActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.WalletRechargeActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家管理
 */
public class BusinessManagementListActivity extends BaseActivity {
    @BindView(R.id.llMerchantManageAccount)
    LinearLayout llMerchantManageAccount;

    @BindView(R.id.ic_avatar)
    ImageView icAvatar;//商家头像
    @BindView(R.id.tv_name)
    TextView tvName;//商家名称
    @BindView(R.id.tv_level)
    TextView tvLevel;//商家等级

    @BindView(R.id.tvAccountBalanceWithdraw)//账户可提现余额
    TextView tvAccountBalanceWithdraw;

    @BindView(R.id.tvAddMoreMerchant)//增加多个商铺
    TextView tvAddMoreMerchant;


    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    /**
     * First shop returned by getShops, or the one picked in the shop selector (request 102), which a
     * reload keeps when it is still listed. Stays
     * null until a non-empty list arrives, which is why tv_service checks it.
     */
    private MerchantShopSelectBean merchantBean;
    /**
     * Receives the text of a scanned QR code from onActivityResult; it is built in onCreate before
     * any scan can return.
     */
    private TwoCodeHandler twoCodeHandler;
    /**
     * Picks the application screen for tvAddMoreMerchant: 1 opens E1EnterApplyActivity and 2 opens
     * F1EnterApplyActivity. initCurrentMerchant sets it to the category opposite the current
     * shop's, so a food shop (htype 1) gets 2 and the F1 form.
     */
    private int joinMerchantType = 2;
    /**
     * Path prefix for the order-count request, "/e1/E1C/" for category 1 or "/f1/F1C/" for 2. It
     * keeps its old value when categoryType is neither.
     */
    private String prefixCode;
    /**
     * 1 or 2. Each load takes it from the "category_type_flag" extra (default 1), then
     * initCurrentMerchant overrides it from htype.
     */
    private int categoryType;
    /**
     * Uid of the current shop, or the logged-in user id when that uid is empty. It is sent as
     * seller id by the order screen and the three follow-up requests.
     */
    private String currentSellerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_business_management_list);
        twoCodeHandler = new TwoCodeHandler(mContext);
        initView();
        // Passing true is what makes the initial load, and only it, trigger the warning dialog and
        // the count and notice requests.
        getUserShops(true);
    }

    private void initView() {
        // Binding must come first because tvAddMoreMerchant and tvName are ButterKnife fields and
        // are null until bound. Every listener here is the activity itself, and onClick dispatches
        // on view id.
        ButterKnife.bind(this);
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.tv_qr).setOnClickListener(this);
        findViewById(R.id.tv_order_manager).setOnClickListener(this);
        findViewById(R.id.tv_evaluate_manager).setOnClickListener(this);
        findViewById(R.id.tv_goods_manager).setOnClickListener(this);
        findViewById(R.id.tv_promotion_manager).setOnClickListener(this);
        findViewById(R.id.tv_shop_detail).setOnClickListener(this);
        findViewById(R.id.tv_video_detail).setOnClickListener(this);
        findViewById(R.id.tv_voice_detail).setOnClickListener(this);
        findViewById(R.id.layout_notice).setOnClickListener(this);
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.tvAccountBalanceDetail).setOnClickListener(this);
        findViewById(R.id.tv_account_manager).setOnClickListener(this);
        findViewById(R.id.tv_pay_password).setOnClickListener(this);
        findViewById(R.id.tv_shop_owner_manager).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
        findViewById(R.id.tv_service).setOnClickListener(this);
        tvAddMoreMerchant.setOnClickListener(this);
        tvName.setOnClickListener(this);
    }

    /**
     * 获取当前用户下的所有商家列表
     *
     * @param moneyWarning 完成后是否加载余额预警、订单数和最新消息
     */
    private void getUserShops(final boolean moneyWarning) {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/Communal/Other/getShops", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                // Reloads after recharge, the service center or other results pass false, so the
                // balance warning dialog is not shown again.
                if (!moneyWarning) {
                    return;
                }
                // onFinish runs after onSuccess or onFailure, so on success these calls see the
                // shop values that initCurrentMerchant just set.
                moneyWarning();
                getOrderList();
                getNewNotice();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                ResponseList mResponseList = new ResponseList(responseString);
                if (!mResponseList.okData()) {
                    return;
                }

                List<MerchantShopSelectBean> merchants = mResponseList.getResponseArray(
                        MerchantShopSelectBean.class);
                // A null or empty list leaves the previous merchantBean, header and fields
                // unchanged.
                if (merchants == null || merchants.size() <= 0) {
                    return;
                }
                merchantBean = pickShop(merchants);
                // This is reset from the intent on every load; initCurrentMerchant replaces it
                // whenever htype is 1 or 2.
                categoryType = getIntent().getIntExtra("category_type_flag", 1);

                // The add-more entry shows only when the user has exactly one shop; two or more
                // hide it.
                if (merchants.size() > 1) {
                    tvAddMoreMerchant.setVisibility(View.GONE);
                } else {
                    tvAddMoreMerchant.setVisibility(View.VISIBLE);
                }

                initCurrentMerchant();
            }
        });
    }

    /**
     * Keeps the user's selected shop across reloads. If shop uid "B" with htype 2 was selected and
     * a recharge reloads the list, the fresh entry with uid "B" and htype 2 is returned, carrying
     * the updated balance. Same uid with another htype does not match, and no match or no current
     * shop falls back to the first entry.
     */
    private MerchantShopSelectBean pickShop(List<MerchantShopSelectBean> merchants) {
        if (merchantBean != null) {
            for (MerchantShopSelectBean shop : merchants) {
                if (TextUtils.equals(shop.getUid(), merchantBean.getUid())
                        && shop.getHtype() == merchantBean.getHtype()) {
                    return shop;
                }
            }
        }
        return merchants.get(0);
    }

    /**
     * 初始化当前的商家信息
     */
    private void initCurrentMerchant() {
        if (merchantBean != null) {
            currentSellerId = merchantBean.getUid();
            // An empty shop uid falls back to the logged-in user id, so requests still carry a
            // seller id.
            if (TextUtils.isEmpty(currentSellerId)) {
                currentSellerId = ResearchCommon.getUserId(mContext);
            }

            // The shop's htype decides the category; any other htype keeps the intent value and
            // the previous joinMerchantType.
            if (merchantBean.getHtype() == 1) { //美食商家
                categoryType = 1;
                joinMerchantType = 2;
            } else if (merchantBean.getHtype() == 2) {  //休闲娱乐
                categoryType = 2;
                joinMerchantType = 1;
            }

            if (categoryType == 1) {
                prefixCode = "/e1/E1C/";
            } else if (categoryType == 2) {
                prefixCode = "/f1/F1C/";
            }

            Glide.with(mContext).load(merchantBean.getHeadsmall()).into(icAvatar);
            tvName.setText(merchantBean.getSeller_name());
            // The level is shown with a prefix, for example level 3 becomes "LV3".
            tvLevel.setText("LV" + merchantBean.getLevel());
            tvAccountBalanceWithdraw.setText(String.valueOf(merchantBean.getMoney()));
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; an unmatched id reaches the empty default case.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_qr:
                // The scan uses a custom capture activity, and its result comes back to
                // onActivityResult under IntentIntegrator.REQUEST_CODE.
                new IntentIntegrator(mContext)
                        .setOrientationLocked(false)
                        .setCaptureActivity(ScanQRAndCollectionActivity.class)
                        .initiateScan();
                break;
            case R.id.tv_order_manager:
                Intent intent = new Intent(mContext, MerchantOrderManageActivity.class);
                intent.putExtra("SellerUId", currentSellerId);
                intent.putExtra("category_type_flag", categoryType);
                startActivity(intent);
                break;
            case R.id.tv_evaluate_manager:
                // Here and in the cases below, category 1 opens the E1 or food screen and 2 the F1
                // or recreation one; any other value opens nothing.
                if (categoryType == 1) {
                    startActivity(new Intent(mContext, E1CommentActivity.class));
                } else if (categoryType == 2) {
                    startActivity(new Intent(mContext, F1CommentActivity.class));
                }
                break;
            case R.id.tv_goods_manager:
                if (categoryType == 1) {
                    startActivity(new Intent(mContext, E1CommodityListActivity.class));
                } else if (categoryType == 2) {
                    startActivity(new Intent(mContext, F1CommodityListActivity.class));
                }
                break;
            case R.id.tv_promotion_manager:
                if (categoryType == 1) {
                    startActivity(new Intent(mContext, E1VoucherListActivity.class));
                } else if (categoryType == 2) {
                    startActivity(new Intent(mContext, F1VoucherListActivity.class));
                }
                break;
            case R.id.tv_shop_detail:
                if (categoryType == 1) {
                    startActivity(new Intent(mContext, E1EnterApplyActivity.class));
                } else if (categoryType == 2) {
                    startActivity(new Intent(mContext, F1EnterApplyActivity.class));
                }
                break;
            case R.id.tv_video_detail:
                if (categoryType == 1) {
                    startActivity(new Intent(mContext, FoodGuideVideoActivity.class));
                } else if (categoryType == 2) {
                    startActivity(new Intent(mContext, RecreationGuideVideoActivity.class));
                }
                break;
            case R.id.tv_voice_detail:
                if (categoryType == 1) {
                    startActivity(new Intent(mContext, FoodGuideVoiceActivity.class));
                } else if (categoryType == 2) {
                    startActivity(new Intent(mContext, RecreationGuideVoiceActivity.class));
                }
                break;
            case R.id.layout_notice:
                startActivity(new Intent(mContext, NoticeListActivity.class));
                break;
            case R.id.tv_recharge:
                // Request 106 makes onActivityResult reload the shops quietly, so the new balance
                // appears.
                startActivityForResult(WalletRechargeActivity.getShopIntent(this, categoryType), 106);
                break;
            case R.id.tvAccountBalanceDetail:
                // The capital record screen is opened for the same category as the current shop.
                startActivity(ShopCapitalRecodeActivity.getIntent(this, categoryType));
                break;

            case R.id.tv_account_manager:

                gotoActivity(ShopBankCardManageActivity.class);
                break;
            case R.id.tv_pay_password:
                startActivity(PayPwdSettingActivity.getWithdrawIntent(this));
                break;
            case R.id.tv_shop_owner_manager:
                gotoActivity(ShopOwnerManageActivity.class);
                break;
            case R.id.iv_help:
                pageJumpUtil.jumpToHelpCenter(this);
                break;
            case R.id.tv_service:
                if (merchantBean == null) {
                    showToast("店铺信息获取中...");
                    return;
                }
                // Also uses 106, so returning with RESULT_OK refreshes the shop list.
                startActivityForResult(ServiceCenterActivity.getIntent(this, merchantBean), 106);

                break;
            case R.id.tv_name:
                // Request 102 returns the chosen shop as the "flag_merchant_bean" extra, and
                // onActivityResult makes it current.
                startActivityForResult(new Intent(mContext, BusinessShopSelectActivity.class), 102);
                break;
            case R.id.tvAddMoreMerchant://增加多个商铺
                // The category here is the opposite of the current shop's, as set in
                // initCurrentMerchant.
                if (joinMerchantType == 1) {
                    startActivity(new Intent(mContext, E1EnterApplyActivity.class));
                } else if (joinMerchantType == 2) {
                    startActivity(new Intent(mContext, F1EnterApplyActivity.class));
                }
                break;
            default:
                break;

        }
    }

    /**
     * 获取最新消息
     */
    private void getNewNotice() {
        RequestParams mRequestParams = new RequestParams();
        // The path is the same for both categories; only the seller id varies.
        mRequestParams.put("seller_id", currentSellerId);
        SpiderAsyncHttpClient.post("/e1/E1C/getNewNotice", mRequestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response mResponse = new Response(responseString);
                if (!mResponse.okData()) {
                    return;
                }
                NewNotice newNotice = mResponse.getResponseObject(NewNotice.class);
                if (newNotice == null) {
                    return;
                }
                tvMsg.setText(newNotice.getTitle());
                // The badge caps at "99+", so 150 shows "99+" and 7 shows "7"; a count of 0 or
                // less hides it.
                tvMsgNumber.setText(newNotice.getNum() > 99 ? "99+" : String.valueOf(newNotice.getNum()));
                tvMsgNumber.setVisibility(newNotice.getNum() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Posts category and seller id, and shows a TipFragment only when the response's warming field
     * equals 1. Tapping the tip opens a shop recharge for request 106 and dismisses the tip. The
     * reload that follows passes false, so the tip does not come back.
     */
    private void moneyWarning(){
        RequestParams params = new RequestParams();
        params.put("type", categoryType);
        params.put("uid", currentSellerId);
        SpiderAsyncHttpClient.post("/Communal/shop/moneyWarning", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                Response mResponse = new Response(responseString);
                if (!mResponse.okData()) {
                    return;
                }
                MoneyWarning moneyWarning = mResponse.getResponseObject(MoneyWarning.class);
                // A missing object or any value other than 1 means no warning.
                if (moneyWarning == null || moneyWarning.getWarming() != 1) {
                    return;
                }
                final TipFragment fragment = TipFragment.getInstance(null, null, null);
                fragment.setCallBack(new TipFragment.CallBack() {
                    @Override
                    public void callBack(View view) {
                        startActivityForResult(WalletRechargeActivity.getShopIntent(
                                getBaseContext(), categoryType), 106);
                        fragment.dismiss();
                    }
                });
                fragment.show(getSupportFragmentManager(), "tip");
            }
        });
    }

    /**
     * Posts to the category endpoint, for example "/e1/E1C/orderList" for a food shop, and shows
     * pay_order_num as the pending-order badge.
     */
    private void getOrderList() {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("seller_id", currentSellerId);
        SpiderAsyncHttpClient.post(prefixCode + "orderList", mRequestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only a true status reaches the count; a false status or a JSON error falls
                    // through and hides the badge.
                    if (jsonObject.getBoolean("status")) {
                        int num = jsonObject.getJSONObject("data").getInt("pay_order_num");
                        tvOrderNumber.setText(num + "");
                        // A count of 0 still sets the text "0" but hides the badge.
                        tvOrderNumber.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvOrderNumber.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan branch is checked before resultCode, so parseActivityResult handles cancelled
        // scans too. Those come back with null contents and show the "nothing read" toast.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {// 二维码结果回调
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                if (scanResult.getContents() == null) {
                    Toast.makeText(mContext, "未获取到任何内容", Toast.LENGTH_LONG).show();
                } else {
                    String result = scanResult.getContents();
                    twoCodeHandler.handler(result);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // The other requests act only on RESULT_OK. 100, 106 and 107 reload quietly, and
            // pickShop keeps the selected shop.
            switch (requestCode) {
                case 100:
                case 107:
                    getUserShops(false);
                    break;
                case 102://商铺切换
                    if (data != null) {
                        // Switching shops refreshes only the header and fields; the order count,
                        // notice and balance warning are not refetched.
                        merchantBean = (MerchantShopSelectBean) data.getSerializableExtra("flag_merchant_bean");
                        initCurrentMerchant();
                    }
                    break;
                case 106:
                    getUserShops(false);
                    break;
            }
        }
    }
}
