/*
 * Binds a PayPwdUpdateConfirmActivity to its layout. The commit button, title text and both
 * password fields go into the activity's fields. The commit button gets one listener that calls
 * both click handlers, and the back icon calls onViewClicked(View). unbind() clears the fields and
 * detaches both listeners, and throws if it was already called.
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

public class PayPwdUpdateConfirmActivity_ViewBinding implements Unbinder {
  private PayPwdUpdateConfirmActivity target;

  private View view2131296407;

  private View view2131297898;

  @UiThread
  public PayPwdUpdateConfirmActivity_ViewBinding(PayPwdUpdateConfirmActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdUpdateConfirmActivity_ViewBinding(final PayPwdUpdateConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit', method 'onViewClicked', and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296407 = view;
    // The debounced listener drops a second tap that arrives right after the first, which stops a
    // double tap from sending the password request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler runs first and calls checked(); then the View handler gets the
        // commit button itself.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // These lookups throw if an id is absent or has a different view type, so the layout must
    // provide all four views.
    target.tvTitleMaster = Utils.findRequiredViewAsType(source, R.id.tv_title_master, "field 'tvTitleMaster'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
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
    PayPwdUpdateConfirmActivity target = this.target;
    // A repeated unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.tvTitleMaster = null;
    target.password = null;
    target.password2 = null;

    // Detaching the listeners releases the reference to the activity that they hold.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
  }
}
