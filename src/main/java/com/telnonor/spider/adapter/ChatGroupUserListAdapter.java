/*
 * Binds each Login in a chat group list to a row showing its 1-based number, name and distance,
 * with the number badge colored by online state and gender.
 */
package com.telnonor.spider.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;

public class ChatGroupUserListAdapter extends BaseQuickAdapter<Login, BaseViewHolder> {

    public ChatGroupUserListAdapter() {
        super(R.layout.item_chat_group_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, Login item) {
        // Position 0 shows "1"; the name is the remark unless empty, else the nickname; distance 0
        // shows "<1千米" and 3 shows "距3千米".
        helper.setText(R.id.tv_number, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_name, TextUtils.isEmpty(item.remark) ? item.nickname : item.remark)
                .setText(R.id.tv_distance, item.distance == 0 ? "<1千米" : "距" + item.distance + "千米");
        // Offline rows are gray whatever the gender; online rows are blue for gender 0 or 2 and
        // red for any other value.
        if (item.onLine) {
            if (item.gender == 0 || item.gender == 2) {
                helper.setBackgroundRes(R.id.tv_number, R.drawable.shape_solid_circle_blue);
            } else {
                helper.setBackgroundRes(R.id.tv_number, R.drawable.shape_solid_circle_red);
            }
        } else {
            helper.setBackgroundRes(R.id.tv_number, R.drawable.shape_solid_circle_gray);
        }
    }
}
