/*
 * Binds PaySuccessActivity's two labels and its three click targets, and releases them again. The
 * constructor fills tvActionState and tvTitle from source and sends each click, debounced, to
 * onViewClicked. The clickable views are kept so that unbind can detach their listeners. unbind
 * throws if it is called a second time.
 */
package com.telnonor.spider.channel_k_quan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View leftIconClick;
  private View tvGoMyOrderClick;
  private View tvGoShopClick;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window decor view as the root, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.tvActionState = Utils.findRequiredViewAsType(source, R.id.tv_sbd_action_state, "field 'tvActionState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconClick = view;
    // Each of the three listeners forwards to the same onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_my_order, "method 'onViewClicked'");
    tvGoMyOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "method 'onViewClicked'");
    tvGoShopClick = view;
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
    PaySuccessActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views after unbind.
    target.tvActionState = null;
    target.tvTitle = null;

    // Detaching the listeners removes each view's reference to the target activity.
    leftIconClick.setOnClickListener(null);
    leftIconClick = null;
    tvGoMyOrderClick.setOnClickListener(null);
    tvGoMyOrderClick = null;
    tvGoShopClick.setOnClickListener(null);
    tvGoShopClick = null;
  }
}
