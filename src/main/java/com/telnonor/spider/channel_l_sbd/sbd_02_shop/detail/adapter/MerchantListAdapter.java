/*
 * Fills one merchant row of a BaseQuickAdapter list that uses the item_merchant_list layout.
 * convert runs for each item as it is bound and sets every view from the MerchantBean, so recycled
 * rows are fully overwritten.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.MerchantBean;

public class MerchantListAdapter extends BaseQuickAdapter<MerchantBean, BaseViewHolder> {

	public MerchantListAdapter() {
		super(R.layout.item_merchant_list);
	}

	@Override
	protected void convert(BaseViewHolder helper, MerchantBean item) {
		ImageView ivHead = helper.getView(R.id.iv_head);
		RatingBar ratingBar = helper.getView(R.id.rb_deng);

		String headImgUrl = item.getHeadsmall();
		Glide.with(mContext).load(headImgUrl).apply(SpiderApplication.optionsHead).into(ivHead);
		// Concatenating with "" turns the score into the string form that initRatingScore receives
		// here.
		ViewCommonFill.getInstance().initRatingScore(ratingBar, null, item.getScore() + "");
		helper.setText(R.id.tv_name, item.getSeller_name())
				.setText(R.id.tv_class, "LV" + item.getLevel())
				.setVisible(R.id.tv_tui_jian, "1".equals(item.getRecommend()))
				.setText(R.id.tv_order_number, "人均消费 ￥" + item.getConsume() + "元/人")
				.setText(R.id.tv_distance, item.getAddress() + "\t\t" + item.getDistance())
				.setText(R.id.tv_goodness, item.getPromotion())
				.setVisible(R.id.ll_goodness, !TextUtils.isEmpty(item.getPromotion()))
				.setText(R.id.tv_quan, item.getVoucher() != null ? item.getVoucher().getTitles() : "")
				.setVisible(R.id.ll_quan, item.getVoucher() != null);
	}

}
