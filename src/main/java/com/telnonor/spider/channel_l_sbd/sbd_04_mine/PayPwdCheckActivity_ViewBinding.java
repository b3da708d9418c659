/*
 * Connects PayPwdCheckActivity to its layout. It binds the password field, and binds the commit
 * button both as a field and as a click target. It routes the commit and back icon clicks to
 * onViewClicked through debouncing listeners. unbind() reverses all of this once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PayPwdCheckActivity_ViewBinding implements Unbinder {
  private PayPwdCheckActivity target;

  private View btnCommitView;
  private View leftIconView;

  @UiThread
  public PayPwdCheckActivity_ViewBinding(PayPwdCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdCheckActivity_ViewBinding(final PayPwdCheckActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // One lookup serves both the btnCommit field and the click listener, so the error text names
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws with the quoted text if it is
    // not.
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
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
    PayPwdCheckActivity target = this.target;
    // Calling unbind() twice throws; the target reference is cleared first so no later call can
    // reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.btnCommit = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // unbound activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
