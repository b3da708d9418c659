/*
 * Assigns the RecyclerView found under the given root to
 * VoucherOtherSaleListFragment.rvCommonList, failing if the id is missing or has another type.
 * unbind clears that field once and throws IllegalStateException if it is called again.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherOtherSaleListFragment_ViewBinding implements Unbinder {
    private VoucherOtherSaleListFragment target;

    @UiThread
    public VoucherOtherSaleListFragment_ViewBinding(VoucherOtherSaleListFragment target, View source) {
        this.target = target;

        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherOtherSaleListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        target.rvCommonList = null;

    }
}
