/*
 * Hosts three voucher tabs (mine, trade and exchange) in one container and swaps child fragments
 * when a tab is selected. initView creates the three fragments once and registers a ComViewFill
 * tab listener, which passes the selected index to switchTabSelect. switchTabSelect maps indices
 * 0, 1 and 2 to those fragments and replaces the container content with the one chosen. onResume
 * checks a static flag on ExchangeVoucherSuccessActivity and, when it is 1, clears the flag and
 * returns to the first tab.
 */
package com.telnonor.spider.main.voucher;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.frame.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;

/**
 * 抵用券获取
 */
public class VoucherHomeFragment extends BaseFragment {

    @BindView(R.id.tlHomeTab)
    TabLayout tlHomeTab;
    @BindView(R.id.flVoucherContainer)
    FrameLayout flVoucherContainer;

    /**
     * The tab fragments are created once in initView and reused on every switch, so each keeps its
     * instance between tab changes.
     */
    private VoucherMineFragment voucherMineFragment;
    private VoucherTradeFragment voucherTradeFragment;
    private VoucherExchangeFragment voucherExchangeFragment;
    /**
     * Last index passed to switchTabSelect.
     */
    private int tabSelectIndex = 0;

    public static VoucherHomeFragment newInstance() {
        VoucherHomeFragment fragment = new VoucherHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initView() {
        voucherMineFragment = VoucherMineFragment.newInstance();
        voucherTradeFragment = VoucherTradeFragment.newInstance();
        voucherExchangeFragment = VoucherExchangeFragment.newInstance();
        // Tab titles come from R.array.voucher_tab_array, and the position of each title is the
        // index switchTabSelect receives.
        ComViewFill.getInstance().initSwitchTab(tlHomeTab, R.array.voucher_tab_array, new ComViewFill.OnSelectedTabListener() {
            @Override
            public void selectedIndex(int index) {
                switchTabSelect(index);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is shared through a static field, so it is reset to 0 before switching; this
        // makes the jump back happen on one resume only.
        if (ExchangeVoucherSuccessActivity.ComeType == 1) {
            ExchangeVoucherSuccessActivity.ComeType = 0;
            switchTabSelect(0);
            // switchTabSelect changes only the content, so the tab strip is also moved to tab 0 to
            // match it.
            tlHomeTab.selectTab(tlHomeTab.getTabAt(0));
        }
    }

    /**
     * An index outside 0 to 2 is stored but leaves the container unchanged.
     */
    public void switchTabSelect(int index) {
        tabSelectIndex = index;
        if (tabSelectIndex == 0) {
            switchTabFragment(voucherMineFragment);
        } else if (tabSelectIndex == 1) {
            switchTabFragment(voucherTradeFragment);
        } else if (tabSelectIndex == 2) {
            switchTabFragment(voucherExchangeFragment);
        }
    }

    private void switchTabFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Uses this fragment's child manager, so the tab fragments live and are restored with
        // this fragment's view, which holds the container.
        fragmentTransaction.replace(R.id.flVoucherContainer, fragment);
        // commit schedules the replace on the main thread rather than running it immediately.
        fragmentTransaction.commit();
    }
}
