/*
 * Shows the voucher exchange tab. initView starts a rolling text banner, fills the top navigation
 * menu and places a VoucherExchangeListFragment in flVoucherContainerTrade. The banner stops
 * rolling in onPause and starts again in onResume. The search row opens the search screen.
 */
package com.telnonor.spider.main.voucher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseFragment;
import com.telnonor.spider.R;
import com.telnonor.spider.common.widget.RollTextView;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.home.search.SearchByWordActivity;

public class VoucherExchangeFragment extends BaseFragment {

    @BindView(R.id.rollTextView)
    RollTextView rollTextView;
    @BindView(R.id.llHomeTopMenu)
    LinearLayout llHomeTopMenu;

    /**
     * Arguments are set even though the bundle is empty, so getArguments returns a bundle for this
     * fragment.
     */
    public static VoucherExchangeFragment newInstance() {
        VoucherExchangeFragment fragment = new VoucherExchangeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        rollTextView.setRollText("校园大胃王无无");
        rollTextView.setTextSize(13);

        rollTextView.setDirection("1");
        rollTextView.startViewRoll();

        // Fills llHomeTopMenu through ComApi's shared navigation menu loader.
        ComApi.getInstance().getNavigateMenu(mContext,llHomeTopMenu,2);
        // The child is added with the child FragmentManager, so its life is tied to
        // this fragment, not to the activity.
        switchVoucher();
    }

    private void switchVoucher() {
        // Passes null in the place where VoucherExchangeListActivity passes its shop type key.
        VoucherExchangeListFragment fragment = VoucherExchangeListFragment.newInstance(null);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, rather than add, leaves a single list fragment in the container if initView
        // runs again.
        transaction.replace(R.id.flVoucherContainerTrade, fragment);
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voucher_trade;
    }

    @OnClick({R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                mContext.gotoActivity(SearchByWordActivity.class);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and restarting in onResume keeps the banner from rolling while the
        // fragment is not in the foreground.
        rollTextView.stopViewRoll();
    }

    @Override
    public void onResume() {
        super.onResume();
        rollTextView.startViewRoll();
    }
}
