/*
 * Shows experience and points log entries in one list. Each item's view type decides whether the
 * reward column shows its exp or its score value, while the title and time come from the same
 * fields in both cases.
 */
package com.telnonor.spider.main.mine.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bean.ExpScoreLog;

import java.util.List;

/**
 * 经验值 / 积分记录
 */
public class ExpScoreLogAdapter extends BaseMultiItemQuickAdapter<ExpScoreLog, BaseViewHolder> {

    public ExpScoreLogAdapter(List<ExpScoreLog> data) {
        super(data);
        // 1: 经验值, 0: 积分
        addItemType(1, R.layout.item_mine_gold);
        // Both view types share one layout, so the type changes only which value convert writes
        // into tv_reward_num, not how the row looks.
        addItemType(0, R.layout.item_mine_gold);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpScoreLog item) {
        // Any view type other than 1 falls through to the score branch, not just 0.
        if (holder.getItemViewType() == 1) {
            loadExpData(holder, item);
        } else {
            loadScoreData(holder, item);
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
