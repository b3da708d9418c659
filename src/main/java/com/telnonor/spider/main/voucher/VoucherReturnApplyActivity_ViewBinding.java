/*
 * Connects VoucherReturnApplyActivity to its views. The constructor finds the back arrow, title,
 * right-hand text, reason group, submit button and free-text field under the given root and
 * assigns each to the matching field. Taps on the back arrow and the submit button both go to
 * onViewClicked through debouncing listeners, where the view id selects finishing or submitting.
 * unbind reverses this once, nulling every field and detaching both listeners; a second call
 * throws IllegalStateException.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class VoucherReturnApplyActivity_ViewBinding implements Unbinder {
    private VoucherReturnApplyActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View ivLeftView;
    private View tvSubmitView;

    @UiThread
    public VoucherReturnApplyActivity_ViewBinding(VoucherReturnApplyActivity target) {
        // The decor view serves as the search root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherReturnApplyActivity_ViewBinding(final VoucherReturnApplyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.rgReason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rgReason'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // Debouncing keeps a quick double tap on submit from sending the return request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherReturnApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above instead of touching
        // cleared fields.
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rgReason = null;
        target.tvSubmit = null;
        target.etOther = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        // Listeners are detached so the views no longer call into this activity after unbinding.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

    }
}
