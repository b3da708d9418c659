/*
 * Builds the voucher tab's trading page. initView fills the type menu through ComApi and places
 * the all-types trading list in its container, and the search bar opens the word search.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.LinearLayout;

import com.frame.base.BaseFragment;
import com.telnonor.spider.R;
import com.telnonor.spider.common.widget.RollTextView;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.search.SearchByWordActivity;

/**
 * The voucher tab's trading page: the type menu (each type opens its trading hall) over the
 * trading hall of all types.
 */
public class VoucherTradeFragment extends BaseFragment {
    private RollTextView rollTextView;
    private LinearLayout llHomeTopMenu;

    public static VoucherTradeFragment newInstance() {
        return new VoucherTradeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voucher_trade;
    }

    @Override
    protected void initView() {
        // requireView throws if the fragment's view has not been created yet, so initView has to
        // run after the layout is inflated.
        rollTextView = requireView().findViewById(R.id.rollTextView);
        llHomeTopMenu = requireView().findViewById(R.id.llHomeTopMenu);
        requireView().findViewById(R.id.ll_search).setOnClickListener(this::onViewClicked);
        rollTextView.setVisibility(View.GONE);
        ComApi.getInstance().getNavigateMenu(mContext, llHomeTopMenu, ComViewFill.MENU_TYPE_TRADE_VOUCHER);
        // Using replace rather than add means that running this again swaps the list instead of
        // stacking a second one; null is the type argument for all types.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flVoucherContainerTrade, VoucherTradeListFragment.newInstance(null))
                .commit();
    }

    public void onViewClicked(View view) {
        mContext.gotoActivity(SearchByWordActivity.class);
    }
}
