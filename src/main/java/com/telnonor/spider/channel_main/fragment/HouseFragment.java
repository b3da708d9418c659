/*
 * Hosts four housing sub-pages in a non-swipeable pager driven by a tab bar, and restores the tab
 * last chosen. The tab bar is bound to the pager, and each tab selection stores "4,<position>"
 * under the shared Key_Navigation_history preference. On the next start gotoNavigationHistory
 * reads it back, acting only on values whose channel part is 4.
 */
package com.telnonor.spider.channel_main.fragment;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewFragment;
import com.telnonor.spider.channel_g_house.house_2_end.HouseEndFragment;
import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondFragment;
import com.telnonor.spider.channel_g_house.house_4_rent.HouseRentFragment;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HouseFragment extends BaseNewFragment {
    private AppCompatActivity mParentContext;

    private TabLayout mTabLayout;
    private NoScrollViewPager mPager;
    private List<Fragment> fragments;

    @Override
    public void onAttach(Context context) {
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }


    public static HouseFragment newInstance() {
        HouseFragment fragment = new HouseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_house_main, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // List order sets page order: 0 HouseNewFragment, 1 HouseEndFragment, 2
        // HouseSecondFragment, 3 HouseRentFragment, and that position is what gets stored and
        // restored.
        fragments = new ArrayList<Fragment>();
        fragments.add(HouseNewFragment.newInstance());
        fragments.add(HouseEndFragment.newInstance());
        fragments.add(HouseSecondFragment.newInstance());
        fragments.add(HouseRentFragment.newInstance());

        mTabLayout = (TabLayout) mView.findViewById(R.id.tab_layout);
        mPager = (NoScrollViewPager) mView.findViewById(R.id.pager);
        mPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments));

        // setupWithViewPager builds one tab per adapter page from getPageTitle and keeps tab and
        // page selection in step, so it has to follow setAdapter.
        mTabLayout.setupWithViewPager(mPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { // 记录当前选中的标签页
                mConfigSP.edit().putString("Key_Navigation_history", "4," + tab.getPosition()).apply();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Restoration runs only after the adapter and tab binding exist, because setCurrentItem
        // depends on the adapter's page count.
        gotoNavigationHistory();
    }

    /**
     * Same "<channel>,<index>" format as the other channel fragments; an empty value means nothing
     * was saved yet, and a comma-less value makes array[1] throw.
     */
    private void gotoNavigationHistory() {
        String key_history = mConfigSP.getString("Key_Navigation_history", "");
        if (key_history.isEmpty()) {
            return;
        }
        Log.d("HouseFragment", "history==" + key_history);
        String[] array = key_history.split(",");
        // Example: "4,2" selects page 2, HouseSecondFragment; "2,3" written by another channel is
        // skipped and the pager stays on page 0.
        if (Integer.parseInt(array[0]) == 4) {
            mPager.setCurrentItem(Integer.parseInt(array[1]));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The page count comes from the fragment list, which holds four pages here, while titles are
     * indexed by the same position, so channel_house needs at least as many entries as there are
     * pages. The titles are read at construction, which needs mParentContext from onAttach.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        private final String[] titles = mParentContext.getResources().getStringArray(R.array.channel_house);

        List<Fragment> mFragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
