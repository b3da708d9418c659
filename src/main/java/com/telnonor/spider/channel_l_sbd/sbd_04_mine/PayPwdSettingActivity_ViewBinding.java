/*
 * Binds a PayPwdSettingActivity to its layout. The forget and update item layouts and the
 * first-set label go into the activity's fields. Those three views and the back icon all send
 * clicks to the one onViewClicked(View), which switches on the view id. Each clickable view is
 * also kept here so unbind() can detach its listener. A second unbind() throws.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PayPwdSettingActivity_ViewBinding implements Unbinder {
  private PayPwdSettingActivity target;

  /**
   * Holds the forget layout so unbind() can detach its listener; the next three fields do the same
   * for the back icon, first-set label and update layout.
   */
  private View view2131297467;

  private View view2131297898;

  private View view2131297449;

  private View view2131300848;

  @UiThread
  public PayPwdSettingActivity_ViewBinding(PayPwdSettingActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdSettingActivity_ViewBinding(final PayPwdSettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and castView throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.forget_layout, "field 'forgetLayout' and method 'onViewClicked'");
    target.forgetLayout = Utils.castView(view, R.id.forget_layout, "field 'forgetLayout'", RelativeLayout.class);
    view2131297467 = view;
    // The debounced listener drops a tap that follows right after another, so a quick double tap
    // opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, "field 'updateLayout' and method 'onViewClicked'");
    target.updateLayout = Utils.castView(view, R.id.update_layout, "field 'updateLayout'", RelativeLayout.class);
    view2131300848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // firstSet is both clickable and shown or hidden by the activity's server queries.
    view = Utils.findRequiredView(source, R.id.first_set, "field 'firstSet' and method 'onViewClicked'");
    target.firstSet = Utils.castView(view, R.id.first_set, "field 'firstSet'", TextView.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity; only its listener is stored.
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
    PayPwdSettingActivity target = this.target;
    // Clearing twice is an error, so the second call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetLayout = null;
    target.updateLayout = null;
    target.firstSet = null;

    // Removing each listener releases the activity reference held by the anonymous listener
    // classes.
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131300848.setOnClickListener(null);
    view2131300848 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
  }
}
