/*
 * Binds each Comment to one review row and lets the user pick a comment to reply to. For every
 * row, convert loads the avatar, formats the date, fills the text fields and rating, and shows the
 * picture grid only when the comment has pictures. Tapping a picture opens ShowImagesActivity with
 * the large versions of that comment's pictures. Tapping reply stores the Comment as the tag of
 * the host Activity's btn_submit and makes layout_bottom visible, so the Activity's reply form
 * knows which comment it answers.
 */
package com.telnonor.spider.channel_k_quan.business.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.DateUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.Comment;
import com.telnonor.spider.channel_main.ShowImagesActivity;
import com.telnonor.spider.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentManagementAdapter extends BaseMultiItemQuickAdapter<Comment,BaseViewHolder> implements View.OnClickListener {
    // 声明一个集合来接收 list传递过来的 参数
    private List<Comment> comments = new ArrayList<>();

    /**
     * One set of options is shared by every avatar load: centre-cropped, order_icon shown while
     * loading and on error, and all variants cached on disk.
     */
    private final RequestOptions optionsOrder;

    public CommentManagementAdapter(List<Comment> data) {
        super(data);
        comments = data;

        optionsOrder = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.order_icon)
                .error(R.drawable.order_icon)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Items of type 0 use this row layout, and it is the only type registered here.
        addItemType(0, R.layout.item_k1_sbd_comment_m);
    }

    //Item数量
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, final Comment item) {
        ImageView iv = helper.getView(R.id.ic_avatar);
        Glide.with(mContext).load(item.getHeadsmall()).apply(optionsOrder).into(iv);

        try {
            // createtime arrives as a string and is parsed as a long before formatting; if parsing
            // throws (text that is not a number, or null), the raw value is shown instead, so null
            // prints as "null".
            helper.setText(R.id.tv_date, DateUtils.formatDurationTime(Long.parseLong(item.getCreatetime())));
        } catch (Exception e) {
            helper.setText(R.id.tv_date, "" + item.getCreatetime());
        }

        // The reply button carries its own row's Comment as a tag, so onClick recovers the comment
        // without a position; a level of 3 shows as "L3".
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_level, "L"+item.getLevel())
                .setText(R.id.tv_content, "" + item.getContent())
                .setRating(R.id.ratingBar, item.getStar())
                .setTag(R.id.btn_reply, item)
                .setOnClickListener(R.id.btn_reply, this)
                .setText(R.id.tv_reply_content, item.getReply());

        final MultiImageView multiImageView = helper.getView(R.id.multi_iv);
        List<Comment.PictureBean> picture = item.getPicture();
        // Visibility is set on both branches because rows are recycled, and a row that had
        // pictures must not keep its grid.
        if (picture != null && picture.size()>0){
            multiImageView.setVisibility(View.VISIBLE);
            final ArrayList<String> urls = new ArrayList<>();
            final ArrayList<String> phonLarges = new ArrayList<>();

            // The two lists stay index-aligned: thumbnails for the grid, large URLs for the
            // viewer, so the clicked position selects the matching large image.
            for (Comment.PictureBean bean: picture){
                urls.add(bean.getUrlsmall());
                phonLarges.add(bean.getUrllarge());
            }

            multiImageView.setList(urls);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mContext,ShowImagesActivity.class);
                    // NEW_TASK lets the start succeed even when mContext is not an Activity
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("imageUrls", phonLarges);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });
        } else {
            multiImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_reply:
                // The cast and findViewById calls require mContext to be an Activity whose layout
                // contains btn_submit and layout_bottom.
                Comment data = (Comment) v.getTag();
                // 先把需要回复的评论数据设置给底部
                ((Activity)mContext).findViewById(R.id.btn_submit)
                        .setTag(data);

                ((Activity)mContext).findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);

                break;

        }
    }
}
