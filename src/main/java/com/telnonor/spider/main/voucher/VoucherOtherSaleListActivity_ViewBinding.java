/*
 * Connects VoucherOtherSaleListActivity to its views. The constructor looks up the back arrow,
 * title and right-hand title views under the given root and assigns them to the activity's fields.
 * It also routes back-arrow clicks to onViewClicked through a debouncing listener. unbind undoes
 * this once, nulling the fields and detaching the listener; a second call throws
 * IllegalStateException.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherOtherSaleListActivity_ViewBinding implements Unbinder {
    private VoucherOtherSaleListActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View ivLeftView;

    @UiThread
    public VoucherOtherSaleListActivity_ViewBinding(VoucherOtherSaleListActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherOtherSaleListActivity_ViewBinding(final VoucherOtherSaleListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener suppresses rapid repeat taps, so a double tap does not call
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The view with id tvRight is stored in the field named tvTitleSure.
        target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvTitleSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherOtherSaleListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind fail at the check above.
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvTitleSure = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

    }
}
