/*
 * Shows one coupon passed in the intent and lets the buyer act on it. onCreate reads the "goods",
 * "sellerUid" and "sellerName" extras and closes the screen if the coupon or seller id is missing.
 * Otherwise it copies the coupon's fields into the views once; nothing is reloaded from the
 * server. onViewClicked dispatches taps by view id: the favourite toggle keeps its state only in
 * mIsFavorite, chat builds a Login for the seller, and pay forwards this screen's own extras to
 * the buying screen.
 */
package com.telnonor.spider.channel_e_food.customer;

import android.content.Intent;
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
import com.telnonor.spider.channel_e_food.entity.Quan;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

import butterknife.ButterKnife;

/**
 * A restaurant coupon as a buyer sees it before buying: the "goods" coupon of the "sellerUid"
 * restaurant named "sellerName" (price, promotion price, sales, validity, use time, rules).
 * The buyer can keep it as a favourite, open the dialer, chat with the restaurant, or buy it in
 * {@link BuyMerchantQuanActivity}, which takes the same extras.
 */
public class MerchantQuanDetail extends BaseActivity {

    /**
     * Module key sent with both the add and the delete favourite call, so the two calls name the
     * same kind of item.
     */
    private static final String FAVORITE_MODULE = "E1DG1";

    LinearLayout tvBottomChat;
    LinearLayout tvBottomCall;
    TextView tvBottomPay;
    LinearLayout llBottom;
    TextView tvSellerName;
    RatingBar rbDeng;
    TextView tvScore;
    TextView tvAddress;
    TextView tvPromotionPrice;
    TextView tvPrice;
    TextView tvUseTime1;
    TextView tvOrderNumber;
    TextView tvVld;
    TextView tvUseTime;
    TextView tvRule;
    MyListView listViewComment;
    ImageView ivTitileBack;
    TextView tvTitle;
    IconFontTextView iftFavorite;
    IconFontTextView iftMore;
    RelativeLayout rlTitle;

    private Quan goods;
    private String sellerUid;
    private String sellerName;
    /**
     * Starts false each time the screen is created; only the favourite tap changes it.
     */
    private boolean mIsFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_merchant_quan_detail);
        ButterKnife.bind(this);
        goods = getIntent().getParcelableExtra("goods");
        sellerUid = getIntent().getStringExtra("sellerUid");
        sellerName = getIntent().getStringExtra("sellerName");
        // Only the coupon and the seller id are checked; the return after finish() keeps the view
        // code below from reading a null coupon.
        if (goods == null || sellerUid == null) {
            showToast("传参错误");
            finish();
            return;
        }
        tvTitle.setText(goods.getTitles());
        tvSellerName.setText(sellerName);
        // TextUtils.isEmpty is true for null and for "", so a missing score shows as 0, while
        // "4.5" sets both the text and 4.5 stars; any score given must be numeric text for
        // Float.parseFloat.
        String score = TextUtils.isEmpty(goods.getScore()) ? "0" : goods.getScore();
        tvScore.setText(score);
        rbDeng.setRating(Float.parseFloat(score));
        tvAddress.setText(goods.getAddress());
        // Prices are shown as sent with a ￥ prefix: a price of "25" becomes "￥25".
        tvPromotionPrice.setText(String.format("￥%s", goods.getPromotion_price()));
        tvPrice.setText(String.format("￥%s", goods.getPrice()));
        tvOrderNumber.setText(String.format("销量 %s", goods.getOrder_num()));
        tvVld.setText(goods.getVld());
        tvUseTime.setText(goods.getUse_time());
        tvUseTime1.setText(goods.getUse_time());
        tvRule.setText(goods.getRule());
        // When the signed-in user is the seller, the chat, call and pay bar is hidden, so a seller
        // cannot buy their own coupon or message themself about it.
        llBottom.setVisibility(sellerUid.equals(ResearchCommon.getUserId(mContext)) ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ift_favorite:
                // The icon flips here, before the favourite request is made, so it follows the
                // tap.
                mIsFavorite = !mIsFavorite;
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                if (mIsFavorite) {
                    addFavorite(ResearchCommon.getUserId(mContext), goods.getId(), FAVORITE_MODULE);
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), goods.getId(), FAVORITE_MODULE);
                }
                break;
            case R.id.ift_more:
                goShare("");
                break;
            case R.id.tv_bottom_call:
                // The dial intent carries no number, so the dialer opens with nothing filled in.
                startActivity(new Intent(Intent.ACTION_DIAL));
                break;
            case R.id.tv_bottom_chat:
                // The restaurant is handed to the chat screen as a Login holding its uid and name,
                // under the "data" extra.
                Login login = new Login();
                login.uid = sellerUid;
                login.nickname = sellerName;
                login.mIsRoom = 100;
                startActivity(new Intent(mContext, ChatTempActivity.class).putExtra("data", login));
                break;
            case R.id.tv_bottom_pay:
                // putExtras(getIntent()) copies every extra this screen received, so the buying
                // screen gets the same goods, sellerUid and sellerName.
                startActivity(new Intent(mContext, BuyMerchantQuanActivity.class).putExtras(getIntent()));
                break;
        }
    }
}
