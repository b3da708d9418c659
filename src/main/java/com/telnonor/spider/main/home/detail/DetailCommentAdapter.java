/*
 * Fills ListView rows for product comments from CommentContent items: avatar, name, date, text,
 * star rating, an optional image grid and an optional reply block. Each row view is inflated once,
 * and its child views are cached in a ViewHolder stored as the view's tag. Later calls reuse both.
 * Every optional part sets its visibility in both branches, so a recycled row never shows
 * leftovers from the item it held before.
 */
package com.telnonor.spider.main.home.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.frame.base.BaseListAdapter;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.widget.MultiImageView;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.CommentContent;

import java.util.ArrayList;

public class DetailCommentAdapter extends BaseListAdapter<CommentContent> {

    public DetailCommentAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its lookups are cached once. A recycled row only reads the
        // holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_comment_evaluate, null);
            holder.ivHead = convertView.findViewById(R.id.ivCommentHead);
            holder.tvName = convertView.findViewById(R.id.tvCommentName);
            holder.tvLevel = convertView.findViewById(R.id.tvLevel);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvContent = convertView.findViewById(R.id.tv_content);
            holder.ratingBar =  convertView.findViewById(R.id.rb_deng);
            holder.multiImageView = convertView.findViewById(R.id.multi_iv);
            holder.llReply = convertView.findViewById(R.id.ll_reply);
            holder.tvReply = convertView.findViewById(R.id.tv_reply);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        CommentContent comment = getItem(position);
        // Both branches load the same avatar URL. Only the name differs: a null or empty user name
        // shows the fixed anonymous placeholder instead.
        if (TextUtils.isEmpty(comment.getUserName())) {
            ComViewFill.getInstance().loadImageToView(mContext, comment.getUserImgUrl(), holder.ivHead);
            holder.tvName.setText("匿名");
        }
        else {
            ComViewFill.getInstance().loadImageToView(mContext, comment.getUserImgUrl(), holder.ivHead);
            holder.tvName.setText(comment.getUserName());
        }
        //暂无等级
        holder.tvLevel.setVisibility(View.GONE);
        holder.tvTime.setText(comment.getDate());
        holder.tvContent.setText(comment.getContent());
        //评分
        ComViewFill.getInstance().initRatingScore(holder.ratingBar, null, comment.getStar());
        //评论图片
        String[] commentImages = null;
        // The URLs come as one comma-separated string, so "a.jpg,b.jpg" becomes two entries.
        if ( !TextUtils.isEmpty(comment.getCommentImgUrl()) ) {
            commentImages = comment.getCommentImgUrl().split(",");
        }

        // The length check matters because String.split drops trailing empty strings: a value of
        // just "," splits into zero entries, so the grid stays hidden.
        if (commentImages != null && commentImages.length > 0) {
            //绑定图片
            holder.multiImageView.setVisibility(View.VISIBLE);
            holder.multiImageView.setMaxRow(4);

            // This single list feeds both the grid and the click handler. The clicked index
            // therefore points into the same order the images were shown in.
            final ArrayList<String> imageList = new ArrayList<>();
            for (String item: commentImages) {
                imageList.add(item);
            }
            holder.multiImageView.setList(imageList);
            // The listener is replaced on every bind, so a recycled row opens the images of its
            // current comment, not of an earlier one.
            holder.multiImageView.setOnItemClickListener((view, index1) ->
                    PageJumpUtil.getInstance().jumpLookImages(mContext, index1, imageList));
        } else {
            holder.multiImageView.setVisibility(View.GONE);
        }
        //商家回复
        String replyContent = comment.getReplyContent();
        // A null or empty reply hides the whole reply block, including its container.
        if (TextUtils.isEmpty(replyContent)) {
            holder.llReply.setVisibility(View.GONE);
        }
        else {
            holder.llReply.setVisibility(View.VISIBLE);
            holder.tvReply.setText(replyContent);
        }
        return convertView;
    }

    /**
     * Holds the row's child views so they are looked up only when the row is first inflated.
     */
    class ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvLevel;
        TextView tvTime;
        TextView tvContent;
        RatingBar ratingBar;
        MultiImageView multiImageView;
        LinearLayout llReply;
        TextView tvReply;
    }
}
