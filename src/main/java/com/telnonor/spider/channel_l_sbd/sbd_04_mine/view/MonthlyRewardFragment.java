/*
 * Tab page that lists reward cycles in a RecyclerView. onAttach keeps the Context, and
 * onCreateView inflates the layout and binds views through ButterKnife. onViewCreated builds the
 * adapter with no data, so the empty layout shows until getData replaces the list with setNewData.
 * The inner adapter turns each Reward into one row, parsing the cash-out date and the progress
 * value on the way.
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

public class MonthlyRewardFragment extends BaseFragment {
    @BindView(R.id.rv_weekly_reward)
    RecyclerView recyclerView;
    private MonthlyRewardAdapter mAdapter;
    /**
     * Set in onAttach and used for the LayoutManager, which is why it is already set by the time
     * onViewCreated runs.
     */
    private Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public static MonthlyRewardFragment newInstance() {
        MonthlyRewardFragment fragment = new MonthlyRewardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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
        // A null list makes the adapter start with an empty list of its own.
        mAdapter = new MonthlyRewardAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
        // The empty layout is inflated against the bound RecyclerView, so bindToRecyclerView must
        // come first.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        recyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        List<Reward> list = new ArrayList<>();
        list.add(new Reward("2020-08-01至2020-08-08", "100", "100", "100", "600", "700", "2020-08-10", "200", "70"));
        list.add(new Reward("2020-07-24至2020-07-31", "100", "100", "100", "600", "700", "2020-08-01", "200", "70"));
        // setNewData replaces the whole list and refreshes, so after each call only these two rows
        // are shown.
        mAdapter.setNewData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings; the binder is set in onCreateView, so this relies on
        // the view having been created.
        unbinder.unbind();
    }

    //-------------------------adapter

    class MonthlyRewardAdapter extends BaseQuickAdapter<Reward, BaseViewHolder> {

        public MonthlyRewardAdapter(@Nullable List<Reward> data) {
            super(R.layout.item_l1_sbd_monthly_reward, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, Reward item) {
            helper.setText(R.id.tv_reward_cycle, item.getCycle());
            helper.setText(R.id.tv_complete_mission_count, item.getMissionCompleteCount());
            helper.setText(R.id.tv_reward_by_mission, item.getMissionCompleteReward());
            helper.setText(R.id.tv_custom_count, item.getCustomCount());
            helper.setText(R.id.tv_reward_by_custom, item.getCustomReward());
            helper.setText(R.id.tv_total_reward, item.getCycleTotalReward());
            // Parses cashOutTime with the "yyyy-MM-dd" pattern into a time value, reformats its
            // milliseconds with TimeUtil.getStandardDate and appends the literal "提现".
            helper.setText(R.id.tv_action_cash_out, TimeUtil.getStandardDate(TimeUtil.getTimeMillis(item.getCashOutTime(), "yyyy-MM-dd").getTime()) + "提现");
            // The bar and the label share one value: "70" sets the progress to 70 and the label to
            // "70/100", while text that is not an integer makes parseInt throw
            // NumberFormatException.
            helper.setProgress(R.id.pb_monthly_mission, Integer.parseInt(item.getMonthlyMissionProgress()));
            helper.setText(R.id.tv_progress, item.getMonthlyMissionProgress() + "/100");
            helper.setText(R.id.tv_reward_by_monthly_mission, item.getMonthlyReward());
        }
    }
}
