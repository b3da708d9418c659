/*
 * Wires AddAddressActivity to its layout: it looks up each annotated view, stores it in the
 * activity's fields, and routes clicks on the back arrow and submit views to onViewClicked.
 * Lookups start at the window's decor view, so the content view must already be set. unbind()
 * reverses all of this and may run only once.
 */
package com.telnonor.spider.main.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * These references let unbind detach the listeners; the submit view has no field in the
     * activity, so it is held only here.
     */
    private View ivLeftView;
    private View submitView;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, which
        // prevents duplicate submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvTitleSure'", TextView.class);
        target.etAddressName = Utils.findRequiredViewAsType(source, R.id.etAddressName, "field 'etAddressName'", EditText.class);
        target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.etAddressPhone, "field 'etAddressPhone'", EditText.class);
        target.etAddressInfo = Utils.findRequiredViewAsType(source, R.id.etAddressInfo, "field 'etAddressInfo'", EditText.class);
        // tv_submit is looked up only as a click target; nothing is stored in the activity for it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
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
        AddAddressActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvTitleSure = null;
        target.etAddressName = null;
        target.etAddressPhone = null;
        target.etAddressInfo = null;

        // Removing the listeners stops the views from holding references back to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
