/*
 * Binds PayPwdSettingActivity's title-bar views and its three setting entries by id, and sends
 * clicks on ivLeft, forget_layout, update_layout and first_set to onViewClicked(View). The
 * constructor assigns each annotated field and keeps the four clickable views so unbind can remove
 * their listeners later. unbind must be called only once; it nulls the fields and detaches every
 * listener, so no view keeps a reference to the activity.
 */
package com.telnonor.spider.main.mine.password;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PayPwdSettingActivity_ViewBinding implements Unbinder {
  private PayPwdSettingActivity target;

  private View ivLeftClickView;

  private View forgetLayoutClickView;

  private View updateLayoutClickView;

  private View firstSetClickView;

  public PayPwdSettingActivity_ViewBinding(PayPwdSettingActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PayPwdSettingActivity_ViewBinding(final PayPwdSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // forget_layout and update_layout are bound as RelativeLayouts. The activity then finds a
    // title TextView inside each of them.
    view = Utils.findRequiredView(source, R.id.forget_layout, "field 'forgetLayout' and method 'onViewClicked'");
    target.forgetLayout = Utils.castView(view, R.id.forget_layout, "field 'forgetLayout'", RelativeLayout.class);
    forgetLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, "field 'updateLayout' and method 'onViewClicked'");
    target.updateLayout = Utils.castView(view, R.id.update_layout, "field 'updateLayout'", RelativeLayout.class);
    updateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // first_set is both a click target and the flag the activity reads through its visibility, so
    // the layout must contain it.
    view = Utils.findRequiredView(source, R.id.first_set, "field 'firstSet' and method 'onViewClicked'");
    target.firstSet = Utils.castView(view, R.id.first_set, "field 'firstSet'", TextView.class);
    firstSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPwdSettingActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.forgetLayout = null;
    target.updateLayout = null;
    target.firstSet = null;

    // Listeners are removed as well as the fields being nulled, because each anonymous listener
    // holds target.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    forgetLayoutClickView.setOnClickListener(null);
    forgetLayoutClickView = null;
    updateLayoutClickView.setOnClickListener(null);
    updateLayoutClickView = null;
    firstSetClickView.setOnClickListener(null);
    firstSetClickView = null;
  }
}
