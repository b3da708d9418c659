/*
 * Binds the activity's annotated view fields and click handlers to the inflated layout, and can
 * undo that binding. The constructors look up each required view by id and cast it into the
 * matching target field. For clickable ids they attach a debouncing listener that forwards to
 * onViewClicked, and keep the view so unbind can detach it later. unbind clears the target's
 * fields and listeners and may run only once per binding.
 */
package com.telnonor.spider.channel_f_recreation.guide;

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
  private CarGuideListActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; the last three have no matching
   * field on the activity.
   */
  private View leftIconView;
  private View rightSearchIconView;
  private View rightMapIconView;
  private View distanceView;
  private View jobTimeView;
  private View dealView;
  private View moreView;
  private View bottomStatusView;
  private View kfView;
  private View helpView;
  private View findView;

  @UiThread
  public CarGuideListActivity_ViewBinding(CarGuideListActivity target) {
    // Binding against the window's decor view searches the content set by setContentView, so this
    // must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideListActivity_ViewBinding(CarGuideListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout,
    // naming both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned to the activity's
    // field.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_search_icon, "field 'rightSearchIcon' and method 'onViewClicked'");
    target.rightSearchIcon = Utils.castView(view, R.id.right_search_icon, "field 'rightSearchIcon'", ImageView.class);
    rightSearchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_map_icon, "field 'rightMapIcon' and method 'onViewClicked'");
    target.rightMapIcon = Utils.castView(view, R.id.right_map_icon, "field 'rightMapIcon'", ImageView.class);
    rightMapIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_distance, "field 'tvConditionDistance' and method 'onViewClicked'");
    target.tvConditionDistance = Utils.castView(view, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_job_time, "field 'tvConditionJobTime' and method 'onViewClicked'");
    target.tvConditionJobTime = Utils.castView(view, R.id.tv_condition_job_time, "field 'tvConditionJobTime'", TextView.class);
    jobTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_deal, "field 'tvConditionDeal' and method 'onViewClicked'");
    target.tvConditionDeal = Utils.castView(view, R.id.tv_condition_deal, "field 'tvConditionDeal'", TextView.class);
    dealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_more, "field 'tvConditionMore' and method 'onViewClicked'");
    target.tvConditionMore = Utils.castView(view, R.id.tv_condition_more, "field 'tvConditionMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    bottomStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // These three ids have no field on the activity; only their click is bound, and the same
    // handler switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_find, "method 'onViewClicked'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGuideListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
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

    // Removing each listener releases the anonymous class that holds the activity, then the stored
    // view is cleared too.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightSearchIconView.setOnClickListener(null);
    rightSearchIconView = null;
    rightMapIconView.setOnClickListener(null);
    rightMapIconView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    jobTimeView.setOnClickListener(null);
    jobTimeView = null;
    dealView.setOnClickListener(null);
    dealView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    bottomStatusView.setOnClickListener(null);
    bottomStatusView = null;
    kfView.setOnClickListener(null);
    kfView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    findView.setOnClickListener(null);
    findView = null;
  }
}
