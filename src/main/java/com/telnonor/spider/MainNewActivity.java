/*
 * Hosts the four-tab home screen: a bottom tab bar over a pager holding the game, shop, order and
 * mine fragments, with the view fields filled in by MainNewActivity_ViewBinding. onCreate builds
 * the fragment list and the tab entries from parallel arrays, connects tab selection to switchTab
 * and page changes back to the tab bar, then opens on the shop page. The order tab does not move
 * the pager; it only reveals a two-item menu that opens the income or consumption order screens. A
 * tap on the pager hides that menu and puts the tab highlight back on the page actually shown.
 */
package com.telnonor.spider;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telnonor.spider.Entity.HomeTabEntity;
import com.telnonor.spider.channel_l_sbd.common.PageJumpUtil;
import com.telnonor.spider.channel_l_sbd.common.UserService;
import com.telnonor.spider.channel_l_sbd.sbd_01_game.GameFragment;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ShopFragment;
import com.telnonor.spider.channel_main.order.ConsumptionOrderFragment;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.IncomeOrdersActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.MyFragment;
import com.telnonor.spider.utils.StatusBarUtil;
import com.telnonor.spider.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MainNewActivity extends MainActivity{
    @BindView(R.id.view_pager_new)
    NoScrollViewPager viewPager;
    @BindView(R.id.bottom_view_new)
    CommonTabLayout bottomView;

    @BindView(R.id.llShowMenu)
    LinearLayout llShowMenu;
    @BindView(R.id.tv_menu_1)
    TextView tv_menu_1;
    @BindView(R.id.tv_menu_2)
    TextView tv_menu_2;

    private GameFragment gameFragment;
    private ShopFragment shopFragment;
    private ConsumptionOrderFragment orderFragment;
    private MyFragment myFragment;


    /**
     * Titles, unselected icons and selected icons are parallel arrays indexed by tab position. All
     * three must keep the same length and the same order as the fragments added in onCreate,
     * because the tab loop reads all of them by mTitles.length.
     */
    private String[] mTitles = {"游戏", "商城", "订单", "我的"};
    private int[] mIconUnSelectIds = {
            R.drawable.tabbar_game_normal,
            R.drawable.tabbar_shop_normal,
            R.drawable.tabbar_order_normal,
            R.drawable.tabbar_me_normal};
    private int[] mIconSelectIds = {
            R.drawable.tabbar_game_pressed,
            R.drawable.tabbar_shop_pressed,
            R.drawable.tabbar_order_pressed,
            R.drawable.tabbar_me_pressed};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Updated on every tab selection, but only read inside that same listener.
     */
    private int currentTab = 0;
    PageJumpUtil pageJumpUtil = new PageJumpUtil();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_new;
    }

    /**
     * Left empty because all setup happens in onCreate after super.onCreate returns. The bound
     * views must already be non-null by that point.
     */
    @Override
    protected void initView() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(MainNewActivity.this, getResources().getColor(R.color.orange_deep), 0);

        gameFragment = GameFragment.newInstance();
        fragmentsList.add(gameFragment);
        shopFragment = ShopFragment.newInstance();
        fragmentsList.add(shopFragment);
        orderFragment = ConsumptionOrderFragment.newInstance();
        fragmentsList.add(orderFragment);
        myFragment = MyFragment.newInstance();
        fragmentsList.add(myFragment);

        // Builds one tab entry per title, so index i pairs mTitles[i] with its selected and
        // unselected icons.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new HomeTabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        bottomView.setTabData(mTabEntities);

        bottomView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                switchTab(currentTab);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Returns the instances created above instead of new ones, so each page index maps to one
        // fixed fragment: 0 game, 1 shop, 2 order, 3 mine.
        FragmentStatePagerAdapter statePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentsList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentsList.size();
            }
        };

        // switchTab(2) shows the menu but leaves the pager where it is, so the tab bar can
        // highlight "订单" while another page is shown. Example: on the shop page (item 1), tapping
        // the order tab makes the tab bar show 2 and the menu visible. A tap on the pager then
        // hides the menu and sets the tab bar back to 1.
        viewPager.setOnClickViewPager(new NoScrollViewPager.OnClickViewPager() {
            @Override
            public void onClick() {
                if (llShowMenu.getVisibility() == View.VISIBLE){
                    llShowMenu.setVisibility(View.GONE);
                    bottomView.setCurrentTab(viewPager.getCurrentItem());
                }
            }
        });
        viewPager.setAdapter(statePagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step whenever the pager changes page.
                bottomView.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 4 is at least the 3 other pages, so every fragment stays attached and the
        // state adapter does not destroy one when switching tabs.
        viewPager.setOffscreenPageLimit(mTitles.length);
        // Opens on index 1, the shop page, rather than the first tab.
        viewPager.setCurrentItem(1);
        //检查钱包密码

        new UserService().checkPwd(null);

    }

    /**
     * Hides the menu first so that picking any other tab closes it. Index 2 then re-shows the menu
     * instead of paging, so this method never moves the pager to the order page.
     */
    public void switchTab(int index) {
        llShowMenu.setVisibility(View.GONE);
        if (index == 2){

            llShowMenu.setVisibility(View.VISIBLE);
        }else {
            viewPager.setCurrentItem(index);
        }
    }


    /**
     * Menu entries: tv_menu_1 opens IncomeOrdersActivity directly, while tv_menu_2 goes through
     * pageJumpUtil with the activity's context.
     */
    @OnClick({R.id.tv_menu_1, R.id.tv_menu_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_menu_1:
                gotoActivity(IncomeOrdersActivity.class);
                break;
            case R.id.tv_menu_2:
                pageJumpUtil.jumpToConsumptionOrders(mContext);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
