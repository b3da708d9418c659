/*
 * Looks up the list screen's views by id, stores them in its annotated fields, and connects the
 * back icon and the add row to onViewClicked; unbind reverses all of it. The listeners are
 * debouncing, so rapid repeated taps don't all reach onViewClicked.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;

public class VoucherListActivity_ViewBinding implements Unbinder {
    private VoucherListActivity target;

    private View ivLeftView;
    private View llMerchantAddVoucherView;

    public VoucherListActivity_ViewBinding(VoucherListActivity target) {
        // Uses the window's decor view as the lookup root, so the screen's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VoucherListActivity_ViewBinding(final VoucherListActivity target, View source) {
        this.target = target;
        View view;
        // Throws, with a message naming the field and method, if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        // The clickable views are kept here so unbind can detach their listeners after the
        // target's fields are cleared.
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvMerchantAddVoucher = Utils.findRequiredViewAsType(source, R.id.tvMerchantAddVoucher, "field 'tvMerchantAddVoucher'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The add row is wired for clicks only; no field on the screen holds it.
        view = Utils.findRequiredView(source, R.id.llMerchantAddVoucher, "method 'onViewClicked'");
        llMerchantAddVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VoucherListActivity target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvMerchantAddVoucher = null;
        target.mTabLayout = null;
        target.recyclerView = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

        llMerchantAddVoucherView.setOnClickListener(null);
        llMerchantAddVoucherView = null;

    }
}
