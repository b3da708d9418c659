/*
 * Binds each comment record to a recycled review row: avatar, nickname, level, time, text, star
 * rating, an optional thumbnail grid that opens full-size images on tap, and an optional reply
 * block. getView builds a ViewHolder only when a row is first inflated and stores it as the view's
 * tag, so later calls reuse the looked-up views. Each call then overwrites every field, including
 * the visibility of both optional sections, so nothing from the item a recycled row last showed
 * carries over.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailCommentAdapter extends BaseListAdapter<CommentContent> {
	/**
	 * Caches the child views of one row so that findViewById runs only once per inflated row, not
	 * on every bind.
	 */
	class ViewHolder {
		ImageView ivHead;
		TextView tvName;
		TextView tvClass;
		TextView tvTime;
		TextView tvContent;
		RatingBar ratingBar;
		MultiImageView multiImageView;
		LinearLayout llReply;
		TextView tvReply;
	}

	public DetailCommentAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means no recycled row is available; otherwise the tag set below
		// already holds this row's holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_guide_evaluate, null);
			viewHolder.ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tvClass = (TextView) convertView.findViewById(R.id.tv_class);
			viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_deng);
			viewHolder.multiImageView = (MultiImageView) convertView.findViewById(R.id.multi_iv);
			viewHolder.llReply = (LinearLayout) convertView.findViewById(R.id.ll_reply);
			viewHolder.tvReply = (TextView) convertView.findViewById(R.id.tv_reply);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		CommentContent commentContent = getItem(position);
		Glide.with(mContext).load(commentContent.getHeadsmall()).apply(SpiderApplication.optionsHead).into(viewHolder.ivHead);
		viewHolder.tvName.setText(commentContent.getNickname());
		// The level gets an "LV" prefix, so level 3 shows as "LV3".
		viewHolder.tvClass.setText(String.format("LV%s", commentContent.getLevel()));
		viewHolder.tvTime.setText(commentContent.getCreatetime());
		viewHolder.tvContent.setText(commentContent.getContent());
		// The star value is passed on as given, with null as the second argument.
		ViewCommonFill.getInstance().initRatingScore(viewHolder.ratingBar, null, commentContent.getStar());
		List<CommentContent.PictureBean> pictureList = commentContent.getPicture();
		// The grid is shown only when there is at least one picture; otherwise it is set to GONE
		// so a recycled row drops the previous item's images.
		if (pictureList != null && pictureList.size() > 0) {
			viewHolder.multiImageView.setVisibility(View.VISIBLE);
			viewHolder.multiImageView.setMaxRow(4);
			// The two lists run in parallel by index: small URLs fill the grid and large URLs go
			// to the viewer, so index i names the same picture in both.
			ArrayList<String> list = new ArrayList<>();
			final ArrayList<String> largeList = new ArrayList<>();
			for (CommentContent.PictureBean picture : pictureList) {
				list.add(picture.getUrlsmall());
				largeList.add(picture.getUrllarge());
			}
			viewHolder.multiImageView.setList(list);
			// The listener is replaced on every bind and captures this item's largeList, so
			// tapping thumbnail position1 opens the viewer at that index among this comment's
			// large images; the cast requires the adapter's context to be a BaseActivity.
			viewHolder.multiImageView.setOnItemClickListener((view, position1) -> ((BaseActivity) mContext).pageJumpUtil.jumpLookImages(mContext, position1, largeList));
		} else {
			viewHolder.multiImageView.setVisibility(View.GONE);
		}
		String reply = commentContent.getReply();
		// A null or empty reply hides the block, and both branches set visibility because the row
		// may be recycled.
		if (TextUtils.isEmpty(reply)) {
			viewHolder.llReply.setVisibility(View.GONE);
		} else {
			viewHolder.llReply.setVisibility(View.VISIBLE);
			viewHolder.tvReply.setText(reply);
		}
		return convertView;
	}
}
