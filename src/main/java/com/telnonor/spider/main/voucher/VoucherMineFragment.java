/*
 * Shows the user's vouchers with a row of text menu items above a container that holds a single
 * list fragment. The selected menu index both highlights its item and becomes the list type passed
 * to VoucherMineListFragment.newInstance. initView attaches a click listener to each menu child,
 * then highlights index 0 and loads its list. Each switch builds a new list fragment that replaces
 * the previous one in flVoucherContainerMine.
 */
package com.telnonor.spider.main.voucher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.frame.base.BaseFragment;
import com.telnonor.spider.R;

/**
 * 我的抵用券
 */
public class VoucherMineFragment extends BaseFragment {

    @BindView(R.id.llMineVoucherMenu)
    LinearLayout llMineVoucherMenu;

    /**
     * Index of the highlighted menu item, also used as the list type; at 0 the list fragment sends
     * no status filter, because it only adds one for a type above 0.
     */
    private int tabSelectIndexMineVoucher = 0;

    public static VoucherMineFragment newInstance() {
        VoucherMineFragment fragment = new VoucherMineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voucher_mine;
    }

    @Override
    protected void initView() {
        // Every child of the menu must be a TextView, or this cast throws.
        for (int i = 0; i < llMineVoucherMenu.getChildCount(); i++) {
            TextView tvMenu = (TextView) llMineVoucherMenu.getChildAt(i);
            tvMenu.setTextColor(resources.getColor(R.color.gray_text));

            // The loop variable is copied into a final local so each listener keeps its own index.
            final int position = i;
            tvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //切换顶部菜单选中
                    tabSelectIndexMineVoucher = position;
                    refreshTopMenu(tabSelectIndexMineVoucher);
                    //刷新我的抵用券列表内容
                    switchMineVoucher();
                }
            });
        }

        refreshTopMenu(tabSelectIndexMineVoucher);
        switchMineVoucher();
    }

    /**
     * Resets every item to gray, then colors the selected one orange; index must be a valid child
     * position, since getChildAt returns null otherwise.
     */
    private void refreshTopMenu(int index) {
        for (int i = 0; i < llMineVoucherMenu.getChildCount(); i++) {
            TextView tvMenu = (TextView) llMineVoucherMenu.getChildAt(i);
            tvMenu.setTextColor(resources.getColor(R.color.gray_text));
        }
        TextView tvMenu = (TextView) llMineVoucherMenu.getChildAt(index);
        tvMenu.setTextColor(resources.getColor(R.color.orange));
    }

    private void switchMineVoucher() {
        // Example: tapping the third menu item (index 2) builds a list of type 2, which requests
        // vouchers with status 2.
        VoucherMineListFragment fragment = VoucherMineListFragment.newInstance(tabSelectIndexMineVoucher);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flVoucherContainerMine, fragment);
        fragmentTransaction.commit();
    }
}
