/*
 * Shows a row of seven day tabs above a list of auction entries. After the layout is inflated and
 * bound, onViewCreated labels the tabs from the current date and attaches the shared adapter, and
 * the first time the base class reports the fragment visible, day 0 is loaded. A click on a day
 * tab calls getData with that tab's position, which highlights the tab and replaces the adapter
 * contents with three fixed entries whose times are computed from the current clock. onDestroyView
 * empties the adapter and releases the bindings, so the bound view fields are null from then on.
 */
package com.telnonor.spider.channel_g_house.house_5_auction;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_g_house.adapter.ResourceAdapter;
import com.telnonor.spider.channel_g_house.entity.HouseResource;
import com.telnonor.spider.channel_main.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 拍卖资源
 */
public class HouseAuctionFragment extends BaseFragment {

    @BindView(R.id.tv_time_01)
    TextView tvTime01;
    @BindView(R.id.tv_time_02)
    TextView tvTime02;
    @BindView(R.id.tv_time_03)
    TextView tvTime03;
    @BindView(R.id.tv_time_04)
    TextView tvTime04;
    @BindView(R.id.tv_time_05)
    TextView tvTime05;
    @BindView(R.id.tv_time_06)
    TextView tvTime06;
    @BindView(R.id.tv_time_07)
    TextView tvTime07;
    @BindView(R.id.tv_time_more)
    TextView tvTimeMore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; holding it is
     * what lets the bound view fields be cleared when the view goes away.
     */
    Unbinder unbinder;

    // 上下文
    private AppCompatActivity mParentContext;

    /**
     * Gives the full date strings stored in times, in year-month-day order with dashes.
     */
    SimpleDateFormat simpleDateFormatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Gives the tab label; a single-digit month comes out with a leading zero, which initTime
     * strips, while the day part keeps its zero.
     */
    SimpleDateFormat simpleDateFormatMD = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    /**
     * One full date string per day, appended by initTime in tab order starting from today.
     */
    private List<String> times = new ArrayList<>(7);
    /**
     * Created once with the fragment and reused by each new view; getData swaps its whole list and
     * onDestroyView sets it to null.
     */
    private ResourceAdapter mAdapter = new ResourceAdapter();

    public HouseAuctionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // The cast assumes the host is an AppCompatActivity, and any other host throws
        // ClassCastException here; the stored context is later used for colors, the layout manager
        // and the toast.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HouseAuctionFragment.
     */
    public static HouseAuctionFragment newInstance() {
        HouseAuctionFragment fragment = new HouseAuctionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_house_3_auction, container, false);
        // Binding must happen before the view is returned, so that onViewCreated finds the tab
        // views and the RecyclerView already set.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Writes tab labels, so it depends on the fields bound in onCreateView.
        initTime();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mParentContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);// 使RecyclerView保持固定的大小
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter stays empty until getData runs from onFragmentFirstVisible or a tab click.
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Starts on tab 0, which setBack highlights.
        getData(0);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Walks one calendar forward from now and records seven consecutive dates, today through today
     * plus six. Each date goes into times, and for steps 1 to 6 its label goes into tvTime02 to
     * tvTime07; tvTime01 is not written here and keeps the text the layout gives it.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // Steps add 0, 1, 1, 1, 1, 1, 1 days, so i=0 is today, i=1 tomorrow and i=2 the day
            // after; adding i itself would jump 0, 1, 3, 6 days instead.
            calendar.add(Calendar.DAY_OF_YEAR, i > 1 ? 1 : i);
            times.add(simpleDateFormatYMD.format(calendar.getTime()));

            String dateStr = simpleDateFormatMD.format(calendar.getTime());
            // Only the first character is checked, so only the month's zero is removed: a label
            // starting 05 starts 5 afterwards, and a day of 03 stays 03.
            if (dateStr.charAt(0) == '0') {
                dateStr = dateStr.substring(1, dateStr.length());
            }
            if (i == 1) {
                tvTime02.setText(dateStr);
            } else if (i == 2) {
                tvTime03.setText(dateStr);
            } else if (i == 3) {
                tvTime04.setText(dateStr);
            } else if (i == 4) {
                tvTime05.setText(dateStr);
            } else if (i == 5) {
                tvTime06.setText(dateStr);
            } else if (i == 6) {
                tvTime07.setText(dateStr);
            }
        }
    }

    /**
     * The tab at index gets white text on green and every other tab black on white, so exactly one
     * tab is highlighted for 0 to 6 and none for any other value; each tab is reset on each call,
     * so the previous selection need not be tracked.
     */
    private void setBack(int index) {
        if (index == 0) {
            tvTime01.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime01.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime01.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime01.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (index == 1) {
            tvTime02.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime02.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime02.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime02.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (index == 2) {
            tvTime03.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime03.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime03.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime03.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (index == 3) {
            tvTime04.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime04.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime04.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime04.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (index == 4) {
            tvTime05.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime05.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime05.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime05.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (index == 5) {
            tvTime06.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime06.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime06.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime06.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (index == 6) {
            tvTime07.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime07.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime07.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime07.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
    }

    /**
     * The index only chooses which tab is highlighted; the list is the same three entries for
     * every index. With a clock of 12:00:00, the first entry carries 12:00:20 and the second runs
     * from 12:00:28 to the same time seven days later.
     */
    private void getData(int index) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        setBack(index);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 20);
        String onGoingTime = sdf.format(calendar.getTime());
        calendar.add(Calendar.SECOND, 8);
        String toGoTime = sdf.format(calendar.getTime());
        // Adds to the already advanced calendar, so toGoTime2 is exactly seven days after
        // toGoTime.
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        String toGoTime2 = sdf.format(calendar.getTime());

        List<HouseResource> datas = new ArrayList<>();
        datas.add(new HouseResource("1", 1, "进行中", "2018-07-10 12:30:00", onGoingTime, "万科重庆天城1", "728,000", 100));
        datas.add(new HouseResource("1", 2, "即将开始", toGoTime, toGoTime2, "万科重庆天城2", "528,000", 90));
        datas.add(new HouseResource("1", 0, "已结束", "2018-07-19 12:30:00", "2018-07-09 12:30:00", "万科重庆天城3", "928,000", 80));

        // Replaces the whole list rather than appending, so repeated clicks never accumulate
        // entries.
        mAdapter.setNewData(datas);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is a field and outlives the view, so its entries are dropped here and the
        // next view starts with an empty list until getData runs.
        mAdapter.setNewData(null);
        // After this the bound view fields are null, so nothing that touches them, such as
        // setBack, may run until a new view is bound.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_time_01, R.id.tv_time_02, R.id.tv_time_03, R.id.tv_time_04, R.id.tv_time_05, R.id.tv_time_06, R.id.tv_time_07, R.id.tv_time_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_01:
                getData(0);
                break;
            case R.id.tv_time_02:
                getData(1);
                break;
            case R.id.tv_time_03:
                getData(2);
                break;
            case R.id.tv_time_04:
                getData(3);
                break;
            case R.id.tv_time_05:
                getData(4);
                break;
            case R.id.tv_time_06:
                getData(5);
                break;
            case R.id.tv_time_07:
                getData(6);
                break;
            case R.id.tv_time_more:
                Toast.makeText(mParentContext, "更多", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
