/*
 * Shows one merchant's detail page. onCreate picks a merchant id, taken from the intent or else
 * the logged-in user, and a set of endpoints chosen by entry category. It then fires five POST
 * requests: merchant detail, favorite state, comment ranking, comment tags and the first comment
 * page. Each of those handlers returns early once the activity is destroyed; otherwise it fills
 * its own section and hides any section whose list comes back null or empty. Click handlers reuse
 * the phone, chat partner, location and lists that the detail response stores, so they see nulls
 * until it arrives. The audio intro plays from a cached file when one exists, and otherwise
 * streams while the same URL downloads into that cache.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_k_quan.FoodGuideMapListActivity;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.channel_k_quan.entity.Quan;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopHomeRecommend;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.DetailCommentAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentTag;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.ServerPicture;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.ServerVideo;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.video.VideoExoPlayerActivity;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyGridView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

import q.rorbin.badgeview.DisplayUtil;

/**
 * Optional intent extras are SELLER_UID and "category_type_flag". Every section starts from the
 * layout's own visibility until its response sets it.
 */
public class MerchantDetailPreview extends BaseActivity {

    /**
     * Intent extra key for the merchant id. When it is absent, onCreate uses the logged-in user's
     * id instead, so the page shows that user's own shop.
     */
    public static final String SELLER_UID = "SellerUId";
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.iv_merchant_head)
    ImageView ivMerchantHead;
    @BindView(R.id.ll_sbd_praise)
    LinearLayout ll_sbd_praise;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_person_price)
    TextView tvPersonPrice;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.ll_shop_pic_container)
    LinearLayout llShopPicContainer;
    @BindView(R.id.tv_preview_picture)
    TextView tvPreviewPicture;
    @BindView(R.id.ll_quan_dai_jin)
    LinearLayout llQuanDaiJin;
    @BindView(R.id.list_view_quan)
    MyListView listViewQuan;
    @BindView(R.id.ll_recommend_car)
    LinearLayout llRecommendCar;
    @BindView(R.id.list_view_recommend_car)
    MyListView listViewGoods;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.grid_view_video)
    MyGridView gridViewVideo;
    @BindView(R.id.tv_evaluate_number)
    TextView tvEvaluateNumber;
    @BindView(R.id.tv_higher_content)
    TextView tvHigherContent;
    @BindView(R.id.tv_praise_content)
    TextView tvPraiseContent;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.ift_audio)
    IconFontTextView iftAudio;
    @BindView(R.id.ift_favorite)
    IconFontTextView iftFavorite;
    @BindView(R.id.ift_more)
    IconFontTextView iftMore;
    @BindView(R.id.chat_talk_msg_info_msg_voice)
    ImageView chatTalkMsgInfoMsgVoice;

    DetailCommentAdapter myCommentAdapter;
    MyVideoAdapter myVideoAdapter;
    MyGoodsAdapter myGoodsAdapter;
    MyQuanAdapter myQuanAdapter;
    /**
     * Entry category read from "category_type_flag", defaulting to 1. Value 2 switches every
     * endpoint except the favorite one to the f1 family. Any value other than 1 or 2 keeps the
     * field initializers, which match the category 1 set. The value is also sent as a string htype
     * to product pages and to order creation.
     */
    private int categoryType;   //入口类型
    /**
     * 收藏或取消收藏时的模块标志
     */
    private String mFavoriteModule = "E1DS";
    /**
     * 获取商家详情
     */
    private String urlSellerDetail = "/e1/E1D/sellerDetail";
    /**
     * 获取好评同行排名
     */
    private String urlCommentListArrange = "/e1/E1D/sellerCommentArrange";
    /**
     * api商家评论列表
     */
    private String urlCommentList = "/e1/E1D/commentList";
    /**
     * 商家评论标签列表
     */
    private String urlCommentTagList = "/e1/E1D/commentTagsList";
    /**显示收藏 */
    private String urlFavorite = "/communal/Communal/getFavorite";


    /**
     * Parsed from the detail response's "voucher" array. The adapter gets this same list, so a row
     * position is also an index into it.
     */
    private List<Quan> quanList;//商家所有代金券
    private List<Goods> goodsList;//商家所有推荐商品
    /**
     * Stays null until the detail response arrives, or when it has no "picture" array.
     * previewPicture checks for that null.
     */
    List<ServerPicture> serverPictures;//商家图片
    private MapInfo sellerLocation;//商家地址
    private String mAudioUrl; //商家介绍音频
    private String mPhone;  //商家电话
    /**
     * The uid returned by the detail response, used only for chat. mSellerUid is the id sent as
     * seller_id and fid in every request.
     */
    private String mChatUid;    //聊天对象UID
    private String mSellerUid;  //商家用户标志
    private String mChatName;   //聊天对象姓名
    private String mChatHeadUrl;    //聊天对象头像
    /**
     * Set from the favorite response and flipped on each favorite click, before the add or delete
     * request is sent.
     */
    private boolean mIsFavorite;    //是否收藏
    /**
     * Starts from the global audio setting. If it is true when the detail arrives, the intro plays
     * without a click.
     */
    private boolean mIsOpenAudio;   //音频是否打开
    /**
     * The layout must give chatTalkMsgInfoMsgVoice an animation drawable, or the cast in onCreate
     * throws. It runs while the intro plays, and the playback callbacks stop it and reset it to
     * its first frame.
     */
    AnimationDrawable mAudioDrawable;   //音频动画对象
    private LayoutInflater mLayoutInflater;
    /**
     * Replaced whole by each tag response. Tag clicks index it by position, which matches the
     * labels because they are built from it in the same order.
     */
    private List<CommentTag> commentTags = new ArrayList<>();
    private List<CommentContent> commentContents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_detail_preview);
        ButterKnife.bind(this);
        // An explicit merchant id in the intent takes precedence over the current user's id.
        if(getIntent().hasExtra(SELLER_UID)){
            mSellerUid=getIntent().getStringExtra(SELLER_UID);
        }else{
            mSellerUid = ResearchCommon.getUserId(mContext);//用户Id
        }

        //入口类型
        categoryType = getIntent().getIntExtra("category_type_flag", 1);
        // Category 1 reassigns the same values as the field initializers. Category 2 swaps in the
        // f1 paths and the F1DS favorite module, while keeping the shared favorite URL.
        if (categoryType == 1) {
            mFavoriteModule = "E1DS";
            urlSellerDetail = "/e1/E1D/sellerDetail";
            urlCommentListArrange = "/e1/E1D/sellerCommentArrange";
            urlCommentList = "/e1/E1D/commentList";
            urlCommentTagList = "/e1/E1D/commentTagsList";
            urlFavorite = "/communal/Communal/getFavorite";

        }else if (categoryType == 2) {
            mFavoriteModule = "F1DS";
            urlSellerDetail = "/f1/F1D/sellerDetail";
            urlCommentListArrange = "/f1/F1D/sellerCommentArrange";
            urlCommentList = "/f1/F1D/commentList";
            urlCommentTagList = "/f1/F1D/commentTagsList";
            urlFavorite = "/communal/Communal/getFavorite";
        }

        // Kept for the tag adapter, which inflates one TextView per comment tag inside the tag
        // response handler.
        mLayoutInflater = LayoutInflater.from(mContext);
        myCommentAdapter = new DetailCommentAdapter(mContext);
        listView.setAdapter(myCommentAdapter);

        myVideoAdapter = new MyVideoAdapter(mContext);//视频列表
        gridViewVideo.setAdapter(myVideoAdapter);
        // A tap opens the full-screen player with the video URL and its first-screen image as the
        // preview picture.
        gridViewVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ServerVideo video = myVideoAdapter.getItem(position);
                Log.d("MerchantDetailPreview", "video.getUrl()==" + video.getUrl());
                Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("path", video.getUrl());
                intent.putExtra("pic_path", video.getFirst_screen());
                startActivity(intent);
            }
        });

        myGoodsAdapter = new MyGoodsAdapter(mContext);//推荐商品列表
        listViewGoods.setAdapter(myGoodsAdapter);
        // goodsList is assigned in the same step that fills this adapter, so a row that can be
        // tapped always has a matching entry. The product page gets type "goods", the category as
        // htype and the goods id.
        listViewGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopHomeRecommend recommend = new ShopHomeRecommend();
                recommend.setType("goods");
                recommend.setHtype(categoryType + "");
                recommend.setId(goodsList.get(position).getId());
                pageJumpUtil.jumpToProductDetail(mContext, recommend);
            }
        });

        //设置语音播放状态
        mIsOpenAudio = getGlobalAudioStatus();//获取现在的音频状态
        iftAudio.setText(mIsOpenAudio ? R.string.iconfont_voiced : R.string.iconfont_mute);
        // The cast needs an AnimationDrawable as this ImageView's drawable. playVoice starts it
        // and the completion or error callbacks stop it.
        mAudioDrawable = (AnimationDrawable) chatTalkMsgInfoMsgVoice.getDrawable();
        //代金券
        myQuanAdapter = new MyQuanAdapter(mContext, mSellerUid, mChatName);//添加用户标志等参数
        // The adapter is built while mChatName is still null, because the detail has not arrived
        // yet. initMerchantDetailView later passes the name in through setSellerName.
        listViewQuan.setAdapter(myQuanAdapter);
        listViewQuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopHomeRecommend recommend = new ShopHomeRecommend();
                // Vouchers jump to the same product-detail page as goods, but with an empty type
                // instead of "goods".
                recommend.setType("");
                recommend.setHtype(categoryType + "");

                recommend.setId(quanList.get(position).getId());

                pageJumpUtil.jumpToProductDetail(mContext, recommend);

            }
        });

        // These requests run at the same time and their responses may come back in any order. Only
        // the detail request shows the progress dialog.
        getSellerDetail();
        getFavorite();
        getsellerCommentArrange();
        getCommentTags();

        // An empty tag id asks for the unfiltered first page. Tag clicks later call this again
        // with a tag id.
        getCommentList("");
    }

    /**
     * 根据Uid获取商家详情
     */
    private void getSellerDetail() {
        // Posts only seller_id. The progress dialog covers the request from onStart to onFinish,
        // and a failed request leaves the page unfilled with no message.
        RequestParams p = new RequestParams();
        p.put("seller_id", mSellerUid);

        SpiderAsyncHttpClient.post(urlSellerDetail, p, new TextHttpResponseHandler() {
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
                // A late response after the activity closes would otherwise touch views of a
                // destroyed activity.
                if (mContext.isDestroyed()) {
                    return;
                }

                Response response = new Response(responseString);
                // A response that is not okData renders nothing, so every section keeps its layout
                // default.
                if (response.okData()) {
                    JSONObject jsonObject = response.getObject();
                    // Parsing the nested JSON strings inside initMerchantDetailView can throw
                    // JSONException. The catch keeps whatever sections were filled before the
                    // failure.
                    try {
                        initMerchantDetailView(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Stores uid, name and phone before touching any views, because the chat and call handlers
     * read them. Each list section follows the same pattern: parse the nested JSON string, hide
     * the section when the result is null or empty, otherwise show it and give the list to its
     * adapter.
     */
    private void initMerchantDetailView(JSONObject jsonObject) {
        mChatUid = jsonObject.getString("uid");
        mChatName = jsonObject.getString("seller_name");
        mPhone = jsonObject.getString("salephone");

        tvName.setText(mChatName);
        myQuanAdapter.setSellerName(mChatName);
        // The level value is appended to "LV", so level 3 shows as "LV3".
        tvClass.setText(String.format("LV%s", jsonObject.getString("level")));
        tvAddress.setText(jsonObject.getString("address"));
        // Built from the name, the address as displayed, and the lat and lng strings. Once it is
        // non-null, gotoMap opens the map instead of showing its toast.
        sellerLocation = new MapInfo(mChatName, tvAddress.getText().toString(), jsonObject.getString("lat"), jsonObject.getString("lng"));
        ViewCommonFill.getInstance().initRatingScore(rbDeng, tvScore, jsonObject.getString("score"));

        // "headsmall" holds a JSON array string. Only the first entry's small URL is used, and it
        // also becomes the head image passed to chat and to the map. With no entries, mChatHeadUrl
        // stays null.
        if (jsonObject.containsKey("headsmall")) {//头像
            List<ServerPicture> headSmallList = JSON.parseArray(jsonObject.getString("headsmall"), ServerPicture.class);
            if (headSmallList != null && headSmallList.size() > 0) {
                mChatHeadUrl = headSmallList.get(0).getUrlsmall();
                Glide.with(mContext).load(mChatHeadUrl).apply(SpiderApplication.optionsHead).into(civHead);
            }
        }

        // "first_picture" is a JSON object string. The banner loads only when it has a "urlsmall"
        // key.
        if (jsonObject.containsKey("first_picture")) {
            JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("first_picture"));
            if (jsonObject1 != null && jsonObject1.containsKey("urlsmall")) {
                Glide.with(mContext).load(jsonObject1.getString("urlsmall")).into(ivMerchantHead);
            }
        }
        // The consume and order_num values are inserted into fixed display strings.
        tvPersonPrice.setText(String.format("\u4eba\u5747\uffe5%s", jsonObject.getString("consume")));
        tvDealNumber.setText(String.format("%s\u6d88\u8d39", jsonObject.getString("order_num")));

        // Each picture gets its own 120dp square CENTER_CROP ImageView with a 2dp start margin.
        // The ImageViews are appended to the horizontal container in response order.
        serverPictures = JSON.parseArray(jsonObject.getString("picture"), ServerPicture.class);
        if (serverPictures == null || serverPictures.size() == 0) {
            llShopPicContainer.setVisibility(View.GONE);
        } else {
            List<ServerPicture> pictures = new ArrayList<>(serverPictures);
            llShopPicContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < pictures.size(); i++) {
                ServerPicture serverPicture = pictures.get(i);
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(mContext, 120), DisplayUtil.dp2px(mContext, 120));
                layoutParams.setMarginStart(DisplayUtil.dp2px(mContext, 2));
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(serverPicture.getUrllarge()).apply(SpiderApplication.optionsNormal).into(imageView);
                llShopPicContainer.addView(imageView);

                // Captures the loop index for the lambda, so tapping the third picture opens the
                // preview at index 2 of serverPictures.
                final int index = i;
                imageView.setOnClickListener(view -> previewPicture(index));
            }
        }

        quanList = JSON.parseArray(jsonObject.getString("voucher"), Quan.class);
        if (quanList == null || quanList.size() == 0) {
            llQuanDaiJin.setVisibility(View.GONE);
        } else {
            llQuanDaiJin.setVisibility(View.VISIBLE);
            myQuanAdapter.setList(quanList);
        }
        goodsList = JSON.parseArray(jsonObject.getString("goods"), Goods.class);
        if (goodsList == null || goodsList.size() == 0) {
            llRecommendCar.setVisibility(View.GONE);
        } else {
            llRecommendCar.setVisibility(View.VISIBLE);
            myGoodsAdapter.setList(goodsList);
        }
        tvWorkTime.setText(jsonObject.getString("worktime"));
        String introduce = jsonObject.getString("introduce");   //商家介绍
        // With no introduction the section is hidden. Otherwise only the text is set, and the
        // section keeps its layout visibility.
        if (TextUtils.isEmpty(introduce)) {
            //商家没填写介绍
            llIntroduce.setVisibility(View.GONE);
        } else {
            tvIntroduce.setText(introduce);
        }

        mAudioUrl = jsonObject.getString("audio");

        // readerTime is shown followed by an apostrophe, so a value of 15 displays as "15'".
        if (TextUtils.isEmpty(mAudioUrl)) {
            //商家没填写音频
            llVoice.setVisibility(View.GONE);
        } else {
            llVoice.setVisibility(View.VISIBLE);
            tvVoice.setText(String.format("%s'", jsonObject.getString("readerTime"))); //音频时长
            // Autoplay follows the audio toggle state read in onCreate, or the latest toggle if
            // the user changed it before the response came back.
            if (mIsOpenAudio) {
                playVoice(mAudioUrl);
            }
        }

        List<ServerVideo> serverVideos = JSON.parseArray(jsonObject.getString("video"), ServerVideo.class);
        if (serverVideos == null || serverVideos.size() == 0) {
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);
            myVideoAdapter.setList(serverVideos);
        }
        //设置focus
        ivTitileBack.setFocusable(true);
        // Making the back button focusable in touch mode and requesting focus puts the initial
        // focus on it after all sections have been filled.
        ivTitileBack.setFocusableInTouchMode(true);
        ivTitileBack.requestFocus();
    }

    @OnClick({R.id.iv_titile_back, R.id.tv_bottom_call,//底部拨打电话
            R.id.ift_audio,
            R.id.tv_preview_picture, R.id.ift_favorite, R.id.ift_more, R.id.ll_chat, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;

            case R.id.tv_address:
                gotoMap();
                break;
            case R.id.tv_preview_picture:
                // The picture-preview label always opens the gallery at the first picture.
                previewPicture(0);
                break;
            case R.id.ll_voice:
                playVoice(mAudioUrl);
                break;
            case R.id.ift_audio:
                //开关语音介绍
                mIsOpenAudio = !mIsOpenAudio;
                // Updates the icon and saves the new state globally. The new state decides
                // autoplay the next time a detail response arrives.
                iftAudio.setText(mIsOpenAudio ? R.string.iconfont_voiced : R.string.iconfont_mute);
                setGlobalAudioStatus(mIsOpenAudio);
                break;
            case R.id.ift_favorite:
                // The flag and icon change first, so the icon shows the requested state before the
                // server answers. The add or delete call then uses the logged-in user's id, the
                // merchant id and the category's module.
                mIsFavorite = !mIsFavorite;
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                if (mIsFavorite) {
                    addFavorite(ResearchCommon.getUserId(mContext), mSellerUid, mFavoriteModule);//添加收藏
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), mSellerUid, mFavoriteModule);//删除收藏
                }
                break;
            case R.id.ift_more:
                goShare("");//分享
                break;
            case R.id.tv_bottom_call:
                // mPhone comes from the detail's "salephone" field, so it is null until that
                // response arrives.
                pageJumpUtil.callPhone(mContext, mPhone);//拨打电话
                break;
            case R.id.ll_chat:
                // The chat screen receives the merchant's uid, name and head URL, packed in a
                // Login object under the "data" extra.
                Login login = new Login();
                login.uid = mChatUid;
                login.nickname = mChatName;
                login.headsmall = mChatHeadUrl;

                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", login);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the list of large-image URLs in serverPictures order, so currentItem is an index into
     * that list. Nothing happens before the detail response, or when it had no "picture" array.
     */
    private void previewPicture(int currentItem) {
        if (serverPictures == null) {
            return;
        }
        ArrayList<String> pictures = new ArrayList<>();
        for (ServerPicture picture : serverPictures) {
            pictures.add(picture.getUrllarge());
        }
        PhotoPreview.builder()
                .setPhotos(pictures)
                .setShowDeleteButton(false)
                .setCurrentItem(currentItem)
                .start(mContext);
    }

    /**
     * Asks whether the logged-in user has favorited this merchant under the current module. A
     * status of "1" means favorited, and any other status shows the unfavorited icon.
     */
    private void getFavorite() {
        RequestParams p = new RequestParams();
        p.put("uid", ResearchCommon.getUserId(mContext));
        p.put("fid", mSellerUid);
        p.put("type", mFavoriteModule);

        SpiderAsyncHttpClient.post(urlFavorite, p, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }

                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = response.getObject();
                    mIsFavorite = jsonObject.getString("status").equals("1");
                    iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Fills three labels from num, higher and score. For example, num 12 shows as "(12)", and the
     * other two values are inserted into fixed display text.
     */
    private void getsellerCommentArrange() {
        RequestParams p = new RequestParams();
        p.put("seller_id", mSellerUid);

        SpiderAsyncHttpClient.post(urlCommentListArrange, p, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }

                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = response.getObject();

                    tvEvaluateNumber.setText(String.format("(%s)", jsonObject.getString("num")));
                    tvHigherContent.setText(String.format("\u9ad8\u4e8e%s\u7684\u540c\u884c", jsonObject.getString("higher")));
                    tvPraiseContent.setText(String.format("\u597d\u8bc4\u7387%s", jsonObject.getString("score")));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            }
        });
    }

    /**
     * Fetches this merchant's comment tags for the logged-in user. Each tag's toString() becomes
     * the label of one TextView inflated from R.layout.tv, placed in the flow layout in list
     * order.
     */
    private void getCommentTags() {
        RequestParams p = new RequestParams();
        p.put("uid", ResearchCommon.getUserId(mContext));
        p.put("seller_id", mSellerUid);

        SpiderAsyncHttpClient.post(urlCommentTagList, p, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }

                Response response = new Response(responseString);
                if (response.okData()) {
                    commentTags = response.getResponseArray(CommentTag.class);

                    final List<String> tags = new ArrayList<>();
                    for (CommentTag commentTag : commentTags) {
                        tags.add(commentTag.toString());
                    }
                    TagAdapter adapter = new TagAdapter<String>(tags) {

                        @Override
                        public View getView(FlowLayout parent, int position, String tagTitle) {
                            TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv,
                                    flowLayout, false);
                            tv.setText(tagTitle);
                            return tv;
                        }
                    };
                    flowLayout.setAdapter(adapter);
                    // A tap flips that tag's selected flag. Selected reloads the comments filtered
                    // by its id, deselected reloads the unfiltered list. Returning true marks the
                    // click as handled.
                    flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            CommentTag commentTag = commentTags.get(position);
                            commentTag.setSelected(!commentTag.isSelected());

                            getCommentList(commentTag.isSelected() ? commentTag.getId() : "");

                            return true;
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Always requests page "1"; no later pages are fetched. An empty tagId means no tag filter.
     */
    private void getCommentList(String tagId) {     //大家评价列表
        RequestParams p = new RequestParams();
        p.put("seller_id", mSellerUid);
        p.put("id", tagId);
        p.put("p", "1");

        SpiderAsyncHttpClient.post(urlCommentList, p, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) {
                    return;
                }

                Response response = new Response(responseString);
                if (response.okData()) {
                    commentContents = response.getResponseArray(CommentContent.class);
                    myCommentAdapter.setList(commentContents);
                } else {
                    // On a response that is not ok, the shown comments are emptied instead of left
                    // over from the previous filter.
                    commentContents.clear();
                    myCommentAdapter.setList(commentContents);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Shows a toast until the detail response has built sellerLocation. After that it opens the
     * map with the location, name, head image and displayed address.
     */
    private void gotoMap() {
        if (sellerLocation == null) {
            Toast.makeText(mContext, "\u6682\u65f6\u672a\u83b7\u53d6\u5230\u5546\u5bb6\u4f4d\u7f6e\u4fe1\u606f", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(mContext, FoodGuideMapListActivity.class).putExtra("mapinfo",
                sellerLocation).putExtra("seller_name", mChatName).putExtra("head_img", mChatHeadUrl).putExtra("address", tvAddress.getText().toString()));
    }

    /**
     * 播放本地或者网络资源
     *
     * @param path
     */
    private void playVoice(String path) {
        // An empty path does nothing, which covers merchants without audio.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // The cache file name is the part of the path from the last "/" onward, including that
        // slash. For example, "a/b/intro.mp3" gives "/intro.mp3" inside the audio directory. A
        // path with no "/" makes substring(-1) throw.
        mAudioDrawable.start();//voice动画实现
        String audioFileName = path.substring(path.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mContext), audioFileName);
        // A cached file plays from disk. Otherwise the URL is streamed and, in the same call,
        // downloaded into that file, so later plays read it locally.
        if (file.exists()) {
            //本地文件已经存在
            new Thread() {
                @Override
                public void run() {
                    // Both the completion and the error callback stop the animation, reset it to
                    // frame 0 and stop the player. The error callback returns true to mark the
                    // error as handled.
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(file).build(), player -> {
                        mAudioDrawable.stop();
                        mAudioDrawable.selectDrawable(0);
                        RxAudioPlayer.getInstance().stopPlay();
                    }, (player, what, extra) -> {
                        mAudioDrawable.stop();
                        mAudioDrawable.selectDrawable(0);
                        RxAudioPlayer.getInstance().stopPlay();
                        return true;
                    });
                }
            }.start();
        } else {
            //播放网络资源
            new Thread() {
                @Override
                public void run() {
                    // Streams the remote URL directly. This playback does not wait for the
                    // download below.
                    RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(path).build(), player -> {
                        mAudioDrawable.stop();
                        mAudioDrawable.selectDrawable(0);
                        RxAudioPlayer.getInstance().stopPlay();
                    }, (player, what, extra) -> {
                        mAudioDrawable.stop();
                        mAudioDrawable.selectDrawable(0);
                        RxAudioPlayer.getInstance().stopPlay();
                        return true;
                    });
                }
            }.start();

            // Runs alongside the stream. Once it completes, the next playVoice call finds the file
            // and takes the local branch.
            downloadUserAudioFile(path);
        }
    }

    /**
     * Derives the file name exactly as playVoice does, so both point at the same cache file. The
     * request carries the logged-in user id as server_id.
     */
    private void downloadUserAudioFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String audioFileName = url.substring(url.lastIndexOf("/"));
        final File file = new File(ReaderImplCount.getAudioPath(mContext), audioFileName);

        RequestParams p = new RequestParams();
        p.add("server_id", ResearchCommon.getUserId(mContext));
        // The handler writes the response body into the cache file that playVoice checks; a failed
        // download removes it, so the next play streams again.
        SpiderAsyncHttpClient.get(url, p, false, new FileAsyncHttpResponseHandler(file) {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                file.delete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
            }
        });
    }

    /**
     * Renders voucher rows with a ViewHolder stored in each row view's tag. Recycled rows are
     * rebound on every getView call.
     */
    private class MyQuanAdapter extends BaseListAdapter<Quan> {
        String sellerUid;
        String sellerName;

        public MyQuanAdapter(Context context, String sellerUid, String sellerName) {
            super(context);
            this.sellerUid = sellerUid;
            this.sellerName = sellerName;
        }

        public void setSellerName(String value) {
            this.sellerName = value;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only a new row inflates the layout and looks up its views; a recycled row reuses the
            // holder saved in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_j1_sbd_quan, null);
                holder.ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tvUseTime = (TextView) convertView.findViewById(R.id.tv_use_time);
                holder.tvPromotionPrice = (TextView) convertView.findViewById(R.id.tv_promotion_price);
                holder.tvDiscount = (TextView) convertView.findViewById(R.id.tv_discount);

                holder.tvResidue = (TextView) convertView.findViewById(R.id.tv_residue);
                holder.tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
                holder.tvRob = (TextView) convertView.findViewById(R.id.tv_rob);//兑换-抢 (按钮)
                holder.tvCurrency = (TextView) convertView.findViewById(R.id.tv_sbd_jin_bi);//游戏币

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Quan quan = getItem(position);
            Glide.with(mContext).load(quan.getPicUrl()).apply(SpiderApplication.optionsNormal).into(holder.ivHead);

            // The title shows the price, then fixed text, then the voucher titles. Stock, sales,
            // discount and game currency are likewise inserted into fixed display text.
            holder.tvTitle.setText(String.format("%s\u5143%s", quan.getPrice(), quan.getTitles()));
            holder.tvUseTime.setText(quan.getUse_time());
            holder.tvPromotionPrice.setText(quan.getPromotion_price());
            holder.tvResidue.setText(String.format("\u4ec5\u5269\u4f59%s\u5f20", quan.getStock()));
            holder.tvOrderNumber.setText(String.format("\u9500\u91cf%s", quan.getOrder_num()));
            holder.tvDiscount.setText(String.format("%s\u6298", quan.getDiscount()));
            holder.tvCurrency.setText(String.format("%s\u591a\u591a\u8c46", quan.getGameCurrency()));
            // The listener is set again on every bind, so a recycled row orders the voucher at its
            // current position. It passes the merchant id, the voucher id, the category and the
            // type "voucher".
            holder.tvRob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageJumpUtil.jumpToCreateOrderByGold(mContext, mSellerUid, quanList.get(position).getId(), categoryType + "", "voucher");
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView ivHead;
            TextView tvTitle;//商品名称
            TextView tvUseTime;
            TextView tvPromotionPrice;//promotion_price 兑换金币数
            TextView tvDiscount;  //折扣代金券
            TextView tvResidue; // 仅剩余张数
            TextView tvOrderNumber; //销量
            TextView tvRob;//兑换-抢
            TextView tvCurrency;//游戏币
        }
    }

    /**
     * Renders recommended goods rows with the same ViewHolder reuse as the voucher adapter. The
     * row button starts a gold-exchange order for that goods item.
     */
    private class MyGoodsAdapter extends BaseListAdapter<Goods> {

        public MyGoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_j1_sbd_dining_hall_meal, null);
                holder.ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
                holder.tvUseTime = (TextView) convertView.findViewById(R.id.tv_use_time);
                holder.tvPromotionPrice = (TextView) convertView.findViewById(R.id.tv_promotion_price);
                holder.tvDiscount = (TextView) convertView.findViewById(R.id.tv_discount);
                holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                holder.tvExchange = (TextView) convertView.findViewById(R.id.btn_sbd_action_exchange);//兑金币  (按钮)
                holder.tvCurrency = (TextView) convertView.findViewById(R.id.tv_sbd_jin_bi);//游戏币

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Goods goods = getItem(position);
            // The thumbnail is the first entry of the goods picture list; with none, Glide shows its
            // fallback image.
            Glide.with(mContext).load(goods.getPicture() == null || goods.getPicture().isEmpty() ? null
                    : goods.getPicture().get(0).getUrllarge()).apply(SpiderApplication.optionsNormal).into(holder.ivHead);

            holder.tvTitle.setText(goods.getTitles());
            holder.tvGoodsName.setText(goods.getGoods_names());
            holder.tvUseTime.setText(goods.getUse_time());
            holder.tvPromotionPrice.setText(goods.getPromotion_price());
            holder.tvPrice.setText(String.format("\uffe5%s", goods.getPrice()));
            // setFlags replaces the paint's whole flag set with strike-through only. It is applied
            // on every bind, so recycled rows keep the crossed-out price.
            holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvDiscount.setText(String.format("%s\u6298", goods.getDiscount()));
            holder.tvCurrency.setText(String.format("%s\u591a\u591a\u8c46", goods.getGameCurrency()));
            // Rebound on every getView call, so the order uses the goods id at the row's current
            // position with the type "goods".
            holder.tvExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageJumpUtil.jumpToCreateOrderByGold(mContext, mSellerUid, goodsList.get(position).getId(), categoryType + "", "goods");
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView ivHead;
            TextView tvTitle;
            TextView tvGoodsName;
            TextView tvUseTime;
            TextView tvPromotionPrice;//promotion_price;

            TextView tvPrice;//市场价格
            TextView tvDiscount;
            TextView tvExchange;//兑金币
            TextView tvCurrency;//游戏币
        }
    }

    /**
     * A static nested class, so it reads no activity state. Each cell shows only the video's
     * first-screen image; taps are handled by the grid listener in onCreate.
     */
    private static class MyVideoAdapter extends BaseListAdapter<ServerVideo> {

        public MyVideoAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_video, null);
                holder.ivVideo = (ImageView) convertView.findViewById(R.id.iv_video);
                holder.ivPlay = (ImageView) convertView.findViewById(R.id.iv_play);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ServerVideo video = getItem(position);
            // The play overlay is hidden on every bind, so no cell shows it.
            holder.ivPlay.setVisibility(View.GONE);

            Glide.with(mContext).load(video.getFirst_screen()).apply(SpiderApplication.optionsNormal).into(holder.ivVideo);
            return convertView;
        }

        class ViewHolder {
            ImageView ivVideo;
            ImageView ivPlay;
        }
    }
}
