/*
 * Shows one voucher handed in by the caller and lets the buyer act on it. onCreate reads the
 * "goods", "sellerUid" and "sellerName" extras, closes at once if the voucher or the seller id is
 * missing, and otherwise copies the voucher's fields into the labels with fixed formats. Nothing
 * is fetched from a server, so every value shown comes from the extras. onViewClicked handles the
 * taps, and the buy tap forwards this screen's own extras, so the buy screen sees exactly the
 * voucher shown here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_k_quan.entity.Quan;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

import butterknife.ButterKnife;

/**
 * A shop's voucher before buying it: the "goods" voucher of the "sellerUid" shop named
 * "sellerName" (face value, price, the price in 多多豆, discount, sales, stock, validity, use time,
 * rules). The buyer can keep it as a favourite, chat with the shop, open the dialer, open the shop
 * or buy it in the buy screen, which takes the same extras.
 */
public class MerchantQuanDetail extends BaseActivity {

    public LinearLayout tvBottomChat;
    public LinearLayout tvBottomCall;
    public TextView tvBottomPay;
    public LinearLayout llBottom;
    public TextView tvSellerName;
    public RatingBar rbDeng;
    public TextView tvScore;
    public TextView tvAddress;
    public TextView tvPromotionPrice;
    public TextView tvPrice;
    public TextView tvUseTime1;
    public TextView tvOrderNumber;
    public TextView tvVld;
    public TextView tvUseTime;
    public TextView tvRule;
    public MyListView listViewComment;
    public ImageView ivTitileBack;
    public TextView tvTitle;
    public IconFontTextView iftFavorite;
    public IconFontTextView iftMore;
    public RelativeLayout rlTitle;
    public TextView tvJinBi;
    public TextView tvDiscount;
    public LinearLayout llShopRecommend;
    public TextView tvBottomNumLeft;
    public TextView tvBottomPriceOld;
    public TextView tvBottomPrice;
    public TextView tvBottomDiscount;
    public TextView tvPriceOld;
    public TextView tvBottomJinBi;
    /** Bound where the layout's binding has it (this channel's), else null. */
    public TextView tvLimitTime;

    /**
     * The voucher being shown; non-null once onCreate passes its check.
     */
    private Quan goods;
    private String sellerUid;
    private String sellerName;
    /**
     * Starts false on every open, and this class asks no server for it, so the first tap always
     * adds the favourite.
     */
    private boolean mIsFavorite;

    /** The favourites' module of vouchers. */
    protected String favoriteModule() {
        // The favourite is keyed by the voucher's id under this module, not by the seller.
        return "E1DG1";
    }

    /** The screen that buys the voucher ("goods", "sellerUid", "sellerName"). */
    protected Class<? extends Activity> buyScreen() {
        return BuyMerchantQuanActivity.class;
    }

    /** The shop's page ("SellerUId"). */
    protected Class<? extends Activity> shopScreen() {
        return MerchantPreview.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_voucher_trade_detail);
        ButterKnife.bind(this);
        goods = getIntent().getParcelableExtra("goods");
        sellerUid = getIntent().getStringExtra("sellerUid");
        sellerName = getIntent().getStringExtra("sellerName");
        // sellerName is not checked; when it is absent, the name label is simply empty.
        if (goods == null || sellerUid == null) {
            showToast("传参错误");
            finish();
            return;
        }
        tvTitle.setText(goods.getTitles());
        tvSellerName.setText(sellerName);
        // A blank score becomes "0", so the bar shows no stars; a score of "4.5" shows 4.5 and
        // sets the rating to 4.5.
        String score = TextUtils.isEmpty(goods.getScore()) ? "0" : goods.getScore();
        tvScore.setText(score);
        rbDeng.setRating(Float.parseFloat(score));
        tvAddress.setText(goods.getAddress());
        tvPromotionPrice.setText(String.format("￥%s", goods.getPromotion_price()));
        tvPrice.setText(String.format("￥%s", goods.getPrice()));
        // Strikes through the original price; the bottom bar's copy gets the same flags further
        // down.
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // This copy has no ￥ sign, unlike the other price labels.
        tvPriceOld.setText(goods.getPrice());
        tvOrderNumber.setText(String.format("销量 %s", goods.getOrder_num()));
        tvVld.setText(goods.getVld());
        tvUseTime.setText(goods.getUse_time());
        tvUseTime1.setText(goods.getUse_time());
        // Set only when the layout provides the view; the validity then appears twice.
        if (tvLimitTime != null) {
            tvLimitTime.setText(goods.getVld());
        }
        tvRule.setText(goods.getRule());
        tvDiscount.setText(String.format("%s折", goods.getDiscount()));
        tvJinBi.setText(String.format("%s 多多豆", goods.getGameCurrency()));
        tvBottomJinBi.setText(String.format("%s 多多豆", goods.getGameCurrency()));
        tvBottomDiscount.setText(String.format("%s折", goods.getDiscount()));
        tvBottomPrice.setText(String.format("￥%s", goods.getPromotion_price()));
        tvBottomPriceOld.setText(String.format("￥%s", goods.getPrice()));
        tvBottomPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // num_left is a format string filled with the stock.
        tvBottomNumLeft.setText(String.format(getString(R.string.num_left), goods.getStock()));
        // The shop-recommend block is always hidden on this screen.
        llShopRecommend.setVisibility(View.GONE);
        // When sellerUid equals the signed-in id, the bottom bar is hidden, so the owner cannot
        // chat with, call or buy from their own shop.
        llBottom.setVisibility(sellerUid.equals(ResearchCommon.getUserId(mContext)) ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ift_favorite:
                // Flipped locally before the add or delete call, and the new value decides which
                // call is made.
                mIsFavorite = !mIsFavorite;
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                if (mIsFavorite) {
                    addFavorite(ResearchCommon.getUserId(mContext), goods.getId(), favoriteModule());
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), goods.getId(), favoriteModule());
                }
                break;
            case R.id.ift_more:
                goShare("");
                break;
            // Both the name and the address open the shop page with the "SellerUId" key that
            // MerchantPreview reads.
            case R.id.tv_seller_name:
            case R.id.tv_address:
                startActivity(new Intent(mContext, shopScreen()).putExtra("SellerUId", sellerUid));
                break;
            case R.id.tv_bottom_call:
                // Opens the dialer with no number filled in.
                startActivity(new Intent(Intent.ACTION_DIAL));
                break;
            case R.id.tv_bottom_chat:
                // The chat screen receives a Login holding the seller's uid and name as its "data"
                // extra.
                Login login = new Login();
                login.uid = sellerUid;
                login.nickname = sellerName;
                login.mIsRoom = 100;
                startActivity(new Intent(mContext, ChatTempActivity.class).putExtra("data", login));
                break;
            case R.id.tv_bottom_pay:
                // Copies every extra of this screen, so the buy screen receives the same "goods",
                // "sellerUid" and "sellerName".
                startActivity(new Intent(mContext, buyScreen()).putExtras(getIntent()));
                break;
        }
    }
}
