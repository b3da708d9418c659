/*
 * Shows a list of weekly reward rows in a RecyclerView, one row per Reward, through an inner
 * BaseQuickAdapter. onCreateView inflates the layout and binds it. onViewCreated then sets up a
 * vertical list with an empty placeholder, and because it starts with no data the placeholder
 * shows. getData builds two fixed Reward rows and hands them to the adapter, so it needs
 * onViewCreated to have run first. The ButterKnife binding made in onCreateView is released in
 * onDestroy.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.TimeUtil;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.Reward;
import com.telnonor.spider.channel_main.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 周奖励Fragment
 */
public class WeeklyRewardFragment extends BaseFragment {

    /**
     * Host context captured in onAttach and used by onViewCreated for the layout manager, so it is
     * set before any view work happens.
     */
    private Context mContext;

    @BindView(R.id.rv_weekly_reward)
    RecyclerView recyclerView;
    private WeeklyRewardAdapter mAdapter;

    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroy, which clears
     * the bound recyclerView field.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments
     * back.
     */
    public static WeeklyRewardFragment newInstance() {
        WeeklyRewardFragment fragment = new WeeklyRewardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_l_sbd_weekly_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing null gives the adapter an empty list, so the empty view is what shows until rows
        // are supplied.
        mAdapter = new WeeklyRewardAdapter(null);
        // The layout-id form of setEmptyView inflates the placeholder against the adapter's bound
        // RecyclerView, so bindToRecyclerView has to run before it.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        recyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        List<Reward> data = new ArrayList<>();
        Reward reward1 = new Reward("2020-08-01至2020-08-08", "100", "100", "100", "600", "700", "2020-08-10", null, null);
        data.add(reward1);
        Reward reward2 = new Reward("2020-07-24至2020-07-31", "100", "100", "100", "600", "700", "2020-08-01", null, null);
        data.add(reward2);

        // setNewData replaces whatever rows the adapter holds instead of appending to them.
        mAdapter.setNewData(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    class WeeklyRewardAdapter extends BaseQuickAdapter<Reward, BaseViewHolder> {

        public WeeklyRewardAdapter(List<Reward> data) {
            super(R.layout.item_l1_sbd_weekly_reward, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Reward item) {
            // Every text view is set on each bind because row views are reused. The cash-out time
            // string is parsed with the yyyy-MM-dd pattern, the millisecond value of the result is
            // formatted by TimeUtil.getStandardDate, and the suffix 提现 is appended, so
            // getCashOutTime is expected in that pattern.
            helper.setText(R.id.tv_reward_cycle, item.getCycle())
                    .setText(R.id.tv_complete_mission_count, item.getMissionCompleteCount())
                    .setText(R.id.tv_reward_by_mission, item.getMissionCompleteReward())
                    .setText(R.id.tv_custom_count, item.getCustomCount())
                    .setText(R.id.tv_reward_by_custom, item.getCustomReward())
                    .setText(R.id.tv_total_reward, item.getCycleTotalReward())
                    .setText(R.id.tv_action_cash_out,
                            TimeUtil.getStandardDate(TimeUtil.getTimeMillis(item.getCashOutTime(),
                                    "yyyy-MM-dd").getTime()) + "提现");
        }
    }

}
