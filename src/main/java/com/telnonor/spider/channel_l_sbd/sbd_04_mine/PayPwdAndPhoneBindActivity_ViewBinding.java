/*
 * Connects PayPwdAndPhoneBindActivity to its layout. ButterKnife.bind(this) in onCreate creates it
 * after setContentView. It looks up each required view by id and assigns it to the activity's
 * field. It routes the back and commit buttons to onViewClicked through debouncing listeners.
 * unbind() clears the fields and listeners once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.widget.SMSCodeView;

public class PayPwdAndPhoneBindActivity_ViewBinding implements Unbinder {
  private PayPwdAndPhoneBindActivity target;

  /**
   * Kept only so unbind() can detach the click listeners it set.
   */
  private View leftBtnView;
  private View btnCommitView;

  @UiThread
  public PayPwdAndPhoneBindActivity_ViewBinding(PayPwdAndPhoneBindActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdAndPhoneBindActivity_ViewBinding(final PayPwdAndPhoneBindActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", SMSCodeView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    leftBtnView = view;
    // Debouncing drops a second click that arrives before the first is processed, which limits
    // double submits of the commit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    PayPwdAndPhoneBindActivity target = this.target;
    // A second unbind() throws instead of silently passing, and the target is cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwd2 = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvPhone = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
