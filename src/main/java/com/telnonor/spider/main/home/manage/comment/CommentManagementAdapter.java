/*
 * Renders each comment as a row with avatar, name, date, star rating, optional image grid and
 * reply text. The adapter works on the list the activity passes in, so the activity's changes show
 * after a notify call. Tapping a row's reply button puts that comment on the activity's submit
 * button tag and shows the reply panel. The activity later reads that tag to send the reply.
 */
package com.telnonor.spider.main.home.manage.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.widget.MultiImageView;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.CommentContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表数据适配
 */

public class CommentManagementAdapter extends BaseMultiItemQuickAdapter<CommentContent, BaseViewHolder> implements View.OnClickListener{

    /**
     * Holds the same list instance passed to super, so getItemCount reflects the activity's
     * additions and clears.
     */
    private List<CommentContent> shopCommentVos  = new ArrayList<>();

    public CommentManagementAdapter(List<CommentContent> listData) {
        super(listData);
        this.shopCommentVos = listData;
        // Every row uses the comment layout registered for type 0.
        addItemType(0, R.layout.item_mm_comment_manager);
    }

    @Override
    public int getItemCount(){
        // Reports one more item than there are comments, so 3 comments give a count of 4.
        return shopCommentVos.size() + 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentContent item) {
        ImageView ic_avatar = helper.getView(R.id.ic_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_reply_content = helper.getView(R.id.tv_reply_content);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ComViewFill.getInstance().loadImageToView(mContext, item.getUserImgUrl(), ic_avatar);
        // The comment is attached to its reply button so onClick can recover it without looking up
        // a position.
        helper.setText(R.id.tv_date, item.getDate() + "")
                .setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_content, item.getContent() + "")
                .setTag(R.id.btn_reply, item).setOnClickListener(R.id.btn_reply, this);
        // An empty name replaces the name set just above with 匿名.
        if(TextUtils.isEmpty(item.getUserName())){
            tv_name.setText("匿名");
        }else{
            tv_name.setText(item.getUserName());
        }
        tv_level.setVisibility(View.GONE);
        ComViewFill.getInstance().initRatingScore(ratingBar,null,item.getStar());
        String images = item.getCommentImgUrl();
        String [] imgs = null;
        // The image field holds comma-separated URLs, so "a.jpg,b.jpg" yields two images. An empty
        // field leaves imgs null and hides the grid.
        if(!TextUtils.isEmpty(item.getCommentImgUrl())){
            imgs = images.split(",");
        }
        final String [] finalImgs = imgs;
        MultiImageView multiImageView = helper.getView(R.id.multi_iv);
        if(finalImgs != null && finalImgs.length > 0){
            multiImageView.setVisibility(View.VISIBLE);
            // The grid is limited to at most 4 rows.
            multiImageView.setMaxRow(4);
            final ArrayList<String> imageList = new ArrayList<>();
            for (String image : finalImgs) {
                imageList.add(image);
            }
            multiImageView.setList(imageList);
            // Opens the image viewer at the tapped index, using the same list that the grid shows.
            multiImageView.setOnItemClickListener((view, position) -> PageJumpUtil.getInstance().jumpLookImages(mContext,position,imageList));
        }else{
            multiImageView.setVisibility(View.GONE);
        }
        String replyContent = item.getReplyContent();
        // An empty reply clears the old text, so a recycled row never shows another comment's reply.
        if(!TextUtils.isEmpty(replyContent)){
            tv_reply_content.setText(replyContent);
        }else{
            tv_reply_content.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // mContext is cast to Activity, so the adapter must be created with an Activity context
        // that holds the submit button and the reply panel.
        switch (v.getId()){
            case R.id.btn_reply:
                CommentContent comment = (CommentContent) v.getTag();
                ((Activity)mContext)
                        .findViewById(R.id.btnMerchantCommentManagerReplySubmit).setTag(comment);
                ((Activity)mContext)
                        .findViewById(R.id.rlMerchantCommentManagerReply)
                        .setVisibility(View.VISIBLE);
                break;
        }
    }
}
