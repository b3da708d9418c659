/*
 * Car-services channel page showing seven child fragments in a NoScrollViewPager under a
 * TabLayout. onActivityCreated finds this channel's position in main_fragment_array, builds the
 * pager, records each tab choice in Key_Navigation_history as "channelIndex,tabIndex", and then
 * restores a tab through gotoNavigationHistory, where a pending order type from tuisong_shared
 * overrides the restored tab. The show methods and notifyJump switch tabs after a 500 ms delay,
 * and notifyJump also passes a pushed order to the matching child fragment. Every tab position
 * used here depends on the order in which fragments is filled.
 */
package com.telnonor.spider.channel_main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.telnonor.spider.channel_b_car.Entity.OrderInfo;
import com.telnonor.spider.channel_b_car.b1.SpecialCarFragment;
import com.telnonor.spider.channel_b_car.b2.DriverFragment;
import com.telnonor.spider.channel_b_car.b3.TaxiFragment;
import com.telnonor.spider.channel_b_car.b4.FreeCarFragment;
import com.telnonor.spider.channel_b_car.b5.BuyNewCarFragment;
import com.telnonor.spider.channel_b_car.b7.ParkFragment;
import com.telnonor.spider.channel_b_car.b8.PetrolStationFragment;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CheFragment extends BaseNewFragment {

    private View mView;
    /**
     * Host activity, set in onAttach before anything reads it; the cast throws if the host is not
     * an AppCompatActivity.
     */
    private AppCompatActivity mParentContext;

    private TabLayout mTabLayout;
    private NoScrollViewPager mPager;

    /**
     * Fixed order: 0 SpecialCarFragment, 1 DriverFragment, 2 TaxiFragment, 3 FreeCarFragment, 4
     * BuyNewCarFragment, 5 ParkFragment, 6 PetrolStationFragment; gotoNavigationHistory, the show
     * methods and notifyJump address pages by these positions.
     */
    private List<Fragment> fragments;
    /**
     * Position of the "车在网" title in main_fragment_array, written as the first number of the saved
     * history; stays 0 if the title is absent.
     */
    int cheIndex = 0 ;

    public static CheFragment newInstance() {
        CheFragment fragment = new CheFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_che, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String mTitles[] = getResources().getStringArray(R.array.main_fragment_array);

        // If the title occurs more than once, the last match wins.
        for (int i = 0 ; i < mTitles.length ; i ++){
            if(mTitles[i].equals("车在网")){
                cheIndex = i;
            }
        }

        fragments = new ArrayList<>();
        fragments.add(SpecialCarFragment.newInstance());
        fragments.add(DriverFragment.newInstance());
        fragments.add(TaxiFragment.newInstance());
        fragments.add(FreeCarFragment.newInstance());
        fragments.add(BuyNewCarFragment.newInstance());
        fragments.add(ParkFragment.newInstance());
        fragments.add(PetrolStationFragment.newInstance());

        mTabLayout = (TabLayout) mView.findViewById(R.id.tab_layout);
        mPager = (NoScrollViewPager) mView.findViewById(R.id.pager);

        // Constructing the adapter reads titles through mParentContext, so it relies on onAttach
        // having run.
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),fragments);

        mPager.setAdapter(mPagerAdapter);

        // setupWithViewPager creates one tab per page, each titled by getPageTitle.
        mTabLayout.setupWithViewPager(mPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, with cheIndex 3, choosing the third tab stores "3,2".
                mConfigSP.edit().putString("Key_Navigation_history",
                        cheIndex + "," + tab.getPosition())
                        .apply();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        gotoNavigationHistory();
    }
    /**
     * Recomputes the channel position the same way as onActivityCreated, so item equals cheIndex.
     */
    private void gotoNavigationHistory(){
        String mNavigationHistory = mConfigSP.getString("Key_Navigation_history","");
        Log.d("CheFragment","history:" + mNavigationHistory);
        String mTitles[] = getResources().getStringArray(R.array.main_fragment_array);
        int item = 0;
        for (int i = 0 ; i < mTitles.length ; i ++){
            if(mTitles[i].equals("车在网")){
                item = i;
            }
        }
        // Restores the saved tab only when the saved channel index matches this channel. The value
        // holds two comma-separated ints (WelcomeActivity seeds "0,0"); an empty one restores nothing.
        if(!mNavigationHistory.isEmpty() && Integer.parseInt(mNavigationHistory.split(",")[0]) == item) {
            mPager.setCurrentItem(Integer.parseInt(mNavigationHistory.split(",")[1]));
        }

        // Applied after the history, so a pending order type written by
        // WelcomeActivity.getWaitPayOrder wins: 1 opens tab 0, 2 opens tab 2, 99 opens tab 1; the
        // default -1 or any other value keeps the restored tab.
        int order_type = mParentContext.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).getInt("order_type", -1);
        if (order_type == 1) {
            mPager.setCurrentItem(0);
        } else if (order_type == 2) {
            mPager.setCurrentItem(2);
        } else if (order_type == 99) {
            mPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        List<Fragment> mFragments;
        /**
         * Read from the host activity when the adapter is built; getPageTitle indexes it by page
         * position, so the array needs at least seven entries.
         */
        private final String[] titles = mParentContext.getResources().getStringArray(R.array.channel_two_fragment_array);

        public MyPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the list passed in, not from the title array.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LogUtil.e("destroyItem","destroyItem");
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LogUtil.e("instantiateItem","instantiateItem");
            return super.instantiateItem(container, position);
        }
    }

    /**
     * Switches to tab 0 after 500 ms; the try covers only posting the runnable, so an exception
     * thrown later inside run is not caught here.
     */
    public void showSpecial() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPager.setCurrentItem(0);
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Same delayed switch, to tab 1.
     */
    public void showDriver() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPager.setCurrentItem(1);
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Same delayed switch, to tab 2.
     */
    public void showTaxi() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPager.setCurrentItem(2);
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Same delayed switch, to tab 3.
     */
    public void showFreeCar() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPager.setCurrentItem(3);
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Same delayed switch, to tab 4.
     */
    public void showNewCar() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPager.setCurrentItem(4);
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Same delayed switch, to tab 5.
     */
    public void showTingChe() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPager.setCurrentItem(5);
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Same delayed switch, to tab 6.
     */
    public void showOilStation() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPager.setCurrentItem(6);
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * 推送消息
     *
     * @param orderInfo
     * @param content
     */
    public void notifyJump(OrderInfo orderInfo, String content) {
        // Uses the same order_type mapping as gotoNavigationHistory; the tab switch waits 500 ms,
        // but coreOrder runs at once on the page at that position, so each cast depends on the
        // fragments order. Any other type does nothing.
        int order_type = mParentContext.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).getInt("order_type", -1);

        if (order_type == 1) {
            showSpecial();
            ((SpecialCarFragment)fragments.get(0)).coreOrder(orderInfo, content);
        } else if (order_type == 2) {
            showTaxi();
            ((TaxiFragment)fragments.get(2)).coreOrder(orderInfo, content);
        } else if (order_type == 99) {
            showDriver();
            ((DriverFragment)fragments.get(1)).coreOrder(orderInfo, content);
        }
    }
}
