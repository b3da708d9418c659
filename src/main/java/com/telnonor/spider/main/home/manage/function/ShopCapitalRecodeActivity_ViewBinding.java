/*
 * Connects ShopCapitalRecodeActivity to its layout. The constructor looks up each required view by
 * id and casts it into the matching activity field. It gives the back icon and the month label
 * click listeners that forward to onViewClicked. Both clickable views are kept so unbind can
 * remove their listeners after clearing every field, and unbind works only once.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ShopCapitalRecodeActivity_ViewBinding implements Unbinder {
  private ShopCapitalRecodeActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener; view7f090511 does the same for the
   * month label.
   */
  private View view7f090182;

  private View view7f090511;

  public ShopCapitalRecodeActivity_ViewBinding(ShopCapitalRecodeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCapitalRecodeActivity_ViewBinding(final ShopCapitalRecodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view7f090182 = view;
    // The debouncing listener hands the click to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_pay_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCapitalRecodeActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTime = null;
    target.tvIncome = null;
    target.tvExpend = null;
    target.rvRecord = null;

    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
  }
}
