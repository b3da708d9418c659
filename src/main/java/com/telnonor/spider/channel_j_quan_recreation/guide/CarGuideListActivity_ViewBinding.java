/*
 * Connects CarGuideListActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id, assigns it to the matching activity field, and
 * gives each of the eleven clickable views a listener that forwards to onViewClicked, which picks
 * the action by view id. It keeps its own reference to each clickable view so that unbind can
 * detach those listeners later. unbind may be called only once; it clears every field and listener
 * it set.
 */
package com.telnonor.spider.channel_j_quan_recreation.guide;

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
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private CarGuideListActivity target;

  /**
   * References to every view that got a click listener, kept so unbind can remove those listeners;
   * tv_bottom_kf, tv_bottom_help and tv_bottom_find are held only here, since the activity has no
   * fields for them.
   */
  private View leftIconView;
  private View rightSearchIconView;
  private View rightMapIconView;
  private View tvConditionDistanceView;
  private View tvConditionJobTimeView;
  private View tvConditionDealView;
  private View tvConditionMoreView;
  private View tvBottomStatusView;
  private View tvBottomKfView;
  private View tvBottomHelpView;
  private View tvBottomFindView;

  @UiThread
  public CarGuideListActivity_ViewBinding(CarGuideListActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout;
    // the content view must already be set, as onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideListActivity_ViewBinding(final CarGuideListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, so a missing view fails
    // with a message naming the binding that broke.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one action, then
    // forwards the view to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_search_icon, "field 'rightSearchIcon' and method 'onViewClicked'");
    target.rightSearchIcon = Utils.castView(view, R.id.right_search_icon, "field 'rightSearchIcon'", ImageView.class);
    rightSearchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_map_icon, "field 'rightMapIcon' and method 'onViewClicked'");
    target.rightMapIcon = Utils.castView(view, R.id.right_map_icon, "field 'rightMapIcon'", ImageView.class);
    rightMapIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_distance, "field 'tvConditionDistance' and method 'onViewClicked'");
    target.tvConditionDistance = Utils.castView(view, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
    tvConditionDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_job_time, "field 'tvConditionJobTime' and method 'onViewClicked'");
    target.tvConditionJobTime = Utils.castView(view, R.id.tv_condition_job_time, "field 'tvConditionJobTime'", TextView.class);
    tvConditionJobTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_deal, "field 'tvConditionDeal' and method 'onViewClicked'");
    target.tvConditionDeal = Utils.castView(view, R.id.tv_condition_deal, "field 'tvConditionDeal'", TextView.class);
    tvConditionDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_more, "field 'tvConditionMore' and method 'onViewClicked'");
    target.tvConditionMore = Utils.castView(view, R.id.tv_condition_more, "field 'tvConditionMore'", TextView.class);
    tvConditionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    tvBottomStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // These three views have no field in the activity; only the click handler needs them.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    tvBottomKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onViewClicked'");
    tvBottomHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_find, "method 'onViewClicked'");
    tvBottomFindView = view;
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
    // Clearing target first makes a second unbind call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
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

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightSearchIconView.setOnClickListener(null);
    rightSearchIconView = null;
    rightMapIconView.setOnClickListener(null);
    rightMapIconView = null;
    tvConditionDistanceView.setOnClickListener(null);
    tvConditionDistanceView = null;
    tvConditionJobTimeView.setOnClickListener(null);
    tvConditionJobTimeView = null;
    tvConditionDealView.setOnClickListener(null);
    tvConditionDealView = null;
    tvConditionMoreView.setOnClickListener(null);
    tvConditionMoreView = null;
    tvBottomStatusView.setOnClickListener(null);
    tvBottomStatusView = null;
    tvBottomKfView.setOnClickListener(null);
    tvBottomKfView = null;
    tvBottomHelpView.setOnClickListener(null);
    tvBottomHelpView = null;
    tvBottomFindView.setOnClickListener(null);
    tvBottomFindView = null;
  }
}
