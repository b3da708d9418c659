/*
 * Binds the views of IncomeOrdersActivity for ButterKnife. The constructor looks up four required
 * views by id in the window's decor view, or in a given source view, and stores them in the
 * activity's fields. Clicks on ivLeft go to onViewClicked through a debouncing listener. unbind
 * nulls those fields and removes the listener.
 */
package com.telnonor.spider.channel_l_sbd.sbd_03_order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class IncomeOrdersActivity_ViewBinding implements Unbinder {
  private IncomeOrdersActivity target;

  private View ivLeftView;

  @UiThread
  public IncomeOrdersActivity_ViewBinding(IncomeOrdersActivity target) {
    // The one-argument form binds against the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeOrdersActivity_ViewBinding(final IncomeOrdersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeOrdersActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rvCommonList = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
