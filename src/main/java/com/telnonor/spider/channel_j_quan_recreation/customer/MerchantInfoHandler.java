/*
 * Turns the seller-detail JSON into the preview screen's state: it writes ids, name and phone into
 * the preview's fields, fills labels and adapters, and builds the picture strip, list sections,
 * voice row and video list. Every write goes straight into MerchantPreview's fields and views, so
 * the handler depends on those names and on the preview's adapters existing before the response
 * arrives. Each section is shown or hidden from its own key, independently of the others.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.channel_k_quan.entity.Quan;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

/**
 * Fills the merchant preview screen from the seller-detail response. Failures are ignored, so the
 * views keep their earlier contents.
 */
class MerchantInfoHandler extends TextHttpResponseHandler {
    /**
     * The screen to fill; all reads and writes go through it, and it stays referenced for as long
     * as the request runs.
     */
    final MerchantPreview preview;

    MerchantInfoHandler(MerchantPreview preview) {
        super();
        this.preview = preview;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // The response can arrive after the activity is gone; touching its views or loading into
        // it with Glide then would fail.
        if(preview.mContext.isDestroyed()) return;
        // Only a response that okData accepts is applied; any other leaves every view and field
        // unchanged, just like a failure.
        Response response = new Response(responseString);
        if(response.okData()) {
            JSONObject obj = response.getObject();
            // uid, seller_name and phone stay on the preview for its other actions; they are plain
            // strings and are null when a key is absent.
            preview.mChatUid = obj.getString("uid");
            preview.mChatName = obj.getString("seller_name");
            preview.mPhone = obj.getString("phone");
            preview.tvName.setText(preview.mChatName);
            // The voucher adapter gets the seller name here, before its list is set further down.
            preview.myQuanAdapter.setSellerName(preview.mChatName);
            // level is shown with a prefix, so a level of 3 reads "LV3"; a missing key reads
            // "LVnull".
            preview.tvClass.setText(String.format("LV%s", obj.getString("level")));
            preview.tvAddress.setText(obj.getString("address"));
            // The location takes its address from the label just set, so the address must be set
            // before this line.
            preview.sellerLocation = new MapInfo(preview.mChatName, preview.tvAddress.getText().toString(),
                    obj.getString("lat"), obj.getString("lng"));
            preview.mChatHeadUrl = obj.getString("headsmall");
            // Loads into civHead with the app's head options; nothing here waits for the image.
            Glide.with(preview.mContext).load(preview.mChatHeadUrl).apply(SpiderApplication.optionsHead).into(preview.civHead);

            if(obj.containsKey("first_picture")) {
                // first_picture comes as a nested JSON string and needs a second parse.
                JSONObject o = JSON.parseObject(obj.getString("first_picture"));
                if(o != null && o.containsKey("urlsmall")) {
                    Glide.with(preview.mContext).load(o.getString("urlsmall")).into(preview.ivMerchantHead);
                }
            }

            // A consume of 45 reads 人均￥45 and an order_num of 120 reads 120消费; missing keys show
            // the word null.
            preview.tvPersonPrice.setText(String.format("人均￥%s", obj.getString("consume")));
            preview.tvDealNumber.setText(String.format("%s消费", obj.getString("order_num")));

            // picture is a JSON array held as a string; a missing key gives null, which hides the
            // strip below.
            preview.serverPictures = JSON.parseArray(obj.getString("picture"), MerchantPreview.ServerPicture.class);
            if(preview.serverPictures != null && preview.serverPictures.size() != 0) {
                // The loop works on a copy, so later changes to serverPictures do not alter the
                // thumbnails being built.
                List<MerchantPreview.ServerPicture> pictures = new ArrayList<>(preview.serverPictures);
                preview.llShopPicContainer.setVisibility(View.VISIBLE);
                for(int i = 0; i < pictures.size(); i++) {
                    MerchantPreview.ServerPicture picture = pictures.get(i);
                    ImageView iv = new ImageView(preview.mContext);
                    // Each thumbnail is 120dp square with a 2dp start margin, converted to pixels
                    // for the current screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            DisplayUtil.dp2px(preview.mContext, 120.0F), DisplayUtil.dp2px(preview.mContext, 120.0F));
                    // At density 3.0, 120dp comes to about 360 pixels and the 2dp margin to about
                    // 6 pixels.
                    params.setMarginStart(DisplayUtil.dp2px(preview.mContext, 2.0F));
                    iv.setLayoutParams(params);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The thumbnail loads the large URL, fitted into the 120dp box by the centre
                    // crop.
                    Glide.with(preview.mContext).load(picture.getUrllarge()).apply(SpiderApplication.optionsNormal).into(iv);
                    // Thumbnails are appended to the container in response order.
                    preview.llShopPicContainer.addView(iv);
                    // A per-iteration copy of i lets each click open the picture at its own index.
                    int position = i;
                    // position indexes the copied list, which matches serverPictures as it was
                    // when the strip was built.
                    iv.setOnClickListener((v) -> preview.previewPicture(position));
                }
            } else {
                preview.llShopPicContainer.setVisibility(View.GONE);
            }

            // Each list section is shown only when its parsed list is non-null and non-empty;
            // otherwise it is hidden. A missing key parses to null.
            preview.quanList = JSON.parseArray(obj.getString("voucher"), Quan.class);
            if(preview.quanList != null && preview.quanList.size() != 0) {
                preview.llQuanDaiJin.setVisibility(View.VISIBLE);
                preview.myQuanAdapter.setList(preview.quanList);
            } else {
                preview.llQuanDaiJin.setVisibility(View.GONE);
            }

            preview.goodsList = JSON.parseArray(obj.getString("goods"), Goods.class);
            if(preview.goodsList != null && preview.goodsList.size() != 0) {
                preview.llRecommendCar.setVisibility(View.VISIBLE);
                preview.myGoodsAdapter.setList(preview.goodsList);
            } else {
                preview.llRecommendCar.setVisibility(View.GONE);
            }

            // worktime is set as it comes; a missing key passes null to setText, which leaves the
            // label empty.
            preview.tvWorkTime.setText(obj.getString("worktime"));
            String introduce = obj.getString("introduce");
            // With an empty introduction the section is hidden. It is never made visible again
            // here, so it relies on its default layout visibility.
            if(TextUtils.isEmpty(introduce)) {
                preview.llIntroduce.setVisibility(View.GONE);
            } else {
                preview.tvIntroduce.setText(introduce);
            }
            // The URL is kept on the preview as well as passed to playVoice below.
            preview.mAudioUrl = obj.getString("audio");
            if(TextUtils.isEmpty(preview.mAudioUrl)) {
                preview.llVoice.setVisibility(View.GONE);
            } else {
                preview.llVoice.setVisibility(View.VISIBLE);
                // The duration is shown with a trailing apostrophe, so "readerTime" 12 is
                // displayed as 12'.
                preview.tvVoice.setText(String.format("%s'", obj.getString("readerTime")));
                // Autoplay happens only when mIsOpenAudio is set and an audio URL is present.
                if(preview.mIsOpenAudio)
                    preview.playVoice(preview.mAudioUrl);
            }

            // The video list lives only in its adapter; unlike pictures, vouchers and goods, no
            // preview field holds it.
            List<MerchantPreview.ServerVideo> videos = JSON.parseArray(obj.getString("video"), MerchantPreview.ServerVideo.class);
            if(videos != null && videos.size() != 0) {
                preview.llVideo.setVisibility(View.VISIBLE);
                preview.myVideoAdapter.setList(videos);
            } else {
                preview.llVideo.setVisibility(View.GONE);
            }

            // Focus moves to the back button, which is the last view to take focus after the
            // dynamic views are added.
            preview.ivTitileBack.setFocusable(true);
            preview.ivTitileBack.setFocusableInTouchMode(true);
            preview.ivTitileBack.requestFocus();
        }
    }
}
