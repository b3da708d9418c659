/*
 * Wires AddressManageActivity to its layout: it looks up each annotated view from the decor view,
 * stores it in the activity's fields, and routes clicks on the back arrow and submit views to
 * onViewClicked. The content view must be set before construction. unbind() clears the fields and
 * listeners and may run only once.
 */
package com.telnonor.spider.main.mine.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    /**
     * Kept so unbind can detach the click listeners from these two views.
     */
    private View ivLeftView;
    private View submitView;

    @UiThread
    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout lacks the view; the same view serves as both
        // a field and a click target.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Debouncing drops rapid repeat clicks, so one tap on submit does not open the add screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvTitleSure'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Unlike the add screen's binding, tv_submit is also stored in the tvSubmit field here.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManageActivity target = this.target;
        // this.target is cleared immediately after this check, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvTitleSure = null;
        target.recyclerView = null;
        target.tvSubmit = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
