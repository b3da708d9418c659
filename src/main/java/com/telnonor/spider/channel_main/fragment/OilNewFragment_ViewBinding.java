/*
 * Connects OilNewFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id and assigns it to the fragment field. For the six amount
 * rows and the apply button, it installs a debouncing listener that forwards to onViewClicked, and
 * keeps each of those views so unbind can detach the listener later. unbind clears the fragment's
 * view fields and those listeners, and can run only once per binding.
 */
package com.telnonor.spider.channel_main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OilNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OilNewFragment target;

  /**
   * Kept only so that unbind can remove the click listener from each view after the fragment's
   * fields are cleared.
   */
  private View llOil100ClickView;
  private View llOil200ClickView;
  private View llOil300ClickView;
  private View llOil500ClickView;
  private View llOil1000ClickView;
  private View llOil2000ClickView;
  private View tvOilApplyClickView;

  @UiThread
  public OilNewFragment_ViewBinding(final OilNewFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.etOilCard = Utils.findRequiredViewAsType(source, R.id.et_oil_card, "field 'etOilCard'", EditText.class);
    target.llOil1 = Utils.findRequiredViewAsType(source, R.id.tv_oil_1, "field 'llOil1'", TextView.class);
    // Clickable views are first found as plain View and then cast, because the same view is both
    // stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_oil_100, "field 'llOil100' and method 'onViewClicked'");
    target.llOil100 = Utils.castView(view, R.id.ll_oil_100, "field 'llOil100'", LinearLayout.class);
    llOil100ClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself after
    // the previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oil_200, "field 'llOil200' and method 'onViewClicked'");
    target.llOil200 = Utils.castView(view, R.id.ll_oil_200, "field 'llOil200'", LinearLayout.class);
    llOil200ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oil_300, "field 'llOil300' and method 'onViewClicked'");
    target.llOil300 = Utils.castView(view, R.id.ll_oil_300, "field 'llOil300'", LinearLayout.class);
    llOil300ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oil_500, "field 'llOil500' and method 'onViewClicked'");
    target.llOil500 = Utils.castView(view, R.id.ll_oil_500, "field 'llOil500'", LinearLayout.class);
    llOil500ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oil_1000, "field 'llOil1000' and method 'onViewClicked'");
    target.llOil1000 = Utils.castView(view, R.id.ll_oil_1000, "field 'llOil1000'", LinearLayout.class);
    llOil1000ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oil_2000, "field 'llOil2000' and method 'onViewClicked'");
    target.llOil2000 = Utils.castView(view, R.id.ll_oil_2000, "field 'llOil2000'", LinearLayout.class);
    llOil2000ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOilApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_oil_apply_status, "field 'tvOilApplyStatus'", TextView.class);
    // The apply button shares the same handler; onViewClicked tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_oil_apply, "field 'tvOilApply' and method 'onViewClicked'");
    target.tvOilApply = Utils.castView(view, R.id.tv_oil_apply, "field 'tvOilApply'", TextView.class);
    tvOilApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilNewFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the bound views; fragment code
    // that touches them afterwards gets null.
    target.smartRefreshLayout = null;
    target.etOilCard = null;
    target.llOil1 = null;
    target.llOil100 = null;
    target.llOil200 = null;
    target.llOil300 = null;
    target.llOil500 = null;
    target.llOil1000 = null;
    target.llOil2000 = null;
    target.tvOilApplyStatus = null;
    target.tvOilApply = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    llOil100ClickView.setOnClickListener(null);
    llOil100ClickView = null;
    llOil200ClickView.setOnClickListener(null);
    llOil200ClickView = null;
    llOil300ClickView.setOnClickListener(null);
    llOil300ClickView = null;
    llOil500ClickView.setOnClickListener(null);
    llOil500ClickView = null;
    llOil1000ClickView.setOnClickListener(null);
    llOil1000ClickView = null;
    llOil2000ClickView.setOnClickListener(null);
    llOil2000ClickView = null;
    tvOilApplyClickView.setOnClickListener(null);
    tvOilApplyClickView = null;
  }
}
