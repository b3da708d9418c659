/*
 * Loads one goods item by id and lays out its page. Four hooks let subclasses change the server
 * prefix, favourites module, buy screen and shop page. onCreate checks the id, then sends three
 * independent requests (detail, first comment page, favourite state) whose answers can arrive in
 * any order. Only the detail request shows a progress dialog, and only it fills goods, which the
 * picture, call and buy taps depend on. Every success handler returns early once the activity is
 * destroyed, and taps go through onViewClicked, which switches on the view id.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.DetailCommentAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.ProductPackagesDetailItemAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;

/**
 * Goods of a shop before buying them (the "goodsId" extra of the "sellerUid" shop named
 * "sellerName"): pictures, prices, the price in 多多豆, sales, validity, use time, rules, the
 * package's items (/e1/E1D/getGoodsDetail) and the comments (goodsCommentList). The buyer can
 * keep the goods as a favourite, chat with or call the shop, open the shop and buy the goods.
 */
public class MerchantGoodsTradeDetail extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    public LinearLayout tvBottomChat;
    public LinearLayout tvBottomCall;
    public TextView tvBottomPay;
    public LinearLayout llBottom;
    public ImageView ivGoodsHead;
    public ImageView ivTitileBack;
    public TextView tvPreviewPicture;
    public IconFontTextView iftFavorite;
    public IconFontTextView iftMore;
    public TextView tvSellerName;
    public RatingBar rbDeng;
    public TextView tvScore;
    public TextView tvAddress;
    public TextView tvTitle;
    public TextView tvSellingPoint;
    public TextView tvPromotionPrice;
    public TextView tvPrice;
    public TextView tvOrderNumber;
    public MyListView listViewDetail;
    public TextView tvVld;
    public TextView tvUseTime;
    public TextView tvRule;
    public MyListView listViewComment;
    public LinearLayout llShopRecommend;
    public TextView tvJinBi;
    public TextView tvDiscount;
    public MyListView listViewRecommend;
    public TextView tvBottomNumLeft;
    public TextView tvBottomPriceOld;
    public TextView tvBottomPrice;
    public TextView tvBottomDiscount;
    /** Bound where the layout's binding has it (the goods detail's), else null. */
    public TextView tvBottomJinBi;

    /**
     * Read from the extras. showGoods fills sellerUid and sellerName from the goods only when the
     * extras left them empty.
     */
    private String goodsId;
    private String sellerUid;
    private String sellerName;
    /**
     * Null until the detail request succeeds. While it is null, the picture preview, call and pay
     * taps do nothing.
     */
    private Goods goods;
    /**
     * Starts false and is set by the getFavorite answer. A tap flips it immediately, before the
     * add or delete request returns.
     */
    private boolean mIsFavorite;
    private ProductPackagesDetailItemAdapter detailAdapter;
    private DetailCommentAdapter commentAdapter;

    /** The server path of the goods' calls: getGoodsDetail, goodsCommentList. */
    protected String prefix() {
        return "/e1/E1D/";
    }

    /** The favourites' module of goods. */
    protected String favoriteModule() {
        return "E1DG";
    }

    /** The screen that buys the goods ("goods", "sellerUid"). */
    protected Class<? extends Activity> buyScreen() {
        return BuyMerchantGoodsActivity.class;
    }

    /** The shop's page ("SellerUId"). */
    protected Class<? extends Activity> shopScreen() {
        return MerchantPreview.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bind, because the binding looks the views up in it.
        setContentView(R.layout.activity_product_goods_detail);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goodsId");
        sellerUid = getIntent().getStringExtra("sellerUid");
        sellerName = getIntent().getStringExtra("sellerName");
        // None of the three requests can be built without an id, so the page closes at once. Empty
        // seller extras are allowed, because showGoods fills them in.
        if (TextUtils.isEmpty(goodsId)) {
            showToast("传参错误");
            finish();
            return;
        }
        // The recommendation block is always hidden; nothing on this page fills listViewRecommend.
        llShopRecommend.setVisibility(View.GONE);
        // The adapters are attached before any request starts, so every answer finds an adapter to
        // fill.
        detailAdapter = new ProductPackagesDetailItemAdapter(mContext);
        listViewDetail.setAdapter(detailAdapter);
        commentAdapter = new DetailCommentAdapter(mContext);
        listViewComment.setAdapter(commentAdapter);
        RequestParams params = new RequestParams();
        params.put("id", goodsId);
        SpiderAsyncHttpClient.post(prefix() + "getGoodsDetail", params, new TextHttpResponseHandler() {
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
                // A request can outlive the page, and after destruction its views must not be
                // touched.
                if (mContext.isDestroyed()) return;
                Response response = new Response(responseString);
                // okData decides success. Otherwise the server's own message is shown and the page
                // stays unfilled.
                if (response.okData()) {
                    showGoods(response.getResponseObject(Goods.class));
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast("网络错误");
            }
        });
        // Only page 1 of the comments is requested, and a failure leaves the list empty without
        // any message.
        RequestParams commentParams = new RequestParams();
        commentParams.put("goods_id", goodsId);
        commentParams.put("p", "1");
        SpiderAsyncHttpClient.post(prefix() + "goodsCommentList", commentParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    commentAdapter.setList(response.getResponseArray(CommentContent.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
        // The state is looked up by user, goods id and module, so a subclass that returns another
        // module reads a separate favourite state.
        RequestParams favoriteParams = new RequestParams();
        favoriteParams.put("uid", ResearchCommon.getUserId(mContext));
        favoriteParams.put("fid", goodsId);
        favoriteParams.put("type", favoriteModule());
        SpiderAsyncHttpClient.post("/communal/Communal/getFavorite", favoriteParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Only status "1" counts as a favourite; any other value shows the empty icon.
                    mIsFavorite = "1".equals(response.getObject().getString("status"));
                    iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void showGoods(Goods goods) {
        this.goods = goods;
        // Values from the extras win, and the goods only fills gaps. For example, an empty
        // sellerUid extra becomes goods.getUid().
        if (TextUtils.isEmpty(sellerUid)) {
            sellerUid = goods.getUid();
        }
        if (TextUtils.isEmpty(sellerName)) {
            sellerName = goods.getSeller_name();
        }
        // A null or empty picture list hides the count label. With three pictures the label reads
        // "3张", and the first picture's large URL becomes the header image.
        boolean hasPictures = goods.getPicture() != null && !goods.getPicture().isEmpty();
        tvPreviewPicture.setVisibility(hasPictures ? View.VISIBLE : View.GONE);
        if (hasPictures) {
            tvPreviewPicture.setText(goods.getPicture().size() + "张");
            Glide.with(mContext).load(goods.getPicture().get(0).getUrllarge()).into(ivGoodsHead);
        }
        tvSellerName.setText(goods.getSeller_name());
        // An empty score shows as 0 with no stars. A score of "4.5" shows as 4.5 with a 4.5
        // rating.
        String score = TextUtils.isEmpty(goods.getScore()) ? "0" : goods.getScore();
        tvScore.setText(score);
        rbDeng.setRating(Float.parseFloat(score));
        tvAddress.setText(goods.getAddress());
        tvTitle.setText(goods.getTitles());
        tvSellingPoint.setText(goods.getSelling_point());
        tvPromotionPrice.setText("￥" + goods.getPromotion_price());
        tvPrice.setText("￥" + goods.getPrice());
        // setPaintFlags replaces all existing flags, so anti-aliasing is set again together with
        // the strike-through that marks the original price.
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOrderNumber.setText("销量 " + goods.getOrder_num());
        tvVld.setText(goods.getVld());
        tvUseTime.setText(goods.getUse_time());
        tvRule.setText(goods.getRule());
        detailAdapter.setList(goods.getGoods_detail());
        tvDiscount.setText(goods.getDiscount() + "折");
        tvJinBi.setText(goods.getGameCurrency() + "\n多多豆");
        tvBottomDiscount.setText(goods.getDiscount() + "折");
        tvBottomPrice.setText("￥" + goods.getPromotion_price());
        tvBottomPriceOld.setText("￥" + goods.getPrice());
        tvBottomPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // num_left is a format string that receives the stock count.
        tvBottomNumLeft.setText(String.format(getString(R.string.num_left), goods.getStock()));
        if (tvBottomJinBi != null) {
            tvBottomJinBi.setText(goods.getGameCurrency() + " 多多豆");
        }
        // The check uses sellerUid after the fill above, so a seller viewing their own goods never
        // gets the bottom bar.
        llBottom.setVisibility(ResearchCommon.getUserId(mContext).equals(sellerUid) ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ift_favorite:
                // The icon and local state change first. The add or delete request then goes
                // through the inherited helpers, and its outcome is not checked here.
                mIsFavorite = !mIsFavorite;
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                if (mIsFavorite) {
                    addFavorite(ResearchCommon.getUserId(mContext), goodsId, favoriteModule());
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), goodsId, favoriteModule());
                }
                break;
            case R.id.ift_more:
                goShare("");
                break;
            // Collects every picture's large URL and opens the viewer at the first one.
            case R.id.tv_preview_picture:
                if (goods != null && goods.getPicture() != null) {
                    ArrayList<String> pictures = new ArrayList<>();
                    for (Goods.PictureBean picture : goods.getPicture()) {
                        pictures.add(picture.getUrllarge());
                    }
                    pageJumpUtil.jumpLookImages(mContext, 0, pictures);
                }
                break;
            // Both the seller name and the address open the page chosen by shopScreen(), keyed by
            // sellerUid.
            case R.id.tv_seller_name:
            case R.id.tv_address:
                startActivity(new Intent(mContext, shopScreen()).putExtra("SellerUId", sellerUid));
                break;
            case R.id.tv_bottom_call:
                if (goods != null) {
                    pageJumpUtil.callPhone(mContext, goods.getSalephone());
                }
                break;
            // Chat does not need loaded goods: it uses sellerUid and sellerName as they stand,
            // taken from the extras or filled from the goods.
            case R.id.tv_bottom_chat:
                Login login = new Login();
                login.uid = sellerUid;
                login.nickname = sellerName;
                login.mIsRoom = 100;
                startActivity(new Intent(mContext, ChatTempActivity.class).putExtra("data", login));
                break;
            case R.id.tv_bottom_pay:
                // Hands the whole goods object and the seller's uid to the screen chosen by
                // buyScreen().
                if (goods != null) {
                    startActivity(new Intent(mContext, buyScreen()).putExtra("goods", goods).putExtra("sellerUid", sellerUid));
                }
                break;
        }
    }
}
