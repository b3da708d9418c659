/*
 * Shows a screen with seven date tabs, a "more" button and a list of resources. ButterKnife binds
 * the views in onCreateView, and onViewCreated then labels the tabs with today and the next six
 * days and attaches the adapter. When the fragment is first visible, and on each tab click,
 * getData highlights the chosen tab through setBack and gives the adapter a new three-item list
 * built from the current time. onDestroyView empties the adapter and then releases the bindings,
 * so the bound view fields may only be used between those two calls.
 */
package com.telnonor.spider.channel_g_house.house_6_slash;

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

public class HouseSlashFragment extends BaseFragment {

    /**
     * Set in onAttach and used as the Context for the layout manager, the toast and every color
     * lookup in setBack.
     */
    private AppCompatActivity mParentContext;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    /**
     * Gives the fragment an empty arguments bundle; nothing in this class reads it.
     */
    public static HouseSlashFragment newInstance() {
        HouseSlashFragment fragment = new HouseSlashFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set in onCreateView and released in onDestroyView; the annotated fields below are filled by
     * that bind and are null outside that span.
     */
    Unbinder unbinder;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout must hold every id bound below, or the bind call throws.
        View view = inflater.inflate(R.layout.fragment_house_3_auction, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The seven tabs map in order to positions 0 to 6, the same index used by setBack and by
     * times; the "more" button only shows a short toast and loads nothing.
     */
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
        }
    }


    /**
     * The year-month-day format fills times, and the month-day format builds the tab labels.
     */
    SimpleDateFormat simpleDateFormatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    SimpleDateFormat simpleDateFormatMD = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    /**
     * One yyyy-MM-dd string per tab, at the index of that tab's position, appended by initTime.
     */
    private List<String> times = new ArrayList<>(7);
    /**
     * Created with the fragment rather than with its view, so it outlives the view; onDestroyView
     * empties it before unbinding.
     */
    private ResourceAdapter mAdapter = new ResourceAdapter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initTime writes into bound TextViews, so it must run after the bind in onCreateView.
        initTime();
        LinearLayoutManager manager = new LinearLayoutManager(mParentContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first visible state loads position 0, which is today's tab, and highlights it.
        getData(0);
    }

    @Override
    protected void onFragmentVisibleChange(boolean visibility) {

    }

    /**
     * Walks one Calendar forward from now, so each step builds on the previous day. It records
     * each date in times and writes a label into tabs two to seven.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // i = 0 adds 0 days, i = 1 adds 1, and each later step adds 1 more, so the running
            // offsets are 0, 1, 2 ... 6 days from today.
            calendar.add(Calendar.DAY_OF_YEAR, (i > 1) ? 1 : i);
            times.add(simpleDateFormatYMD.format(calendar.getTime()));
            String MD = simpleDateFormatMD.format(calendar.getTime());
            // Only the month's leading zero is dropped: "07月09日" becomes "7月09日", and the day
            // keeps its zero.
            if (MD.charAt(0) == '0') {
                MD = MD.substring(1, MD.length());
            }
            // Position 0 has no branch, so tvTime01 keeps the text the layout gives it.
            if (i == 1) {
                tvTime02.setText(MD);
            } else if (i == 2) {
                tvTime03.setText(MD);
            } else if (i == 3) {
                tvTime04.setText(MD);
            } else if (i == 4) {
                tvTime05.setText(MD);
            } else if (i == 5) {
                tvTime06.setText(MD);
            } else if (i == 6) {
                tvTime07.setText(MD);
            }
        }
    }

    /**
     * For a position from 0 to 6, that tab gets white text on green and the other six get black on
     * white. Any other value leaves all seven tabs in the unselected colors.
     */
    private void setBack(int position) {
        if (position == 0) {
            tvTime01.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime01.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime01.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime01.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (position == 1) {
            tvTime02.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime02.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime02.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime02.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (position == 2) {
            tvTime03.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime03.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime03.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime03.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (position == 3) {
            tvTime04.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime04.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime04.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime04.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (position == 4) {
            tvTime05.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime05.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime05.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime05.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (position == 5) {
            tvTime06.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime06.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime06.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime06.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
        if (position == 6) {
            tvTime07.setTextColor(ContextCompat.getColor(mParentContext, R.color.white));
            tvTime07.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tvTime07.setTextColor(ContextCompat.getColor(mParentContext, R.color.black));
            tvTime07.setBackgroundColor(ContextCompat.getColor(mParentContext, R.color.white));
        }
    }

    /**
     * Position only changes which tab is highlighted. The list always has the same three entries,
     * and setNewData replaces whatever the adapter showed before.
     */
    private void getData(int position) {
        // A new formatter on each call, and unlike the fields it includes time of day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        setBack(position);
        Calendar calendar = Calendar.getInstance();
        // Times are relative to the click: onGoingTime ends 20 seconds from now and toGoTime starts 8
        // seconds after that, with toGoTime2 seven days later. At 12:00:00 this gives 12:00:20,
        // 12:00:28 and 12:00:28 a week on.
        calendar.add(Calendar.SECOND, 20);
        String onGoingTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.SECOND, 8);
        String toGoTime = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        String toGoTime2 = simpleDateFormat.format(calendar.getTime());
        List<HouseResource> addList = new ArrayList<>();
        // The second int is 1, 2 and 0 across the three entries, matching their status text. Only
        // the first entry's end time and both times of the second entry depend on the current
        // time.
        addList.add(new HouseResource("1", 1, "进行中", "2018-07-10 12:30:00", onGoingTime, "万科重庆天城1", "728,000", 100));
        addList.add(new HouseResource("1", 2, "即将开始", toGoTime, toGoTime2, "万科重庆天城2", "528,000", 90));
        addList.add(new HouseResource("1", 0, "已结束", "2018-07-19 12:30:00", "2018-07-09 12:30:00", "万科重庆天城3", "928,000", 80));
        mAdapter.setNewData(addList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here because the adapter outlives the view it was attached to.
        mAdapter.setNewData(null);
        // After this the bound fields are null. Calling unbind again on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
