/*
 * Binds PayPwdAndPhoneBindActivity's annotated fields and its two click targets. ivLeft is both a
 * field and a click target, so its view is found once, cast to ImageView and given the forwarding
 * listener. The other fields are looked up with findRequiredViewAsType, and btn_commit gets only a
 * listener. unbind clears the fields on the activity, then removes and drops the two listener
 * views.
 */
package com.telnonor.spider.main.mine.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PayPwdAndPhoneBindActivity_ViewBinding implements Unbinder {
    private PayPwdAndPhoneBindActivity target;

    private View view7f090182;
    private View view7f090082;

    public PayPwdAndPhoneBindActivity_ViewBinding(PayPwdAndPhoneBindActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayPwdAndPhoneBindActivity_ViewBinding(final PayPwdAndPhoneBindActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails, naming the field, if the
        // layout uses another type.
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
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The field is declared as EditText, so the tv_phone view must be an EditText in the
        // layout.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        // btn_commit is not a field; the view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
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
        // target is copied to a local so its fields can still be cleared after this.target is
        // nulled; a second call throws.
        PayPwdAndPhoneBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.etPwd = null;
        target.etPwd2 = null;
        target.tvCode = null;
        target.etCode = null;
        target.tvPhone = null;

        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
    }
}
