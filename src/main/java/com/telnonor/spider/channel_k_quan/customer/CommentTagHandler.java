/*
 * Handles the comment-tag HTTP reply for a MerchantPreview. On an okData reply it stores the
 * parsed tags in preview.commentTags, shows their string forms in the flow layout through
 * CommentTagAdapter, and makes a tag click load that tag's comments through
 * preview.getCommentList. Failures are ignored, and nothing is done once the screen is destroyed.
 */
package com.telnonor.spider.channel_k_quan.customer;

import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class CommentTagHandler extends TextHttpResponseHandler {
    private final MerchantPreview preview;

    CommentTagHandler(MerchantPreview preview) {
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
            // 获取到了comment-tag
            preview.commentTags = response.getResponseArray(MerchantPreview.CommentTag.class);

            // The labels keep the order of commentTags, so a clicked position indexes the same tag
            // in the click listener below.
            List<String> mVals = new ArrayList<>();
            for (MerchantPreview.CommentTag tag : preview.commentTags) {
                mVals.add(tag.toString());
            }
            // 设置显示的adapter
            preview.flowLayout.setAdapter(new CommentTagAdapter(preview, mVals));

            // Tag的点击事件
            preview.flowLayout.setOnTagClickListener((view, position, parent) -> {
                // 这个tag对应的评论是什么内容
                MerchantPreview.CommentTag commentTag = preview.commentTags.get(position);
                // 获取这个item的评论了
                preview.getCommentList(commentTag.getId());
                // The listener reads preview.commentTags when the click happens, so it uses
                // whatever list is stored there at that moment.
                return true;
            });
        }
    }
}
