/*
 * Screen with a title bar, a back button and a TabLayout over a ViewPager holding three pages:
 * promotion record, weekly reward and monthly reward. onCreate sets the layout, binds views with
 * ButterKnife and then builds the pages. The inner pager adapter serves fragments and tab titles
 * by position from two parallel collections.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PopularizeSbdActivity extends BaseActivity {
    @BindView(R.id.ib_action_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.slide_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_popularize)
    ViewPager viewPager;
    /**
     * getPageTitle indexes this array by page position, so its order must match the order in which
     * initView adds the fragments.
     */
    private String[] mTitles = new String[]{"推广记录", "周奖励", "月奖励"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_popularize);
        // Must follow setContentView, because binding looks the views up in the window and throws
        // if one is missing.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("我的推广");
        PopularizeRecordFragment fragment1 = PopularizeRecordFragment.newInstance();
        fragments.add(fragment1);

        WeeklyRewardFragment fragment2 = WeeklyRewardFragment.newInstance();
        fragments.add(fragment2);

        MonthlyRewardFragment fragment3 = MonthlyRewardFragment.newInstance();
        fragments.add(fragment3);

        // The TabLayout picks up the adapter set on the next line and builds one tab per page,
        // titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        MypagerAdapter mypagerAdapter = new MypagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mypagerAdapter);
    }

    @OnClick(R.id.ib_action_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_action_back:
                finish();
                break;
        }
    }

    class MypagerAdapter extends FragmentPagerAdapter {
        public MypagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments while titles come from mTitles, so a fourth
            // fragment without a fourth title would make getPageTitle throw
            // ArrayIndexOutOfBoundsException.
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }
}
