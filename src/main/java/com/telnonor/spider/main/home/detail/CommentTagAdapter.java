/*
 * Shows each DictDataVo as a comment tag whose look follows its selected flag: selected tags get
 * orange text on an orange-outlined white background, and the rest get gray text on a light
 * rounded background. The label is the item's name and value joined by a space.
 */
package com.telnonor.spider.main.home.detail;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.DictDataVo;

public class CommentTagAdapter extends BaseQuickAdapter<DictDataVo, BaseViewHolder> {

    public CommentTagAdapter() {
        super(R.layout.layout_common_comment_list_tag);
    }

    /**
    * 按选中状态显示评论标签
     *
     * helper 控件持有者
    */
    @Override
    protected void convert(BaseViewHolder helper, DictDataVo bean) {
        TextView tvCommentTag = helper.getView(R.id.tvCommentTag);
        // Both branches set the color and the background because rows are recycled, so a reused
        // view would otherwise keep the previous tag's style.
        if (bean.isSelected()) {
            tvCommentTag.setTextColor(mContext.getResources().getColor(R.color.orange));
            tvCommentTag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_solid_white_line_orange22));
        } else {
            tvCommentTag.setTextColor(mContext.getResources().getColor(R.color.gray_text));
            tvCommentTag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f6_corner20));
        }
        // If the name or the value is null, concatenation shows it as the text "null", giving for
        // example "null 5".
        helper.setText(R.id.tvCommentTag, bean.getDictName() + " " + bean.getDictValue());
    }
}
