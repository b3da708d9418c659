/*
 * Binds each review row (avatar, date, name, level, text, rating, the seller's reply and any
 * attached pictures) and opens a full-size image viewer when a thumbnail is tapped. Tapping the
 * reply button passes the tapped review to the host screen: it stores the review as the tag of the
 * screen's submit button and reveals the screen's bottom layout. The host must therefore be an
 * Activity that contains both views.
 */
package com.telnonor.spider.channel_j_quan_recreation.business.adapters;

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

/**
 * 品论管理适配器
 */
public class CommentManagementAdapter extends BaseMultiItemQuickAdapter<Comment, BaseViewHolder>
        implements View.OnClickListener{

    private List<Comment> comments = new ArrayList<>();
    private final RequestOptions optionsOrder;

    public CommentManagementAdapter(List<Comment> data) {
        super(data);

        this.comments = data;

        // One options object is shared by all rows. Avatars are cropped to fill, show the order
        // icon while loading and on failure, and are cached on disk in both original and
        // transformed form.
        optionsOrder = new RequestOptions().centerCrop()
                .placeholder(R.drawable.order_icon)
                .error(R.drawable.order_icon)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Every review uses item type 0, so each Comment must report type 0 or the library has no
        // layout to inflate for it.
        addItemType(0, R.layout.item_j1_sbd_comment_m);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {

        ImageView ic_avatar = helper.getView(R.id.ic_avatar);
        Glide.with(mContext).load(item.getHeadsmall()).apply(optionsOrder).into(ic_avatar);
        try {
            // The creation time is expected as a numeric string. A null or non-numeric value makes
            // parseLong throw, and the fallback then shows the raw text, which is the word null
            // for a null value.
            helper.setText(R.id.tv_date, DateUtils.formatDurationTime(Long.parseLong(item.getCreatetime())));
        } catch (Exception e) {
            helper.setText(R.id.tv_date, "" + item.getCreatetime());
        }

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_level, "L" + item.getLevel())
                .setText(R.id.tv_content, "" + item.getContent())
                .setRating(R.id.ratingBar, item.getStar())
                .setTag(R.id.btn_reply, item)
                .setOnClickListener(R.id.btn_reply, this)
                .setText(R.id.tv_reply_content, item.getReply());

        //显示图片
        MultiImageView multiImageView = helper.getView(R.id.multi_iv);
        List<Comment.PictureBean> picture = item.getPicture();
        if (picture != null && picture.size() > 0) {
            multiImageView.setVisibility(View.VISIBLE);
            ArrayList<String> phonSmalls = new ArrayList<>();
            // This list is final so the click listener can capture it. It is filled in the same
            // order as the thumbnails, so the tapped position indexes the matching large URL.
            final ArrayList<String> phonLarges = new ArrayList<>();
            for (Comment.PictureBean p : picture) {
                phonSmalls.add(p.getUrlsmall());
                phonLarges.add(p.getUrllarge());
            }
            multiImageView.setList(phonSmalls);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent i = new Intent(mContext, ShowImagesActivity.class);
                    // The new-task flag lets the viewer start even when the adapter's context is
                    // not an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("imageUrls", phonLarges);
                    i.putExtra("position", position);
                    mContext.startActivity(i);
                }
            });
        } else {
            // Hiding the grid keeps a recycled row from showing the previous review's pictures.
            multiImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_reply) {
            // The tag is the Comment set while binding. The Activity cast fails if the adapter
            // runs under another context, and findViewById returns null if the host lacks either
            // view.
            Comment tag = (Comment) v.getTag();
            ((Activity)mContext).findViewById(R.id.btn_submit).setTag(tag);

            ((Activity)mContext).findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);

        }
    }
}
