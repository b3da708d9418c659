/*
 * Tab page listing promoted users, filtered by a row of radio buttons. onViewCreated wires the
 * adapter and registers the fragment as the RadioGroup's listener. After that, each checked button
 * is mapped to a type code, and getData rebuilds the whole list with setNewData. The inner adapter
 * writes each PopularizeRecord into a row, colours completed counts orange and loads the head
 * image through Glide.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.PopularizeRecord;
import com.telnonor.spider.channel_main.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PopularizeRecordFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rv_popu_record)
    RecyclerView rvPopuRecord;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.rb_complete_none)
    RadioButton rbCompleteNone;
    @BindView(R.id.rb_complete_consume)
    RadioButton rbCompleteConsume;
    @BindView(R.id.rb_complete_game_mission)
    RadioButton rbCompleteGameMission;
    @BindView(R.id.rb_complete_all)
    RadioButton rbCompleteAll;
    @BindView(R.id.rb_sort_by_time)
    RadioButton rbSortByTime;
    private PopuAdatper popuAdatper;
    private Unbinder unbinder;
    /**
     * Kept from onAttach for the LayoutManager and for Glide.with in the adapter.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public static PopularizeRecordFragment newInstance() {
        PopularizeRecordFragment fragment = new PopularizeRecordFragment();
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
        View view = inflater.inflate(R.layout.fragment_l_sbd_popularize_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with null data, so the empty layout shows until a radio button is checked.
        popuAdatper = new PopuAdatper(null);
        rvPopuRecord.setLayoutManager(new LinearLayoutManager(mContext));
        popuAdatper.bindToRecyclerView(rvPopuRecord);
        // Needs the RecyclerView bound just before it, because the empty layout is inflated
        // against it.
        popuAdatper.setEmptyView(R.layout.layout_recycler_empty);
        rvPopuRecord.setAdapter(popuAdatper);
        // Registered last, after the adapter exists, because every check change calls getData,
        // which writes into popuAdatper.
        rgSelect.setOnCheckedChangeListener(this);
    }

    /**
     * Receives the type code from onCheckedChanged and replaces the adapter's rows with a freshly
     * built list of three records.
     */
    private void getData(int type) {
        List<PopularizeRecord> list = new ArrayList<>();
        list.add(new PopularizeRecord("张三", "2020.08.10", "1", "0", "", ""));
        list.add(new PopularizeRecord("李四", "2020.08.01", "已完成", "已完成", "2020.08.10", "2020.08.10"));
        list.add(new PopularizeRecord("王五", "2020.08.02", "3", "已完成", "", "2020.08.10"));
        popuAdatper.setNewData(list);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps each button id to a type code: none 0, game mission 1, consume 2, all 3, sort by
        // time 4. Any other id, including the -1 RadioGroup passes when the check is cleared,
        // leaves the list untouched.
        switch (i) {
            case R.id.rb_complete_all:
                getData(3);
                break;
            case R.id.rb_complete_consume:
                getData(2);
                break;
            case R.id.rb_complete_game_mission:
                getData(1);
                break;
            case R.id.rb_complete_none:
                getData(0);
                break;
            case R.id.rb_sort_by_time:
                getData(4);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the views bound in onCreateView; a second unbind throws IllegalStateException
        // from the binding class.
        unbinder.unbind();
    }

    //-----------------------------------adapper

    class PopuAdatper extends BaseQuickAdapter<PopularizeRecord, BaseViewHolder> {

        public PopuAdatper(@Nullable List<PopularizeRecord> data) {
            super(R.layout.item_l1_sbd_popularize_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PopularizeRecord item) {
            ImageView ivHead = helper.getView(R.id.iv_head);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_regist_time, item.getRegistTime());
            helper.setText(R.id.tv_game_times, item.getGameTimes());
            helper.setText(R.id.tv_time_complete, item.getTimeComplete());
            helper.setText(R.id.tv_custom_times, item.getCustomTimes());
            // TextUtils.isEmpty is true for both null and "", so a record with no consumption time
            // shows "未消费" rather than a blank.
            helper.setText(R.id.tv_time_custom, TextUtils.isEmpty(item.getTimeCustom()) ? "未消费" : item.getTimeCustom());

            // Compares against the literal "已完成" to colour the count orange; getGameTimes and
            // getCustomTimes must not be null, because equals is called on them.
            if (item.getGameTimes().equals("已完成")) {
                TextView textView = helper.getView(R.id.tv_game_times);
                textView.setTextColor(getResources().getColor(R.color.orange));
            }
            if (item.getCustomTimes().equals("已完成")) {
                TextView textView = helper.getView(R.id.tv_custom_times);
                textView.setTextColor(getResources().getColor(R.color.orange));
            }
            // The head image request uses the shared SpiderApplication.optionsHead options and is
            // tied to mContext's lifecycle through Glide.with.
            Glide.with(mContext).load("")
                    .apply(SpiderApplication.optionsHead)
                    .into(ivHead);
        }
    }

}
