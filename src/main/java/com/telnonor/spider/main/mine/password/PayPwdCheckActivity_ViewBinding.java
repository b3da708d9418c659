/*
 * Binds PayPwdCheckActivity's fields and sends clicks on ivLeft and btn_commit to onViewClicked.
 * Both clickable views are also fields, so each is found once, cast to its declared type, stored
 * on the activity and given a debouncing listener. unbind may run only once; it nulls the
 * activity's fields and removes both listeners.
 */
package com.telnonor.spider.main.mine.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PayPwdCheckActivity_ViewBinding implements Unbinder {
    private PayPwdCheckActivity target;

    private View view7f090182;
    private View view7f090082;

    public PayPwdCheckActivity_ViewBinding(PayPwdCheckActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayPwdCheckActivity_ViewBinding(final PayPwdCheckActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        // btn_commit must also be bound as a Button field, because initView changes its background
        // in SHOP mode.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local so the activity's fields can still be cleared after
        // this.target is nulled; a second call throws.
        PayPwdCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.password = null;
        target.btnCommit = null;

        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
    }
}
