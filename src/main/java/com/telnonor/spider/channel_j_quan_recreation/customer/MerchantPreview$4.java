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
class MerchantPreview$4 extends TextHttpResponseHandler {
    final MerchantPreview this$0;

    MerchantPreview$4(MerchantPreview this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // The response can arrive after the activity is gone; touching its views or loading into
        // it with Glide then would fail.
        if(this$0.mContext.isDestroyed()) return;
        Response response = new Response(responseString);
        if(response.okData()) {
            JSONObject obj = response.getObject();
            this$0.mChatUid = obj.getString("uid");
            this$0.mChatName = obj.getString("seller_name");
            this$0.mPhone = obj.getString("phone");
            this$0.tvName.setText(this$0.mChatName);
            this$0.myQuanAdapter.setSellerName(this$0.mChatName);
            this$0.tvClass.setText(String.format("LV%s", obj.getString("level")));
            this$0.tvAddress.setText(obj.getString("address"));
            // The location takes its address from the label just set, so the address must be set
            // before this line.
            this$0.sellerLocation = new MapInfo(this$0.mChatName, this$0.tvAddress.getText().toString(),
                    obj.getString("lat"), obj.getString("lng"));
            this$0.mChatHeadUrl = obj.getString("headsmall");
            Glide.with(this$0.mContext).load(this$0.mChatHeadUrl).apply(SpiderApplication.optionsHead).into(this$0.civHead);

            if(obj.containsKey("first_picture")) {
                // first_picture comes as a nested JSON string and needs a second parse.
                JSONObject o = JSON.parseObject(obj.getString("first_picture"));
                if(o != null && o.containsKey("urlsmall")) {
                    Glide.with(this$0.mContext).load(o.getString("urlsmall")).into(this$0.ivMerchantHead);
                }
            }

            this$0.tvPersonPrice.setText(String.format("人均￥%s", obj.getString("consume")));
            this$0.tvDealNumber.setText(String.format("%s消费", obj.getString("order_num")));

            this$0.serverPictures = JSON.parseArray(obj.getString("picture"), MerchantPreview.ServerPicture.class);
            if(this$0.serverPictures != null && this$0.serverPictures.size() != 0) {
                // The loop works on a copy, so later changes to serverPictures do not alter the
                // thumbnails being built.
                List<MerchantPreview.ServerPicture> pictures = new ArrayList<>(this$0.serverPictures);
                this$0.llShopPicContainer.setVisibility(View.VISIBLE);
                for(int i = 0; i < pictures.size(); i++) {
                    MerchantPreview.ServerPicture picture = pictures.get(i);
                    ImageView iv = new ImageView(this$0.mContext);
                    // Each thumbnail is 120dp square with a 2dp start margin, converted to pixels
                    // for the current screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            DisplayUtil.dp2px(this$0.mContext, 120.0F), DisplayUtil.dp2px(this$0.mContext, 120.0F));
                    params.setMarginStart(DisplayUtil.dp2px(this$0.mContext, 2.0F));
                    iv.setLayoutParams(params);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this$0.mContext).load(picture.getUrllarge()).apply(SpiderApplication.optionsNormal).into(iv);
                    this$0.llShopPicContainer.addView(iv);
                    // A per-iteration copy of i lets each click open the picture at its own index.
                    int position = i;
                    iv.setOnClickListener((v) -> this$0.previewPicture(position));
                }
            } else {
                this$0.llShopPicContainer.setVisibility(View.GONE);
            }

            // Each list section is shown only when its parsed list is non-null and non-empty;
            // otherwise it is hidden. A missing key parses to null.
            this$0.quanList = JSON.parseArray(obj.getString("voucher"), Quan.class);
            if(this$0.quanList != null && this$0.quanList.size() != 0) {
                this$0.llQuanDaiJin.setVisibility(View.VISIBLE);
                this$0.myQuanAdapter.setList(this$0.quanList);
            } else {
                this$0.llQuanDaiJin.setVisibility(View.GONE);
            }

            this$0.goodsList = JSON.parseArray(obj.getString("goods"), Goods.class);
            if(this$0.goodsList != null && this$0.goodsList.size() != 0) {
                this$0.llRecommendCar.setVisibility(View.VISIBLE);
                this$0.myGoodsAdapter.setList(this$0.goodsList);
            } else {
                this$0.llRecommendCar.setVisibility(View.GONE);
            }

            this$0.tvWorkTime.setText(obj.getString("worktime"));
            String introduce = obj.getString("introduce");
            // With an empty introduction the section is hidden. It is never made visible again
            // here, so it relies on its default layout visibility.
            if(TextUtils.isEmpty(introduce)) {
                this$0.llIntroduce.setVisibility(View.GONE);
            } else {
                this$0.tvIntroduce.setText(introduce);
            }
            this$0.mAudioUrl = obj.getString("audio");
            if(TextUtils.isEmpty(this$0.mAudioUrl)) {
                this$0.llVoice.setVisibility(View.GONE);
            } else {
                this$0.llVoice.setVisibility(View.VISIBLE);
                // The duration is shown with a trailing apostrophe, so "readerTime" 12 is
                // displayed as 12'.
                this$0.tvVoice.setText(String.format("%s'", obj.getString("readerTime")));
                // Autoplay happens only when mIsOpenAudio is set and an audio URL is present.
                if(this$0.mIsOpenAudio)
                    this$0.playVoice(this$0.mAudioUrl);
            }

            List<MerchantPreview.ServerVideo> videos = JSON.parseArray(obj.getString("video"), MerchantPreview.ServerVideo.class);
            if(videos != null && videos.size() != 0) {
                this$0.llVideo.setVisibility(View.VISIBLE);
                this$0.myVideoAdapter.setList(videos);
            } else {
                this$0.llVideo.setVisibility(View.GONE);
            }

            // Focus moves to the back button, which is the last view to take focus after the
            // dynamic views are added.
            this$0.ivTitileBack.setFocusable(true);
            this$0.ivTitileBack.setFocusableInTouchMode(true);
            this$0.ivTitileBack.requestFocus();
        }
    }
}
