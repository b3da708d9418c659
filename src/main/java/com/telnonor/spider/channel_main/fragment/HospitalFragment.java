/*
 * Shows a channel screen with a row of five text tabs above a pager that cannot be swiped, and
 * remembers which tab was last chosen. A tab click recolors the labels through setBackC and stores
 * "2,<index>" under the Key_Navigation_history preference. On the next start,
 * gotoNavigationHistory reads that value back, reselects the tab and scrolls the tab strip toward
 * it. The key is shared with other channel fragments that put their own channel number first, so
 * only values starting with 2 are acted on here.
 */
package com.telnonor.spider.channel_main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.C1Fragment;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HospitalFragment extends BaseNewFragment implements View.OnClickListener {
    /**
     * Set in onAttach by casting the host, so a host that is not an AppCompatActivity throws
     * ClassCastException there; colors, resources and dip2px all read it, so they need the
     * fragment attached.
     */
    private AppCompatActivity mParentContext;

    private C1Fragment fragment01;

    /**
     * Containers and labels pair up by number: ll01/tv01 is index 0 through ll05/tv05 at index 4,
     * the same indexes that setBackC and the stored history use.
     */
    private LinearLayout ll01, ll02, ll03, ll04, ll05;
    private TextView tv01, tv02, tv03, tv04, tv05;
    /**
     * Built in onActivityCreated and handed to the adapter; setBackC moves the pager only to an
     * index below this list's size, so with the single entry added there only index 0 switches
     * pages.
     */
    private List<Fragment> fragments;
    private NoScrollViewPager mPager;
    HorizontalScrollView scrollView;


    @Override
    public void onAttach(Context context) {
        mParentContext = (AppCompatActivity) context;
        super.onAttach(context);
    }


    public static HospitalFragment newInstance() {
        HospitalFragment fragment = new HospitalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_c_hospital, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: the list and pager must exist before setBackC(0) reads
        // fragments.size() and calls mPager, and all five labels must be found first because
        // setBackC colors each of them.
        fragments = new ArrayList<Fragment>();
        fragments.add(C1Fragment.newInstance());
        mPager = (NoScrollViewPager) mView.findViewById(R.id.pager);
        mPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments));

        scrollView = (HorizontalScrollView) mView.findViewById(R.id.main_title);
        ll01 = (LinearLayout) mView.findViewById(R.id.car_special);
        ll02 = (LinearLayout) mView.findViewById(R.id.car_driver);
        ll03 = (LinearLayout) mView.findViewById(R.id.car_taxi);
        ll04 = (LinearLayout) mView.findViewById(R.id.car_free);
        ll05 = (LinearLayout) mView.findViewById(R.id.buy_new_car);
        tv01 = (TextView) mView.findViewById(R.id.car_special_txt);
        tv02 = (TextView) mView.findViewById(R.id.car_driver_txt);
        tv03 = (TextView) mView.findViewById(R.id.car_taxi_txt);
        tv04 = (TextView) mView.findViewById(R.id.car_free_txt);
        tv05 = (TextView) mView.findViewById(R.id.buy_new_car_txt);
        ll01.setOnClickListener(this);
        ll02.setOnClickListener(this);
        ll03.setOnClickListener(this);
        ll04.setOnClickListener(this);
        ll05.setOnClickListener(this);

        // Tab 0 is the default selection; gotoNavigationHistory runs last so a saved tab replaces
        // it.
        setBackC(0);
        gotoNavigationHistory();
    }

    /**
     * Restores the tab saved by onClick. The stored value must be "<channel>,<index>"; an empty
     * preference leaves the default selection, and a value with no comma throws
     * ArrayIndexOutOfBoundsException on array[1].
     */
    private void gotoNavigationHistory() {
        String key_history = mConfigSP.getString("Key_Navigation_history", "");
        if (key_history.isEmpty()) {
            return;
        }
        // Example: "2,3" splits into ["2","3"], channel 2 matches and case 3 runs; a value such as
        // "4,1" fails the check and tab 0 stays selected.
        String[] array = key_history.split(",");
        if (Integer.parseInt(array[0]) == 2) {
            switch (Integer.parseInt(array[1])) {
                case 0:
                    setBackC(0);
                    break;
                case 1:
                    setBackC(1);
                    break;
                case 2:
                    // From index 2 on, the strip scroll grows by 120 per step, from 120 at index 2
                    // to 600 at index 6, each passed through FeatureFunction.dip2px before
                    // scrolling.
                    mPager.setCurrentItem(2);
                    setBackC(2);
                    // The scroll is posted to run 500 ms later on the looper of the thread running
                    // onActivityCreated, rather than inside this method.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int moveX = FeatureFunction.dip2px(mParentContext, 120);
                            scrollView.smoothScrollTo(moveX, 0);
                        }
                    }, 500);

                    break;
                case 3:
                    mPager.setCurrentItem(3);
                    setBackC(3);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int moveX = FeatureFunction.dip2px(mParentContext, 240);
                            scrollView.smoothScrollTo(moveX, 0);
                        }
                    }, 500);

                    break;
                case 4:
                    mPager.setCurrentItem(4);
                    setBackC(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int moveX = FeatureFunction.dip2px(mParentContext, 360);
                            scrollView.smoothScrollTo(moveX, 0);
                        }
                    }, 500);

                    break;
                // Indexes 5 and 6 match no label, so setBackC leaves all five labels in the
                // unselected color while the strip still scrolls.
                case 5:
                    mPager.setCurrentItem(5);
                    setBackC(5);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int moveX = FeatureFunction.dip2px(mParentContext, 480);
                            scrollView.smoothScrollTo(moveX, 0);
                        }
                    }, 500);

                    break;
                case 6:
                    mPager.setCurrentItem(6);
                    setBackC(6);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int moveX = FeatureFunction.dip2px(mParentContext, 600);
                            scrollView.smoothScrollTo(moveX, 0);
                        }
                    }, 500);

                    break;
                default:
                    break;
            }
        }
    }

    private void setChannelLayout() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Each tab recolors and then stores "2,<index>" with apply(), which writes asynchronously;
        // that index is what gotoNavigationHistory restores next time. Clicks on other views do
        // nothing.
        switch (view.getId()) {
            case R.id.car_special:
                setBackC(0);

                mConfigSP.edit().putString("Key_Navigation_history", "2,0").apply();
                break;
            case R.id.car_driver:
                setBackC(1);
                mConfigSP.edit().putString("Key_Navigation_history", "2,1").apply();
                break;
            case R.id.car_taxi:
                setBackC(2);
                mConfigSP.edit().putString("Key_Navigation_history", "2,2").apply();
                break;
            case R.id.car_free:
                setBackC(3);
                mConfigSP.edit().putString("Key_Navigation_history", "2,3").apply();
                break;
            case R.id.buy_new_car:  // 新车零售
                setBackC(4);
                mConfigSP.edit().putString("Key_Navigation_history", "2,4").apply();
                break;

            default:
                break;
        }
    }

    /**
     * Colors label s green and the other four text_color, and moves the pager only when s is below
     * fragments.size(). Example: s = 3 with one fragment leaves the pager where it is but turns
     * tv04 green; any s outside 0–4 leaves every label unselected.
     */
    public void setBackC(int s) {
        if (s < fragments.size()) {
            mPager.setCurrentItem(s);
        }

        if (0 == s) {
            tv01.setTextColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tv01.setTextColor(ContextCompat.getColor(mParentContext, R.color.text_color));
        }

        if (1 == s) {
            tv02.setTextColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tv02.setTextColor(ContextCompat.getColor(mParentContext, R.color.text_color));
        }
        if (2 == s) {
            tv03.setTextColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tv03.setTextColor(ContextCompat.getColor(mParentContext, R.color.text_color));
        }
        if (3 == s) {
            tv04.setTextColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tv04.setTextColor(ContextCompat.getColor(mParentContext, R.color.text_color));
        }
        if (4 == s) {
            tv05.setTextColor(ContextCompat.getColor(mParentContext, R.color.green));
        } else {
            tv05.setTextColor(ContextCompat.getColor(mParentContext, R.color.text_color));
        }
    }

    /**
     * Titles and page count both come from channel_c_fragment_array, read when the adapter is
     * built, so it has to be created after onAttach has set mParentContext; getItem returns the
     * entry at the same position in the list passed in.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        private final String[] titles = mParentContext.getResources().getStringArray(R.array.channel_c_fragment_array);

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
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
