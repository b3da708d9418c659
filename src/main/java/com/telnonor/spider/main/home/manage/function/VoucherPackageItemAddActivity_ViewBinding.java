/*
 * Binds VoucherPackageItemAddActivity's views and click handlers by id. Each required view is
 * looked up under the given root and cast into the activity's field. The back, submit and
 * add-entry views forward their clicks to onViewClicked through a debouncing listener. unbind
 * reverses all of this, clearing the fields and listeners, and may be called only once.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherPackageItemAddActivity_ViewBinding implements Unbinder {
    private VoucherPackageItemAddActivity target;

    private View ivLeftClickView;
    private View submitClickView;
    private View addClickView;

    public VoucherPackageItemAddActivity_ViewBinding(VoucherPackageItemAddActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public VoucherPackageItemAddActivity_ViewBinding(final VoucherPackageItemAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the text argument names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftClickView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in the same burst, so a
        // quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvVoucherItemDetailSubmit, "field 'tvVoucherItemDetailSubmit' " + "and method 'onViewClicked'");
        target.tvVoucherItemDetailSubmit = Utils.castView(view, R.id.tvVoucherItemDetailSubmit, "field " + "'tvVoucherItemDetailSubmit'", TextView.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llVoucherItemAdd, "field 'llVoucherItemAdd' and method " + "'onViewClicked'");
        target.llVoucherItemAdd = Utils.castView(view, R.id.llVoucherItemAdd, "field 'llVoucherItemAdd'", LinearLayout.class);
        addClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutContent gets no click binding; refreshPage only fills it with inflated rows.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field " +
                "'layoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VoucherPackageItemAddActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvVoucherItemDetailSubmit = null;
        target.llVoucherItemAdd = null;
        target.layoutContent = null;

        // Clearing the stored views' listeners drops the anonymous click classes that still
        // reference the activity.
        ivLeftClickView.setOnClickListener(null);
        ivLeftClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        addClickView.setOnClickListener(null);
        addClickView = null;
    }
}
