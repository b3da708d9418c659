/*
 * Connects CarGuideListActivity to its layout. It finds each view by id, assigns the annotated
 * fields, and routes clicks from eleven views to the single onViewClicked method, which switches
 * on the view id. Construction must happen on the UI thread after the activity's content view is
 * set. unbind reverses the work once, clearing the fields and detaching every listener.
 */
package com.telnonor.spider.channel_d_travel.guide;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class CarGuideListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail instead of running twice.
   */
  private CarGuideListActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. The last three
   * have no matching activity field.
   */
  private View leftIconClick;
  private View searchIconClick;
  private View mapIconClick;
  private View distanceClick;
  private View jobTimeClick;
  private View dealClick;
  private View moreClick;
  private View bottomStatusClick;
  private View bottomKfClick;
  private View bottomHelpClick;
  private View bottomFindClick;

  @UiThread
  public CarGuideListActivity_ViewBinding(CarGuideListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, or the
    // required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideListActivity_ViewBinding(final CarGuideListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description names the field
    // and the method, so a layout change fails with a clear message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws a descriptive error on a type
    // mismatch, rather than a plain ClassCastException.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClick = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it. A fast double tap therefore starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_search_icon, "field 'rightSearchIcon' and method 'onViewClicked'");
    target.rightSearchIcon = Utils.castView(view, R.id.right_search_icon, "field 'rightSearchIcon'", ImageView.class);
    searchIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_map_icon, "field 'rightMapIcon' and method 'onViewClicked'");
    target.rightMapIcon = Utils.castView(view, R.id.right_map_icon, "field 'rightMapIcon'", ImageView.class);
    mapIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only receive fields and get no click handling, so they use the combined
    // find-and-cast call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_distance, "field 'tvConditionDistance' and method 'onViewClicked'");
    target.tvConditionDistance = Utils.castView(view, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
    distanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_job_time, "field 'tvConditionJobTime' and method 'onViewClicked'");
    target.tvConditionJobTime = Utils.castView(view, R.id.tv_condition_job_time, "field 'tvConditionJobTime'", TextView.class);
    jobTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_deal, "field 'tvConditionDeal' and method 'onViewClicked'");
    target.tvConditionDeal = Utils.castView(view, R.id.tv_condition_deal, "field 'tvConditionDeal'", TextView.class);
    dealClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_more, "field 'tvConditionMore' and method 'onViewClicked'");
    target.tvConditionMore = Utils.castView(view, R.id.tv_condition_more, "field 'tvConditionMore'", TextView.class);
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    bottomStatusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The three bottom action views are bound for clicks only. onViewClicked dispatches them to
    // the customer-service, help and find helpers.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    bottomKfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onViewClicked'");
    bottomHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_find, "method 'onViewClicked'");
    bottomFindClick = view;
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
    CarGuideListActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding holds no reference to the activity
    // once unbinding begins.
    this.target = null;

    // The field nulls let the destroyed activity's views be collected. Any later use of these
    // fields throws NullPointerException.
    target.leftIcon = null;
    target.rightSearchIcon = null;
    target.rightMapIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvConditionDistance = null;
    target.tvConditionJobTime = null;
    target.tvConditionDeal = null;
    target.tvConditionMore = null;
    target.llCondition = null;
    target.tvBottomStatus = null;
    target.llBottom = null;
    target.recyclerView = null;

    // Each anonymous listener captures target, so it must be detached from its view as well as
    // dropped from this object.
    leftIconClick.setOnClickListener(null);
    leftIconClick = null;
    searchIconClick.setOnClickListener(null);
    searchIconClick = null;
    mapIconClick.setOnClickListener(null);
    mapIconClick = null;
    distanceClick.setOnClickListener(null);
    distanceClick = null;
    jobTimeClick.setOnClickListener(null);
    jobTimeClick = null;
    dealClick.setOnClickListener(null);
    dealClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
    bottomStatusClick.setOnClickListener(null);
    bottomStatusClick = null;
    bottomKfClick.setOnClickListener(null);
    bottomKfClick = null;
    bottomHelpClick.setOnClickListener(null);
    bottomHelpClick = null;
    bottomFindClick.setOnClickListener(null);
    bottomFindClick = null;
  }
}
