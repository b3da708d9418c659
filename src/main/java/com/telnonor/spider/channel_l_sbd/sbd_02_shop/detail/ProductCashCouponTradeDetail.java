/*
 * Shows the detail page of a voucher bought with cash. onCreate reads the launch extras and uses
 * htype to pick one of two sets of server endpoints. It then starts two independent asynchronous
 * posts: one for the item detail and one for the user's favorite state. The detail callback stores
 * the parsed Goods and only then calls initView, which fills the text fields, strikes through the
 * original prices and sets up the comment list. The bottom price bar is filled from the
 * MyVoucherBean passed in the intent rather than from the server reply.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.common.MerchantDataBind;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

import cz.msebera.android.httpclient.Header;

/**
 * 现金购买详情
 */
public class ProductCashCouponTradeDetail extends BaseActivity {

    @BindView(R.id.tv_bottom_call)
    LinearLayout tvBottomCall;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_use_time1)
    TextView tvUseTime1;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_vld)
    TextView tvVld;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.list_view_comment)
    MyListView listViewComment;
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ift_favorite)
    IconFontTextView iftFavorite;
    @BindView(R.id.ift_more)
    IconFontTextView iftMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_jin_bi)
    TextView tvJinBi;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_shop_recommend)
    LinearLayout llShopRecommend;
    @BindView(R.id.tv_bottom_num_left)
    TextView tvBottomNumLeft;
    @BindView(R.id.tv_bottom_price_old)
    TextView tvBottomPriceOld;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_bottom_discount)
    TextView tvBottomDiscount;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;

    /**
     * Copied from goods in initView and used both for the comment list and for opening the
     * merchant page, so it is null until the detail reply has been handled.
     */
    String sellerUid;
    private Goods goods;
    private String goodsId;
    private int type;
    private int htype;
    /**
     * Local favorite state: set from the server in getFavorite and flipped on each tap of the
     * favorite icon.
     */
    private boolean mIsFavorite;
    /**
     * Module code sent as the type of every favorite request; it is replaced together with the
     * URLs below when htype is 2.
     */
    private String mFavoriteModule = "E1DG1";
    String urlDetail = "/e1/E1D/getVoucherDetail";
    String urlCommentList = "/e1/E1D/commentList";
    String urlFavorite = "/communal/Communal/getFavorite";


    /**
     * Supplies the bottom bar's discount, price and old price, and is the object handed to the
     * order screen; it is non-null once onCreate has run.
     */
    private MyVoucherBean myVoucherBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_voucher_trade_detail);
        ButterKnife.bind(this);
        tvTitle.setText("券详情");
        // Falls back to a new MyVoucherBean so that initView and the pay button can call its
        // getters without a null check.
        if (getIntent().hasExtra("flag_my_voucher")) {
            myVoucherBean = (MyVoucherBean) getIntent().getSerializableExtra("flag_my_voucher");
        } else {
            myVoucherBean = new MyVoucherBean();
        }
        if (getIntent().hasExtra("goodsId")) {
            goodsId = getIntent().getStringExtra("goodsId");
            // type and htype default to 1 when absent. Only htype == 2 changes anything: it
            // switches the module code, the detail URL and the comment-list URL together, so every
            // request targets the same endpoint family. urlFavorite is reassigned to the path it
            // already had.
            type = getIntent().getIntExtra("type", 1);
            htype = getIntent().getIntExtra("htype", 1);
            if (htype == 2) {
                mFavoriteModule = "F1DG1";
                urlDetail = "/f1/F1D/getVoucherDetail";
                urlCommentList = "/f1/F1D/goodsCommentList";
                urlFavorite = "/communal/Communal/getFavorite";
            }

        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
        }
        // The two requests are not ordered relative to each other; whichever returns first updates
        // only its own views.
        getData();
        getFavorite();
    }


    private void initView() {
        // Runs only from the detail callback, after goods has been made non-null there.
        sellerUid = goods.getUid();
        tvSellerName.setText(goods.getSeller_name() + "");

        // A single score value sets both the rating bar and the score text.
        ViewCommonFill.getInstance().initRatingScore(rbDeng, tvScore, goods.getScore());

        tvAddress.setText(goods.getAddress());

        // Values are shown as the server returns them, with a prefix or suffix added: for example,
        // a promotion price of "38" shows as "￥38" and a discount of "8.5" shows as "8.5折".
        tvPromotionPrice.setText(String.format("￥%s", goods.getPromotion_price()));
        tvPrice.setText(String.format("￥%s", goods.getPrice()));
        tvOrderNumber.setText(String.format("销量 %s", goods.getOrder_num()));
        tvVld.setText(goods.getVld());
        tvUseTime.setText(goods.getUse_time());
        tvUseTime1.setText(goods.getUse_time());
        tvRule.setText(goods.getRule());
        tvDiscount.setText(String.format("%s折", goods.getDiscount()));

        tvJinBi.setText(String.format("%s 多多豆", goods.getGameCurrency()));
        tvPriceOld.setText(goods.getPrice());

        // These three come from the voucher bean, not from goods, so they show what the caller
        // passed in the intent.
        tvBottomDiscount.setText(String.format("%s折", myVoucherBean.getSaleDiscount()));
        tvBottomPrice.setText(String.format("￥%s", myVoucherBean.getNeedmoney()));
        tvBottomPriceOld.setText(String.format("￥%s", myVoucherBean.getCash()));

        // Strike-through marks the two original prices; ANTI_ALIAS_FLAG is included because
        // setPaintFlags replaces the whole flag set rather than adding to it.
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvBottomPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        llShopRecommend.setVisibility(View.GONE);

        //init商品评论列表
        MerchantDataBind.getInstance().initListViewComment(listViewComment, sellerUid, urlCommentList);
    }


    /**
     * Asks the server whether goodsId is in the current user's favorites under mFavoriteModule. A
     * "status" of "1" means favorited and selects the filled icon; any other value selects the
     * outline icon. On failure nothing changes and mIsFavorite keeps its prior value.
     */
    private void getFavorite() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("fid", goodsId);
        params.put("type", mFavoriteModule);
        SpiderAsyncHttpClient.post(urlFavorite, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                // The reply can arrive after the page has closed; returning early keeps the
                // callback from touching the views of a destroyed activity.
                if (mContext.isDestroyed()) return;
                Response response = new Response(res);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    mIsFavorite = object.getString("status").equals("1");
                    iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

            }
        });
    }

    /**
     * Loads the item detail by goodsId, with onStart and onFinish showing and hiding the progress
     * dialog around the whole request.
     */
    private void getData() {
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
            public void onSuccess(int statusCode, Header[] headers, String res) {
                if (mContext.isDestroyed()) return;
                Response response = new Response(res);
                if (response.okData()) {
                    // If the reply is not ok or parsing gives null, an empty Goods is used, so
                    // initView always runs on an object.
                    goods = response.getResponseObject(Goods.class);
                }
                if (goods == null) {
                    goods = new Goods();
                }
                initView();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

            }
        });
    }

    @OnClick({R.id.iv_titile_back, R.id.tv_bottom_call, R.id.tv_bottom_pay,
            R.id.llMerchantDetail, R.id.ift_more, R.id.ift_favorite, R.id.tv_seller_name})
    public void onViewClicked(View view) {
        // tv_seller_name is bound to this handler but has no case here, so a tap on it falls
        // through the switch.
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.llMerchantDetail:
                // The merchant page is opened with the same htype-derived kind, 2 or 1, that chose
                // the endpoints; sellerUid is still null if this is tapped before the detail
                // loads.
                if (htype == 2) {
                    pageJumpUtil.jumpToMerchantDetail(mContext, sellerUid, 2);
                } else {
                    pageJumpUtil.jumpToMerchantDetail(mContext, sellerUid, 1);
                }

                break;
            case R.id.tv_bottom_call:
                // goods is null until getData succeeds, so a tap before then is ignored.
                if (goods != null) {
                    pageJumpUtil.callPhone(mContext, goods.getSalephone());
                }
                break;
            case R.id.tv_bottom_pay:
                // Hands over myVoucherBean whether or not the detail has loaded.
                pageJumpUtil.jumpToCreateOrderByMoney(mContext, myVoucherBean);
                break;
            case R.id.ift_more:
                goShare("");
                break;
            case R.id.ift_favorite:
                // The icon changes at once and the add or delete call is then sent; its outcome
                // does not change mIsFavorite here.
                mIsFavorite = !mIsFavorite;
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                if (mIsFavorite) {
                    addFavorite(ResearchCommon.getUserId(mContext), goodsId, mFavoriteModule);
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), goodsId, mFavoriteModule);
                }
                break;

        }
    }
}
