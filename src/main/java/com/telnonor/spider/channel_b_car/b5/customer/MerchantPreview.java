/*
 * Builds a merchant's public page from several independent requests started in onCreate. The
 * merchant detail loads behind a progress dialog; the score summary, the comment tags and the
 * comment list share the seller_id parameters; a last request fetches the user's favourite state.
 * Replies may come in any order and each fills only its own views, and only a failed detail
 * request is reported, while the others fail silently. The detail reply is stored in seller, and
 * the chat, phone and audio actions do nothing until it has arrived. Subclasses change only
 * prefix() and favoriteModule().
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.Comment;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyGridView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;
import de.hdodenhof.circleimageview.CircleImageView;
import me.iwf.photopicker.PhotoPreview;

/**
 * A new-car merchant's page as its customers see it (the "SellerUId" extra, else the user's own
 * shop): name, level, score, address, pictures, introduction, spoken introduction, promotions,
 * videos and recommended cars, which open {@link MerchantGoodsDetail}; then the score's parts, the
 * comment tags and the comments. The merchant can be kept as a favourite, chatted with and called.
 * The petrol station and car park pages are the same page on their own server paths.
 */
public class MerchantPreview extends BaseActivity {

    /**
     * Read after ButterKnife.bind(this) in onCreate; the handlers use them without null checks.
     */
    public ImageView ivTitileBack;
    public ImageView ivMerchantHead;
    public CircleImageView civHead;
    public TextView tvName;
    public TextView tvClass;
    public LinearLayout llBottom;
    public TextView tvAddress;
    public IconFontTextView iftAudio;
    public IconFontTextView iftFavorite;
    public IconFontTextView iftMore;
    public TextView tvDealNumber;
    public LinearLayout llIntroduce;
    public TextView tvIntroduce;
    public TextView tvPreviewPicture;
    public MyListView listViewPromotion;
    public LinearLayout llPromotion;
    public MyGridView gridViewVideo;
    public LinearLayout llVideo;
    public MyListView listViewRecommendCar;
    public LinearLayout llRecommendCar;
    public TextView tvEvaluateNumber;
    public TextView tvScore;
    public TextView tvHigherContent;
    public TextView tvPraiseContent;
    public TagFlowLayout flowLayout;
    public MyListView listView;
    public RatingBar rbDeng;

    /**
     * Resolved once in onCreate and used for every request and for the favourite calls.
     */
    protected String mSellerUid;
    /**
     * Detail JSON from sellerDetail, null until that succeeds.
     */
    private JSONObject seller;
    /**
     * Set from the getFavorite reply and flipped on each tap before the server is told, so the
     * icon changes at once.
     */
    private boolean mIsFavorite;
    /**
     * Non-null from the time playAudio starts a playback until it is tapped again or the page is
     * destroyed.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Picture addresses from the detail reply, handed to the photo preview.
     */
    private final ArrayList<String> pictures = new ArrayList<>();

    /** The server path of the merchant's calls (sellerDetail, commentList, …). */
    protected String prefix() {
        return "/b5/B5D/";
    }

    /** The favourites' module of the merchant. */
    protected String favoriteModule() {
        return "B5D";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_merchant_preview);
        ButterKnife.bind(this);
        // Without the extra, the page shows the signed-in user's own shop.
        mSellerUid = getIntent().hasExtra("SellerUId") ? getIntent().getStringExtra("SellerUId")
                : ResearchCommon.getUserId(mContext);
        llBottom.setVisibility(mSellerUid.equals(ResearchCommon.getUserId(mContext)) ? View.GONE : View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("seller_id", mSellerUid);
        SpiderAsyncHttpClient.post(prefix() + "sellerDetail", params, new TextHttpResponseHandler() {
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
                Response response = new Response(responseString);
                if (response.okData()) {
                    showSeller(response.getObject());
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(getString(R.string.network_error));
            }
        });
        // The three comment requests go out together and share this params object, which holds
        // only seller_id.
        getComments(params);
        // A new object keeps the comment requests, just queued with params, to seller_id alone.
        params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("fid", mSellerUid);
        params.put("module", favoriteModule());
        SpiderAsyncHttpClient.post("/communal/Communal/getFavorite", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Any ok reply, with or without data, counts as favourite; a failed request leaves
                // the state false.
                mIsFavorite = new Response(responseString).ok();
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void showSeller(JSONObject seller) {
        this.seller = seller;
        tvName.setText(seller.getString("seller_name"));
        tvClass.setText("LV" + seller.getString("level"));
        tvAddress.setText(seller.getString("address"));
        // A missing or empty score shows as "0" with an empty rating bar; "4.5" shows as 4.5 and
        // rates 4.5. A level of 3 shows as "LV3".
        String score = seller.getString("score");
        tvScore.setText(TextUtils.isEmpty(score) ? "0" : score);
        rbDeng.setRating(TextUtils.isEmpty(score) ? 0 : Float.parseFloat(score));
        // url() takes the head picture as text, as one picture object or as a list, so the reply
        // may use any of these forms.
        Glide.with(mContext).load(url(seller.get("headsmall"))).apply(SpiderApplication.optionsHead).into(civHead);
        Glide.with(mContext).load(url(seller.get("first_picture"))).apply(SpiderApplication.optionsNormal).into(ivMerchantHead);
        // No picture list leaves the count at 0 and hides the preview label; 3 pictures show "3张".
        JSONArray picture = seller.getJSONArray("picture");
        if (picture != null) {
            for (int i = 0; i < picture.size(); i++) {
                pictures.add(url(picture.get(i)));
            }
        }
        tvPreviewPicture.setText(pictures.size() + "张");
        tvPreviewPicture.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        String introduce = seller.getString("introduce");
        tvIntroduce.setText(introduce);
        llIntroduce.setVisibility(TextUtils.isEmpty(introduce) ? View.GONE : View.VISIBLE);
        iftAudio.setVisibility(TextUtils.isEmpty(seller.getString("audio")) ? View.GONE : View.VISIBLE);
        // Only this part tests its view for null: without tvDealNumber the deal count, promotions,
        // videos and recommended cars are all skipped.
        if (tvDealNumber != null) {
            tvDealNumber.setText(seller.getString("order_num") + "人成交");
            showTitles(seller.getJSONArray("promotion"), "title", listViewPromotion, llPromotion);
            showTitles(seller.getJSONArray("video"), "title", gridViewVideo, llVideo);
            showTitles(seller.getJSONArray("goods"), "goods_title", listViewRecommendCar, llRecommendCar);
            listViewRecommendCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Read at click time; position matches the goods array because showTitles
                    // added the titles in the same order.
                    JSONObject goods = MerchantPreview.this.seller.getJSONArray("goods").getJSONObject(position);
                    startActivity(new Intent(mContext, MerchantGoodsDetail.class)
                            .putExtra("sellerUid", mSellerUid)
                            .putExtra("sellerName", MerchantPreview.this.seller.getString("seller_name"))
                            .putExtra("sellerHeadUrl", url(MerchantPreview.this.seller.get("headsmall")))
                            .putExtra("goodsId", goods.getString("id")));
                }
            });
        }
    }

    /** A picture's address: given as text, as a picture {urlsmall, urllarge} or as a list of them. */
    private static String url(Object picture) {
        // A list gives its first element's address, worked out the same way, and an empty list
        // gives null; for example [{urlsmall: a, urllarge: b}] gives b.
        if (picture instanceof JSONArray) {
            return ((JSONArray) picture).isEmpty() ? null : url(((JSONArray) picture).get(0));
        }
        if (picture instanceof JSONObject) {
            JSONObject object = (JSONObject) picture;
            // Prefers the large picture and falls back to the small one.
            return object.containsKey("urllarge") ? object.getString("urllarge") : object.getString("urlsmall");
        }
        // Any other value, such as a plain address string, is used as text.
        return picture == null ? null : picture.toString();
    }

    /** A section listing the titles of its items, hidden when it has none. */
    private void showTitles(JSONArray items, String key, AdapterView<? super ArrayAdapter<String>> list, View section) {
        List<String> titles = new ArrayList<>();
        // A missing array leaves the list empty, so the section is hidden; an item without the key
        // gives a null title.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                titles.add(items.getJSONObject(i).getString(key));
            }
        }
        // The adapter is always replaced, so an earlier list never remains.
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, titles));
        section.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void getComments(RequestParams sellerParams) {
        // Fills the number of comments and the praise and higher lines; nothing changes on
        // failure.
        SpiderAsyncHttpClient.post(prefix() + "sellerCommentArrange", sellerParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject arrange = response.getObject();
                    tvEvaluateNumber.setText(arrange.getString("total") + "条评价");
                    tvPraiseContent.setText(arrange.getString("praise"));
                    tvHigherContent.setText(arrange.getString("higher"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
        SpiderAsyncHttpClient.post(prefix() + "commentTagsList", sellerParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (!response.okData()) {
                    return;
                }
                List<String> tags = new ArrayList<>();
                for (Object tag : response.getJSONArray()) {
                    // Tags may come as objects with a name or as plain values: {"name": "x"} and
                    // "x" both give x.
                    tags.add(tag instanceof JSONObject ? ((JSONObject) tag).getString("name") : String.valueOf(tag));
                }
                flowLayout.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String tag) {
                        // Inflated against the flow layout for its layout parameters but not
                        // attached, since the tag layout adds the view itself.
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, flowLayout, false);
                        tv.setText(tag);
                        return tv;
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
        SpiderAsyncHttpClient.post(prefix() + "commentList", sellerParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Built even for a bad reply, so the list is then set to empty; each row reads
                // nickname, a full-width colon, then the content.
                List<String> rows = new ArrayList<>();
                if (response.okData()) {
                    for (Comment comment : response.getResponseArray(Comment.class)) {
                        rows.add(comment.getNickname() + "：" + comment.getContent());
                    }
                }
                listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Handles taps on the back arrow, favourite, share, audio, picture, chat and phone views, told
     * apart by id.
     */
    public void onViewClicked(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ift_favorite:
                // The icon shows the new state before the inherited addFavorite or deleteFavorite
                // call is made.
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
            case R.id.ift_audio:
                playAudio();
                break;
            case R.id.tv_preview_picture:
                // Opens the pictures at the first one, without a delete button; the label is
                // hidden when there are none.
                PhotoPreview.builder().setShowDeleteButton(false).setCurrentItem(0).setPhotos(pictures).start(mContext);
                break;
            case R.id.ll_chat:
                if (seller != null) {
                    // The chat screen gets the merchant as a Login carrying uid, nickname and head
                    // picture in the "data" extra.
                    Login talkUser = new Login();
                    talkUser.uid = mSellerUid;
                    talkUser.nickname = seller.getString("seller_name");
                    talkUser.headsmall = url(seller.get("headsmall"));
                    startActivity(new Intent(mContext, ChatTempActivity.class).putExtra("data", talkUser));
                }
                break;
            case R.id.ll_phone:
                if (seller != null) {
                    // ACTION_DIAL only fills the dialer with the sale phone number, and the user
                    // still places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + seller.getString("salephone"))));
                }
                break;
        }
    }

    /** Plays the merchant's spoken introduction, or stops it when it plays. */
    private void playAudio() {
        // A second tap stops and frees the player; the next tap starts over with a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        if (seller == null || TextUtils.isEmpty(seller.getString("audio"))) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(seller.getString("audio"));
            // Preparation runs in the background and the player starts once it reports ready. The
            // listener set just after is in place in time, since the callback is posted to this
            // thread's looper after this method returns.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            showToast(getString(R.string.file_not_exist));
        }
    }

    @Override
    protected void onDestroy() {
        // Frees a player still held so the sound stops when the page closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
