/*
 * Shows one shop to a customer. onCreate picks the seller id, attaches the comment, video, goods
 * and voucher lists to their adapters, then sends five posts that do not depend on each other:
 * seller detail, comment ranking, comment tags, all comments and favourite state. Each handler
 * fills its views whenever its answer arrives. The inline handlers drop any answer that comes
 * after the activity is destroyed, and they ignore failures, so the views stay as they were. Taps
 * go through onViewClicked, which flips sound and favourite locally before passing the change on.
 * The row buttons open the buy screens chosen by the protected hooks, so a subclass can swap
 * paths, modules, players and screens without touching this flow.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.channel_k_quan.FoodGuideMapListActivity;
import com.telnonor.spider.channel_k_quan.entity.Quan;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.DetailCommentAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.video.VideoExoPlayerActivity;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyGridView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;
import de.hdodenhof.circleimageview.CircleImageView;
import me.iwf.photopicker.PhotoPreview;

/**
 * A shop's page as its customers see it (the "SellerUId" extra, else the user's own shop): the
 * seller detail fills it (MerchantInfoHandler: name, level, address, pictures, vouchers, goods,
 * hours, introduction, spoken introduction, videos), then the comment ranking, the comment tags
 * (CommentTagHandler; a tag lists its comments) and the comments. Vouchers and goods are bought
 * in this channel's buy screens; the voice plays from the local copy or the URL.
 */
public class MerchantPreview extends BaseActivity {

    /**
     * onCreate reads these views right after ButterKnife.bind, so every view it touches must be
     * set by then or its first use throws.
     */
    public ImageView ivTitileBack;
    public ImageView ivMerchantHead;
    public CircleImageView civHead;
    public TextView tvName;
    public TextView tvClass;
    public TextView tvAddress;
    public IconFontTextView iftAudio;
    public IconFontTextView iftFavorite;
    public IconFontTextView iftMore;
    public TextView tvPersonPrice;
    public TextView tvDealNumber;
    public LinearLayout llIntroduce;
    public TextView tvIntroduce;
    public TextView tvPreviewPicture;
    public TextView tvVoice;
    public ImageView chatTalkMsgInfoMsgVoice;
    public LinearLayout llVoice;
    public MyGridView gridViewVideo;
    public LinearLayout llVideo;
    public MyListView listViewGoods;
    public LinearLayout llRecommendCar;
    public LinearLayout llQuanDaiJin;
    public MyListView listViewQuan;
    public TextView tvWorkTime;
    public TextView tvEvaluateNumber;
    public TextView tvScore;
    public TextView tvHigherContent;
    public TextView tvPraiseContent;
    public TagFlowLayout flowLayout;
    public MyListView listView;
    public RatingBar rbDeng;
    public LinearLayout llShopPicContainer;

    public LayoutInflater mLayoutInflater;
    /**
     * The voice icon's frame animation, taken from chatTalkMsgInfoMsgVoice in onCreate; playVoice
     * starts it before playback.
     */
    public AnimationDrawable mAudioDrawable;
    public MyQuanAdapter myQuanAdapter;
    public MyGoodsAdapter myGoodsAdapter;
    public MyVideoAdapter myVideoAdapter;
    /**
     * Private, unlike the other adapters; only getCommentList replaces its rows.
     */
    private DetailCommentAdapter myCommentAdapter;

    /**
     * Every request names this shop. It is set once in onCreate and never changed, so all sections
     * of the page belong to one shop.
     */
    public String mSellerUid;
    /**
     * None of these is assigned in this class; the map, call and voice taps read whatever they
     * hold, which is null before they are set.
     */
    public String mChatUid;
    public String mChatName;
    public String mPhone;
    public String mChatHeadUrl;
    public String mAudioUrl;
    /**
     * Null means the position is not known yet; the address tap then shows a toast instead of
     * opening the map.
     */
    public MapInfo sellerLocation;
    /**
     * Mirrors the app-wide sound setting: onCreate reads it, and the sound icon flips it and
     * writes it back.
     */
    public boolean mIsOpenAudio;
    /**
     * False until getFavorite answers with status "1", so a tap before that answer starts from
     * not-favourite.
     */
    private boolean mIsFavorite;
    /**
     * Null until pictures are known; previewPicture treats null as nothing to show.
     */
    public List<ServerPicture> serverPictures;
    public List<Quan> quanList;
    public List<Goods> goodsList;
    /**
     * Starts empty rather than null, so code that reads the tags before the tag request answers
     * sees no tags instead of throwing.
     */
    public List<CommentTag> commentTags = new ArrayList<>();

    /** The server path of the shop's calls: sellerDetail, commentList, commentTagsList … */
    protected String prefix() {
        // Each shop call is prefix() plus its name; for example "/e1/E1D/" + "sellerDetail" gives
        // "/e1/E1D/sellerDetail". Overriding this moves every shop call at once.
        return "/e1/E1D/";
    }

    /** The favourites' module of the shop. */
    protected String favoriteModule() {
        // Sent as the favourite's type by getFavorite, addFavorite and deleteFavorite, so all
        // three always agree on which list the shop is in.
        return "E1DS";
    }

    /** Fills the page from the seller detail. */
    protected TextHttpResponseHandler sellerHandler() {
        // Returns a new handler on each call; onCreate calls this once and hands the activity to
        // the handler to fill.
        return new MerchantInfoHandler(this);
    }

    /** Plays the spoken introduction from the local copy. */
    protected Thread filePlayer(File file) {
        // playVoice starts the returned thread. A Thread can be started only once, so each play
        // asks for a new one.
        return new FileVoicePlayer(this, file);
    }

    /** Plays the spoken introduction from its URL. */
    protected Thread urlPlayer(String url) {
        return new UrlVoicePlayer(this, url);
    }

    /** The screen that buys a voucher ("goods", "sellerUid", "sellerName"). */
    protected Class<? extends Activity> buyQuanScreen() {
        return BuyMerchantQuanActivity.class;
    }

    /** The screen that buys goods ("goods", "sellerUid"). */
    protected Class<? extends Activity> buyGoodsScreen() {
        return BuyMerchantGoodsActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_detail_preview);
        ButterKnife.bind(this);
        // The key is "SellerUId" with exactly this case, as MerchantQuanDetail sends it. Without
        // the extra, the page shows the signed-in user's own shop.
        mSellerUid = getIntent().hasExtra("SellerUId") ? getIntent().getStringExtra("SellerUId")
                : ResearchCommon.getUserId(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
        // Adapters are attached before any request goes out, so a handler that answers early
        // always has a list to fill.
        myCommentAdapter = new DetailCommentAdapter(mContext);
        listView.setAdapter(myCommentAdapter);
        myVideoAdapter = new MyVideoAdapter(mContext);
        gridViewVideo.setAdapter(myVideoAdapter);
        // A tap opens the player with the video's URL as "path" and its first frame as "pic_path".
        gridViewVideo.setOnItemClickListener((parent, view, position, id) -> {
            ServerVideo video = myVideoAdapter.getItem(position);
            startActivity(new Intent(mContext, VideoExoPlayerActivity.class)
                    .putExtra("path", video.getUrl()).putExtra("pic_path", video.getFirst_screen()));
        });
        myGoodsAdapter = new MyGoodsAdapter(mContext);
        listViewGoods.setAdapter(myGoodsAdapter);
        myQuanAdapter = new MyQuanAdapter(mContext);
        listViewQuan.setAdapter(myQuanAdapter);
        // The icon follows the stored sound setting from the start; for example, a muted app opens
        // with the mute glyph.
        mIsOpenAudio = getGlobalAudioStatus();
        iftAudio.setText(mIsOpenAudio ? R.string.iconfont_voiced : R.string.iconfont_mute);
        // The image's drawable must be an AnimationDrawable, or this cast throws and the page
        // fails to open.
        mAudioDrawable = (AnimationDrawable) chatTalkMsgInfoMsgVoice.getDrawable();

        // The five posts below run side by side and none waits for another, so the sections fill
        // in whatever order the answers arrive.
        RequestParams params = new RequestParams();
        params.put("seller_id", mSellerUid);
        SpiderAsyncHttpClient.post(prefix() + "sellerDetail", params, sellerHandler());
        getCommentArrange();
        RequestParams tagParams = new RequestParams();
        // Only the tag list also sends the viewer's uid; the other shop calls send just seller_id.
        tagParams.put("uid", ResearchCommon.getUserId(mContext));
        tagParams.put("seller_id", mSellerUid);
        SpiderAsyncHttpClient.post(prefix() + "commentTagsList", tagParams, new CommentTagHandler(this));
        // An empty tag id asks for all comments, page 1.
        getCommentList("");
        getFavorite();
    }

    /** The comment count, the rank among the trade and the praise rate. */
    private void getCommentArrange() {
        // On a good answer with num 12, higher 80% and score 95%, the labels read "(12)",
        // "高于80%的同行" and "好评率95%". A bad answer or a failure leaves the layout's own text.
        RequestParams params = new RequestParams();
        params.put("seller_id", mSellerUid);
        SpiderAsyncHttpClient.post(prefix() + "sellerCommentArrange", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The answer can arrive after the user has left; returning here keeps it from
                // writing to the views of a destroyed activity.
                if (mContext.isDestroyed()) return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    tvEvaluateNumber.setText(String.format("(%s)", object.getString("num")));
                    tvHigherContent.setText(String.format("高于%s的同行", object.getString("higher")));
                    tvPraiseContent.setText(String.format("好评率%s", object.getString("score")));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /** The comments, all of them for an empty tag id. */
    public void getCommentList(String tagId) {
        // Always asks for page "1" only, and the answer replaces the whole list rather than adding
        // to it, so picking a tag swaps the shown comments.
        RequestParams params = new RequestParams();
        params.put("seller_id", mSellerUid);
        params.put("id", tagId);
        params.put("p", "1");
        SpiderAsyncHttpClient.post(prefix() + "commentList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Same guard against a destroyed activity as in getCommentArrange.
                if (mContext.isDestroyed()) return;
                Response response = new Response(responseString);
                // A non-ok answer clears the list to empty, while a network failure keeps the
                // comments already shown.
                myCommentAdapter.setList(response.okData() ? response.getResponseArray(CommentContent.class)
                        : new ArrayList<CommentContent>());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void getFavorite() {
        // Asks whether the signed-in user has this shop among the favourites of favoriteModule().
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("fid", mSellerUid);
        params.put("type", favoriteModule());
        SpiderAsyncHttpClient.post("/communal/Communal/getFavorite", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mContext.isDestroyed()) return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Only the exact string "1" counts as a favourite; "0", null or any other
                    // value leaves the outline icon.
                    mIsFavorite = "1".equals(response.getObject().getString("status"));
                    iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Click target for the page's views; ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_address:
                if (sellerLocation == null) {
                    Toast.makeText(mContext, "暂时未获取到商家位置信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The map screen gets the location plus the name, the head picture and the address
                // as tvAddress currently shows it.
                startActivity(new Intent(mContext, FoodGuideMapListActivity.class)
                        .putExtra(FoodGuideMapListActivity.DATA, sellerLocation).putExtra("seller_name", mChatName)
                        .putExtra("head_img", mChatHeadUrl).putExtra("address", tvAddress.getText().toString()));
                break;
            case R.id.tv_preview_picture:
                // Opens the gallery at the first picture.
                previewPicture(0);
                break;
            case R.id.ll_voice:
                playVoice(mAudioUrl);
                break;
            case R.id.ift_audio:
                // The flag and icon change first, then the setting is stored, so the next page
                // opened reads the new value.
                mIsOpenAudio = !mIsOpenAudio;
                iftAudio.setText(mIsOpenAudio ? R.string.iconfont_voiced : R.string.iconfont_mute);
                setGlobalAudioStatus(mIsOpenAudio);
                break;
            case R.id.ift_favorite:
                // The flag and icon flip before the add or delete call goes out, and the new flag
                // decides which of the two calls is made.
                mIsFavorite = !mIsFavorite;
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                if (mIsFavorite) {
                    addFavorite(ResearchCommon.getUserId(mContext), mSellerUid, favoriteModule());
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), mSellerUid, favoriteModule());
                }
                break;
            case R.id.ift_more:
                goShare("");
                break;
            case R.id.tv_bottom_call:
                // Dials mPhone as it stands; this class never assigns it.
                pageJumpUtil.callPhone(mContext, mPhone);
                break;
        }
    }

    /** The shop's pictures full size, from the one at currentItem; nothing before they load. */
    public void previewPicture(int currentItem) {
        if (serverPictures == null) {
            return;
        }
        // Builds the large URLs in the same order as serverPictures, so currentItem indexes both
        // lists; for example, 0 opens the first picture. An empty list opens a gallery with no
        // photos.
        ArrayList<String> pictures = new ArrayList<>();
        for (ServerPicture picture : serverPictures) {
            pictures.add(picture.getUrllarge());
        }
        PhotoPreview.builder().setPhotos(pictures).setShowDeleteButton(false).setCurrentItem(currentItem).start(mContext);
    }

    /** Plays the spoken introduction: the downloaded copy when there is one, else the URL. */
    public void playVoice(String path) {
        // With an empty or null path there is no animation and no player.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The icon starts animating before the file check, so it runs whether the local file or
        // the URL plays.
        mAudioDrawable.start();
        // The local name is the URL's last segment with its slash; for example, "a/b/c.amr" gives
        // "/c.amr", which File places under the audio folder as c.amr.
        File file = new File(ReaderImplCount.getAudioPath(mContext), path.substring(path.lastIndexOf("/")));
        (file.exists() ? filePlayer(file) : urlPlayer(path)).start();
    }

    /** A picture of the shop, large and small. */
    public static class ServerPicture extends com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.ServerPicture {
    }

    /** A video of the shop: its address and first frame. */
    public static class ServerVideo extends com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.ServerVideo {
    }

    /** A comment tag with its count ("味道好(12)"). */
    public static class CommentTag extends com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentTag {
    }

    /** The shop's vouchers; "抢购" buys the row's voucher. */
    public class MyQuanAdapter extends BaseListAdapter<Quan> {
        /**
         * Null until setSellerName is called; a voucher bought before that carries a null
         * "sellerName".
         */
        private String sellerName;

        MyQuanAdapter(Context context) {
            super(context);
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given. Every label and the click listener are
            // set again below, so nothing from the row's earlier voucher survives.
            View row = convertView != null ? convertView : mInflater.inflate(R.layout.item_j1_sbd_quan, parent, false);
            Quan quan = getItem(position);
            // The title reads the price then the titles; for example, 50 and "代金券" give "50元代金券".
            Glide.with(mContext).load(quan.getPicUrl()).apply(SpiderApplication.optionsNormal).into((ImageView) row.findViewById(R.id.iv_head));
            ((TextView) row.findViewById(R.id.tv_title)).setText(String.format("%s元%s", quan.getPrice(), quan.getTitles()));
            ((TextView) row.findViewById(R.id.tv_use_time)).setText(quan.getUse_time());
            ((TextView) row.findViewById(R.id.tv_promotion_price)).setText(quan.getPromotion_price());
            ((TextView) row.findViewById(R.id.tv_discount)).setText(String.format("%s折", quan.getDiscount()));
            ((TextView) row.findViewById(R.id.tv_residue)).setText(String.format("仅剩余%s张", quan.getStock()));
            ((TextView) row.findViewById(R.id.tv_order_number)).setText(String.format("销量%s", quan.getOrder_num()));
            ((TextView) row.findViewById(R.id.tv_sbd_jin_bi)).setText(String.format("%s多多豆", quan.getGameCurrency()));
            // The listener captures this row's voucher and is replaced on every bind, so a
            // recycled row buys the voucher it now shows.
            row.findViewById(R.id.tv_rob).setOnClickListener(v -> startActivity(new Intent(mContext, buyQuanScreen())
                    .putExtra("goods", quan).putExtra("sellerUid", mSellerUid).putExtra("sellerName", sellerName)));
            return row;
        }
    }

    /** The shop's goods; the row's button buys them. */
    public class MyGoodsAdapter extends BaseListAdapter<Goods> {

        MyGoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles rows the same way as the voucher list.
            View row = convertView != null ? convertView : mInflater.inflate(R.layout.item_j1_sbd_dining_hall_meal, parent, false);
            Goods goods = getItem(position);
            // With no picture list or an empty one, the image is cleared so a recycled row does
            // not keep the previous goods' picture.
            if (goods.getPicture() != null && !goods.getPicture().isEmpty()) {
                // Only the first picture is shown, at its large size.
                Glide.with(mContext).load(goods.getPicture().get(0).getUrllarge()).apply(SpiderApplication.optionsNormal)
                        .into((ImageView) row.findViewById(R.id.iv_head));
            } else {
                Glide.with(mContext).clear((ImageView) row.findViewById(R.id.iv_head));
            }
            ((TextView) row.findViewById(R.id.tv_title)).setText(goods.getTitles());
            ((TextView) row.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_names());
            ((TextView) row.findViewById(R.id.tv_use_time)).setText(goods.getUse_time());
            ((TextView) row.findViewById(R.id.tv_promotion_price)).setText(goods.getPromotion_price());
            TextView price = row.findViewById(R.id.tv_price);
            price.setText(String.format("￥%s", goods.getPrice()));
            // Sets the flags outright to strike-through and anti-alias, replacing any others the
            // TextView had; for example, "￥30" shows struck out.
            price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ((TextView) row.findViewById(R.id.tv_discount)).setText(String.format("%s折", goods.getDiscount()));
            ((TextView) row.findViewById(R.id.tv_sbd_jin_bi)).setText(String.format("%s多多豆", goods.getGameCurrency()));
            // Unlike the voucher button, this one sends no seller name to the buy screen.
            row.findViewById(R.id.btn_sbd_action_exchange).setOnClickListener(v -> startActivity(new Intent(mContext,
                    buyGoodsScreen()).putExtra("goods", goods).putExtra("sellerUid", mSellerUid)));
            return row;
        }
    }

    /** The shop's videos by their first frame; a tap plays one. */
    public static class MyVideoAdapter extends BaseListAdapter<ServerVideo> {

        /**
         * The class is static, so its rows hold no reference to the activity; taps are handled by
         * the grid listener set in onCreate.
         */
        MyVideoAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView : mInflater.inflate(R.layout.item_video, parent, false);
            // The play badge is always hidden, so the first frame alone stands for the video.
            row.findViewById(R.id.iv_play).setVisibility(View.GONE);
            Glide.with(mContext).load(getItem(position).getFirst_screen()).apply(SpiderApplication.optionsNormal)
                    .into((ImageView) row.findViewById(R.id.iv_video));
            return row;
        }
    }
}
