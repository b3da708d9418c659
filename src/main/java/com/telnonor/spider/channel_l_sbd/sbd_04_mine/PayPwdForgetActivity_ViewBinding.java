/*
 * Binds a PayPwdForgetActivity to its layout. The constructor finds the phone label, code field,
 * SMS code view and commit button, and stores them in the activity's fields. It also routes clicks
 * on the commit button and the back icon to onViewClicked(View). unbind() reverses this and may
 * run only once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.widget.SMSCodeView;

public class PayPwdForgetActivity_ViewBinding implements Unbinder {
  private PayPwdForgetActivity target;

  /**
   * Kept only so unbind() can remove the commit button's click listener.
   */
  private View view2131296407;

  private View view2131297898;

  @UiThread
  public PayPwdForgetActivity_ViewBinding(PayPwdForgetActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdForgetActivity_ViewBinding(final PayPwdForgetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and the
    // error names the field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", SMSCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296407 = view;
    // The debounced listener drops a second tap that arrives right after the first, so one quick
    // double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    view2131297898 = view;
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
    PayPwdForgetActivity target = this.target;
    // A second unbind() fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnCommit = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
  }
}
