/*
 * Fills the MerchantPreview screen from the merchant-info HTTP reply. On an okData reply it copies
 * the seller's chat id, name, phone, head image and map location into the preview's fields and
 * writes the text views. For pictures, vouchers, goods and videos it hides the section when the
 * list is null or empty; otherwise it builds thumbnails or hands the list to the matching adapter.
 * Voice plays at once only when preview.mIsOpenAudio is set. Failures are ignored, and nothing is
 * changed once the screen is destroyed.
 */
package com.telnonor.spider.channel_k_quan.customer;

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

class MerchantInfoHandler extends TextHttpResponseHandler {
    private final MerchantPreview preview;

    MerchantInfoHandler(MerchantPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String data, Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String data) {
        if (preview.mContext.isDestroyed()) {
            // 如果这个界面已经销毁,那么就直接取消后续操作
            return;
        }
        Response response = new Response(data);
        if (response.okData()) {
            JSONObject jsonObject = response.getObject();

            preview.mChatUid = jsonObject.getString("uid");
            preview.mChatName = jsonObject.getString("seller_name");
            preview.mPhone = jsonObject.getString("phone");

            preview.tvName.setText(preview.mChatName);
            // The seller name goes to the voucher adapter before its list is set further down.
            preview.myQuanAdapter.setSellerName(preview.mChatName);

            // The level is prefixed with LV, so a level of 3 shows as LV3.
            preview.tvClass.setText(String.format("LV%s", jsonObject.getString("level")));
            preview.tvAddress.setText(jsonObject.getString("address"));
            // The address is read back from tvAddress, just set above, so the map entry matches
            // the shown text. lat and lng stay strings.
            preview.sellerLocation = new MapInfo(preview.mChatName,
                    preview.tvAddress.getText().toString(),
                    jsonObject.getString("lat"),
                    jsonObject.getString("lng"));

            preview.mChatHeadUrl = jsonObject.getString("headsmall");
            Glide.with(preview.mContext).load(preview.mChatHeadUrl).apply(SpiderApplication.optionsHead).into(preview.civHead);

            // first_picture is parsed again as its own JSON object. The head image is loaded only
            // when that parse gives an object that has urlsmall; otherwise ivMerchantHead keeps
            // its current image.
            if (jsonObject.containsKey("first_picture")) {
                JSONObject firstPic = JSON.parseObject(jsonObject.getString("first_picture"));
                if (firstPic != null && firstPic.containsKey("urlsmall")) {
                    Glide.with(preview.mContext).load(firstPic.getString("urlsmall")).into(preview.ivMerchantHead);
                }
            }
            // For example, a consume of 50 shows as 人均￥50, and an order_num of 8 shows as 8消费.
            preview.tvPersonPrice.setText(String.format("人均￥%s", jsonObject.getString("consume")));
            preview.tvDealNumber.setText(String.format("%s消费", jsonObject.getString("order_num")));
            // 图片
            preview.serverPictures = JSON.parseArray(jsonObject.getString("picture"), MerchantPreview.ServerPicture.class);
            if (preview.serverPictures == null || preview.serverPictures.size() == 0) {
                preview.llShopPicContainer.setVisibility(View.GONE);
            } else {
                // Each picture gets a new 120dp-square, centre-cropped ImageView with a 2dp start
                // margin, loaded from its large URL. A view's position in the container follows
                // the order of serverPictures.
                List<MerchantPreview.ServerPicture> images = new ArrayList<>(preview.serverPictures);
                preview.llShopPicContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < images.size(); i++) {
                    MerchantPreview.ServerPicture pictureSourceBean = images.get(i);
                    ImageView image = new ImageView(preview.mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(preview.mContext, 120),
                            DisplayUtil.dp2px(preview.mContext, 120));
                    params.setMarginStart(DisplayUtil.dp2px(preview.mContext, 2));
                    image.setLayoutParams(params);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(preview.mContext).load(pictureSourceBean.getUrllarge()).apply(SpiderApplication.optionsNormal).into(image);
                    preview.llShopPicContainer.addView(image);
                    // The lambda needs an effectively final copy of i. A click passes the
                    // picture's index in serverPictures to previewPicture, so the third thumbnail
                    // opens index 2.
                    final int finalI = i;
                    image.setOnClickListener(v -> preview.previewPicture(finalI));
                }
            }
            // 代金券
            preview.quanList = JSON.parseArray(jsonObject.getString("voucher"), Quan.class);
            // The voucher section shows only when the voucher array parses to a non-empty list,
            // which then becomes the adapter's data.
            if (preview.quanList == null || preview.quanList.size() == 0) {
                preview.llQuanDaiJin.setVisibility(View.GONE);
            } else {
                preview.llQuanDaiJin.setVisibility(View.VISIBLE);
                preview.myQuanAdapter.setList(preview.quanList);
            }

            preview.goodsList = JSON.parseArray(jsonObject.getString("goods"), Goods.class);
            // Goods follow the same rule: when the list is null or empty the recommend section is
            // hidden; otherwise it goes to myGoodsAdapter.
            if (preview.goodsList == null || preview.goodsList.size() == 0) {
                preview.llRecommendCar.setVisibility(View.GONE);
            } else {
                preview.llRecommendCar.setVisibility(View.VISIBLE);
                preview.myGoodsAdapter.setList(preview.goodsList);
            }

            preview.tvWorkTime.setText(jsonObject.getString("worktime"));
            // 商家介绍
            String introduce = jsonObject.getString("introduce");
            // Only an empty introduce changes visibility. A non-empty text is set while
            // llIntroduce keeps its current visibility.
            if (TextUtils.isEmpty(introduce)) {
                preview.llIntroduce.setVisibility(View.GONE);
            } else {
                preview.tvIntroduce.setText(introduce);
            }
            preview.mAudioUrl = jsonObject.getString("audio");
            // mAudioUrl is stored before the check, so it holds the reply's audio value even when
            // the voice row is hidden.
            if (TextUtils.isEmpty(preview.mAudioUrl)) {
                preview.llVoice.setVisibility(View.GONE);
            } else {
                preview.llVoice.setVisibility(View.VISIBLE);
                // readerTime gets a trailing apostrophe, so 15 shows as 15'.
                preview.tvVoice.setText(String.format("%s'", jsonObject.getString("readerTime")));
                // Playback starts here only when preview.mIsOpenAudio is already set when the
                // reply arrives.
                if (preview.mIsOpenAudio) {
                    preview.playVoice(preview.mAudioUrl);
                }
            }

            // Videos are kept in a local list, not in a preview field, and passed straight to
            // myVideoAdapter.
            List<MerchantPreview.ServerVideo> videos = JSON.parseArray(jsonObject.getString("video"), MerchantPreview.ServerVideo.class);
            if (videos == null || videos.size() == 0) {
                preview.llVideo.setVisibility(View.GONE);
            } else {
                preview.llVideo.setVisibility(View.VISIBLE);
                preview.myVideoAdapter.setList(videos);
            }

            // Focus is set on the back button after all sections are filled.
            preview.ivTitileBack.setFocusable(true);
            preview.ivTitileBack.setFocusableInTouchMode(true);
            preview.ivTitileBack.requestFocus();
        }
    }
}
