/*
 * Shows the two header figures of the mine page. Each String item is the number text, and the
 * row's adapter position picks the label, icon and number color. Position 0 is styled as the bean
 * balance ("多多豆") in yellow, and every other position is styled as the wallet ("钱包") in
 * orange-red.
 */
package com.telnonor.spider.main.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;

public class TopMenusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopMenusAdapter() {
        super(R.layout.item_mine_menus_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView title = helper.getView(R.id.title);
        TextView num = helper.getView(R.id.num);

        // Only position 0 is checked here, so a third item would also be labelled as the wallet.
        if (helper.getAdapterPosition() == 0) {
            title.setText("多多豆");
            num.setTextColor(mContext.getResources().getColor(R.color.common_yellow));
            title.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.ic_user_bean), null, null, null);
        } else {
            title.setText("钱包");
            num.setTextColor(mContext.getResources().getColor(R.color.common_orange_red));
            title.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.ic_user_money), null, null, null);
        }

        helper.setText(R.id.num, item);
    }


}
