/*
 * Finds IncomeOrderListActivity's views by id under a root view, stores them in the activity's
 * fields, and routes the back icon's clicks to the activity's onViewClicked. The one-argument
 * constructor searches from the window's decor view, so it must run after the activity's content
 * view is set. unbind clears the fields and the listener and may run only once: a second call
 * finds target null and throws.
 */
package com.telnonor.spider.main.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class IncomeOrderListActivity_ViewBinding implements Unbinder {
  private IncomeOrderListActivity target;

  /**
   * Kept here so that unbind can remove the click listener after the activity's ivLeft field has
   * already been set to null.
   */
  private View ivLeftView;

  public IncomeOrderListActivity_ViewBinding(IncomeOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeOrderListActivity_ViewBinding(final IncomeOrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // A DebouncingOnClickListener holds back repeat taps that arrive while a click is still being
    // handled, so a quick double tap on back does not deliver two clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvCommonList = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
