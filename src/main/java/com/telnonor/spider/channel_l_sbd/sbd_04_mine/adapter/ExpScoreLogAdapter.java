/*
 * Shows log entries in a multi-type list whose two view types share the same currency row layout.
 * The view type decides whether the reward column shows the exp value or the score value, while
 * title and time are filled the same way for both.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bean.ExpScoreLog;

import java.util.List;

public class ExpScoreLogAdapter extends BaseMultiItemQuickAdapter<ExpScoreLog, BaseViewHolder> {
    public ExpScoreLogAdapter(List<ExpScoreLog> data) {
        super(data);
        addItemType(0, R.layout.item_l1_sbd_currency);
        addItemType(1, R.layout.item_l1_sbd_currency);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpScoreLog item) {
        // Type 0 shows exp; type 1 and every other value reach loadScoreData through the shared
        // default branch.
        switch (helper.getItemViewType()) {
            case 0:
                loadExpData(helper, item);
                break;
            case 1:
            default:
                loadScoreData(helper, item);
                break;
        }

    }

    private void loadExpData(BaseViewHolder helper, ExpScoreLog item) {
        helper.setText(R.id.tv_action_title, item.getTypeDesc());
        helper.setText(R.id.tv_action_time, item.getCreateTime());
        helper.setText(R.id.tv_reward_num, item.getExp());
    }

    private void loadScoreData(BaseViewHolder helper, ExpScoreLog item) {
        helper.setText(R.id.tv_action_title, item.getTypeDesc());
        helper.setText(R.id.tv_action_time, item.getCreateTime());
        helper.setText(R.id.tv_reward_num, item.getScore());
    }
}
