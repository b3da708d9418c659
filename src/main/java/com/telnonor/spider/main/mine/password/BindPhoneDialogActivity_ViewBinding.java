/*
 * Connects BindPhoneDialogActivity's click handler to its four clickable views. The constructor
 * finds each required view by id under the given root, keeps it in a field and installs a
 * DebouncingOnClickListener that forwards the click to onViewClicked. unbind may run only once: it
 * removes every listener and drops the references, so the views no longer hold the activity.
 */
package com.telnonor.spider.main.mine.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class BindPhoneDialogActivity_ViewBinding implements Unbinder {
    private BindPhoneDialogActivity target;

    private View view7f0902d2;
    private View view7f0901b3;
    private View view7f090132;
    private View view7f09008b;

    public BindPhoneDialogActivity_ViewBinding(BindPhoneDialogActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneDialogActivity_ViewBinding(final BindPhoneDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id, and the string names the binding in
        // that failure message.
        view = Utils.findRequiredView(source, R.id.rlBgDismiss, "method 'onViewClicked'");
        view7f0902d2 = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        view7f0901b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_valid_code_btn, "method 'onViewClicked'");
        view7f090132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_code, "method 'onViewClicked'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f0901b3.setOnClickListener(null);
        view7f0901b3 = null;
        view7f090132.setOnClickListener(null);
        view7f090132 = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
