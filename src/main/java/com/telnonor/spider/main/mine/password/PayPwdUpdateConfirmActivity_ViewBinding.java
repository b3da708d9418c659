/*
 * Wires the payment-password confirm screen's views into the activity's fields by looking up each
 * required id in a source view. It also attaches debounced click listeners to the back icon and
 * the commit button, and these forward to the activity's onViewClicked handlers. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the content view is
 * set. unbind reverses this once: it nulls the activity's fields, detaches both listeners and
 * drops the kept views, and a second call throws.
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

public class PayPwdUpdateConfirmActivity_ViewBinding implements Unbinder {
  private PayPwdUpdateConfirmActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener later.
   */
  private View view7f090182;

  private View view7f090082;

  public PayPwdUpdateConfirmActivity_ViewBinding(PayPwdUpdateConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPwdUpdateConfirmActivity_ViewBinding(final PayPwdUpdateConfirmActivity target,
      View source) {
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
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit', method 'onViewClicked', and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f090082 = view;
    // Each commit tap runs the no-argument handler first and then the one taking the clicked view,
    // so both handlers execute for a single tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMaster = Utils.findRequiredViewAsType(source, R.id.tv_title_master, "field 'tvTitleMaster'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
  }

  @Override
  public void unbind() {
    PayPwdUpdateConfirmActivity target = this.target;
    // A null target marks that unbind has already run, so a repeat call fails here before it
    // touches the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnCommit = null;
    target.tvTitleMaster = null;
    target.password = null;
    target.password2 = null;

    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
