/*
 * Shows the detail screen for one goods or package item, loading it in three parts. onCreate reads
 * goodsId, type and htype from the intent and picks the endpoint paths and favorite module from
 * htype. It then starts three separate async posts: one for the detail, one for the favorite
 * status and one for the first page of comments. The detail response fills `goods` and calls
 * initView, which fills the views and sets sellerUid. onViewClicked reads `goods` and sellerUid,
 * so several actions depend on the detail having arrived first. mIsFavorite is shared by the
 * status request and the favorite toggle.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.DetailCommentAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.ProductPackagesDetailItemAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

//商品 套餐等
public class ProductGoodsDetail extends BaseActivity {

    /**
     * Bound view fields are package-visible because ProductGoodsDetail_ViewBinding assigns them
     * directly by name. They stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_bottom_call)
    LinearLayout tvBottomCall;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_goods_head)
    ImageView ivGoodsHead;
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_preview_picture)
    TextView tvPreviewPicture;
    @BindView(R.id.ift_favorite)
    IconFontTextView iftFavorite;
    @BindView(R.id.ift_more)
    IconFontTextView iftMore;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_selling_point)
    TextView tvSellingPoint;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.list_view_detail)
    MyListView listViewDetail;
    @BindView(R.id.tv_vld)
    TextView tvVld;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.list_view_comment)
    MyListView listViewComment;
    @BindView(R.id.ll_shop_recommend)
    LinearLayout llShopRecommend;
    @BindView(R.id.tv_jin_bi)
    TextView tvJinBi;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.list_view_recommend)
    MyListView listViewRecommend;
    @BindView(R.id.tv_bottom_num_left)
    TextView tvBottomNumLeft;
    @BindView(R.id.tv_bottom_price_old)
    TextView tvBottomPriceOld;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_bottom_discount)
    TextView tvBottomDiscount;
    @BindView(R.id.tv_bottom_jin_bi)
    TextView tvBottomJinBi;
    private Goods goods;
    private ProductPackagesDetailItemAdapter myGoodsDetailItemAdapter;
    /**
     * The favorite module and the three endpoint paths start as one set. onCreate swaps in a
     * second set when htype is "2", so requests must only be built after that check.
     */
    private String mFavoriteModule = "E1DG";
    private String urlDetail = "/e1/E1D/getGoodsDetail";
    private String urlCommentList = "/e1/E1D/goodsCommentList";
    private String urlFavorite = "/communal/Communal/getFavorite";
    /**
     * Set from the server's "status" field in getFavorite and flipped locally by the favorite
     * click. The favorite icon always follows this flag.
     */
    private boolean mIsFavorite;
    private String goodsId;
    /**
     * Replaced as a whole by each successful comment response, not appended to.
     */
    private List<CommentContent> commentContents = new ArrayList<>();

    DetailCommentAdapter myCommentAdapter;
    /**
     * Copied from goods in initView and null until the detail response arrives. The pay and
     * merchant clicks pass it on as it is.
     */
    private String sellerUid;

    /**
     * htype "2" selects the alternate endpoints and merchant detail mode 2. Both values are passed
     * on unchanged when creating an order.
     */
    private String type, htype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_goods_detail);
        ButterKnife.bind(this);
        // goodsId is read only when the extra exists. Otherwise a toast is shown and finish() is
        // called.
        if (getIntent().hasExtra("goodsId")) {
            goodsId = getIntent().getStringExtra("goodsId");

            type = getIntent().getStringExtra("type");
            htype = getIntent().getStringExtra("htype");
            // isEmpty guards against a null htype before equals. Only the exact string "2"
            // switches the module and paths, and urlFavorite gets the same value as its default.
            if (!TextUtils.isEmpty(htype) && htype.equals("2")) {
                mFavoriteModule = "F1DG";
                urlDetail = "/f1/F1D/getGoodsDetail";
                urlCommentList = "/f1/F1D/goodsCommentList";
                urlFavorite = "/communal/Communal/getFavorite";
            }

        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
        }
        // The loopj handlers deliver callbacks through the main looper, so none can run before
        // onCreate returns. This is why the adapters can be created after the requests are
        // started.
        getData();
        getFavorite();
        myCommentAdapter = new DetailCommentAdapter(mContext);
        getCommentList();//评论
        myGoodsDetailItemAdapter = new ProductPackagesDetailItemAdapter(mContext);
        listViewDetail.setAdapter(myGoodsDetailItemAdapter);
    }

    /**
     * Requires `goods` to be non-null, which getData ensures before calling. Fills every section
     * from `goods`, records sellerUid for later clicks and always hides the recommend section.
     */
    private void initView() {

        sellerUid = goods.getUid();

        List<Goods.PictureBean> pictures = goods.getPicture();
        // A null or empty picture list hides the counter. Otherwise the counter shows the count,
        // for example 3 pictures gives "3张", and the header shows the first picture's large URL.
        if (pictures != null && pictures.size() != 0) {
            tvPreviewPicture.setVisibility(View.VISIBLE);
            tvPreviewPicture.setText(pictures.size() + "张");// 预览
            Glide.with(mContext).load(pictures.get(0).getUrllarge()).into(ivGoodsHead);

            // The URL list is built once and captured by the listener. Tapping the header then
            // opens the image viewer at index 0 with every picture.
            final ArrayList<String> pic = new ArrayList<>();
            for (Goods.PictureBean picture : pictures) {
                pic.add(picture.getUrllarge());
            }
            ivGoodsHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageJumpUtil.jumpLookImages(mContext, 0, pic);
                }
            });
        } else {
            tvPreviewPicture.setVisibility(View.GONE);
        }

        tvSellerName.setText(goods.getSeller_name());
        ViewCommonFill.getInstance().initRatingScore(rbDeng, tvScore, goods.getScore());
        tvAddress.setText(goods.getAddress());
        tvTitle.setText(goods.getTitles());
        tvSellingPoint.setText(goods.getSelling_point());
        tvPromotionPrice.setText("￥" + goods.getPromotion_price());
        tvPrice.setText("￥" + goods.getPrice());
        tvOrderNumber.setText("销量 " + goods.getOrder_num());
        tvVld.setText(goods.getVld());
        tvUseTime.setText(goods.getUse_time());
        // When the rule is empty, tvRule is left unchanged.
        String ruleOld = goods.getRule();
        if (!TextUtils.isEmpty(ruleOld)) {
            // These replacements run in this order and strip escaped markup down to text. For
            // example, "&lt;div&gt;A&lt;/div&gt;" becomes "A". They also remove every "/", "&" and
            // "div" that appears in ordinary text.
            String rule = ruleOld.replaceAll("amp;", "").replaceAll("&", "").replaceAll("lt;", "").replaceAll("div", "").replaceAll("gt;", "").replaceAll("/", "");
            tvRule.setText(rule);
        }
        myGoodsDetailItemAdapter.setList(goods.getGoods_detail());

        // The discount value is shown with a suffix, so for example 8.5 gives "8.5折". The same
        // text fills the top and bottom views.
        tvDiscount.setText(goods.getDiscount() + "折");
        tvBottomDiscount.setText(goods.getDiscount() + "折");

        tvJinBi.setText(goods.getGameCurrency() + "\n多多豆");
        tvBottomJinBi.setText(goods.getGameCurrency() + " 多多豆");


        tvBottomPrice.setText("￥" + goods.getPromotion_price());
        tvBottomPriceOld.setText("￥" + goods.getPrice());
        // String.format throws if the num_left placeholder does not match the type returned by
        // getStock().
        tvBottomNumLeft.setText(String.format(getResources().getString(R.string.num_left), goods.getStock()));

        // setPaintFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is added again alongside
        // the strike-through on both original-price views.
        tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        tvBottomPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        llShopRecommend.setVisibility(View.GONE);

    }


    /**
     * Posts the user id, goods id and favorite module. On a response with data, mIsFavorite
     * becomes true only when "status" equals "1". Failures are ignored, so the flag keeps its
     * default of false.
     */
    private void getFavorite() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        requestParams.put("fid", goodsId);
        requestParams.put("type", mFavoriteModule);
        SpiderAsyncHttpClient.post(urlFavorite, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only checks isDestroyed, while getData also skips the response when the activity
                // is finishing.
                if (mContext.isDestroyed()) {
                    return;
                }

                Response r = new Response(responseString);
                if (r.okData()) {
                    JSONObject object = r.getObject();
                    mIsFavorite = object.getString("status").equals("1");
                    iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }


    /**
     * onStart shows the progress dialog and onFinish hides it. loopj calls onFinish after both
     * success and failure. On success, initView always runs; on failure `goods` is left untouched.
     */
    private void getData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", goodsId);
        SpiderAsyncHttpClient.post(urlDetail, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                Response r = new Response(responseString);
                if (r.okData()) {
                    goods = r.getResponseObject(Goods.class);
                }
                // A response without usable data is replaced by an empty Goods, so initView can
                // still dereference `goods`. Its fields then hold whatever defaults Goods has.
                if (goods == null) {
                    goods = new Goods();
                }
                initView();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            // 开始调用
            @Override
            public void onStart() {
                showProgressDialog();
            }

            // 结束调用
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

        });
    }


    /**
     * One handler serves every listed id, and the switch picks the action by view id.
     */
    @OnClick({R.id.ift_favorite, R.id.ift_more, R.id.iv_titile_back, R.id.tv_preview_picture, R.id.tv_bottom_call, R.id.tv_bottom_pay, R.id.llMerchantDetail, R.id.tv_seller_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back://返回
                finish();
                break;

            case R.id.ift_favorite:
                // The flag and icon flip before the add or delete request is sent. That request's
                // outcome is not reflected here.
                mIsFavorite = !mIsFavorite;
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                //收藏商品
                if (mIsFavorite) {
                    addFavorite(ResearchCommon.getUserId(mContext), goodsId, mFavoriteModule);
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), goodsId, mFavoriteModule);
                }
                break;

            case R.id.ift_more://分享
                goShare("");
                break;

            case R.id.tv_preview_picture://预览图片
                ArrayList<String> pic = new ArrayList<>();
                // Reads the picture list from `goods`. initView makes this button visible only
                // when that list is non-empty.
                for (Goods.PictureBean picture : goods.getPicture()) {
                    pic.add(picture.getUrllarge());
                }
                PhotoPreview.builder().
                        setShowDeleteButton(false).
                        setCurrentItem(0).
                        setPhotos(pic)
                        .start(mContext);

                break;


            case R.id.tv_bottom_pay://立即支付
                pageJumpUtil.jumpToCreateOrderByGold(mContext, sellerUid, goodsId, htype, type);
                break;

            case R.id.tv_bottom_call://电话订购
                // The null check covers taps made before the detail response has set `goods`.
                if (goods != null) {
                    pageJumpUtil.callPhone(mContext, goods.getSalephone());
                }
                break;


            case R.id.llMerchantDetail://商家
                // Passes merchant mode 2 when htype is "2" and mode 1 in every other case,
                // including a null htype.
                if (!TextUtils.isEmpty(htype) && htype.equals("2")) {
                    pageJumpUtil.jumpToMerchantDetail(mContext, sellerUid, 2);
                } else {
                    pageJumpUtil.jumpToMerchantDetail(mContext, sellerUid, 1);
                }
                break;
        }
    }

    /**
     * Fetches only page "1" of comments. A response with data replaces the list and attaches the
     * adapter to listViewComment. Otherwise the adapter's list is cleared, and the adapter is not
     * attached on that path.
     */
    private void getCommentList() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("goods_id", goodsId);
        requestParams.put("p", "1");
        SpiderAsyncHttpClient.post(urlCommentList, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }

                Response r = new Response(responseString);
                if (r.okData()) {
                    commentContents = r.getResponseArray(CommentContent.class);

                    myCommentAdapter.setList(commentContents);
                    listViewComment.setAdapter(myCommentAdapter);
                } else {
                    myCommentAdapter.setList(null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }


}
