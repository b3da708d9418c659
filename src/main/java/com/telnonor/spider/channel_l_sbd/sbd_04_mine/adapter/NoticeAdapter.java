/*
 * Binds each notice to its title, its creation time in brackets and an unread marker that shows
 * for every state other than 1.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.Notice;

public class NoticeAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {


    public NoticeAdapter() {
        super(R.layout.item_b5_business_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);
        View v_read = helper.getView(R.id.v_read);

        tv_title.setText(String.format("%s", item.getTitle()));
        // The creation time is wrapped in square brackets, for example "[x]".
        tv_date.setText(String.format("[%s]", item.getCreatetime()));
        // State 1 hides the marker with INVISIBLE so the row layout does not shift; any other
        // state shows it.
        v_read.setVisibility(item.getState() == 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
