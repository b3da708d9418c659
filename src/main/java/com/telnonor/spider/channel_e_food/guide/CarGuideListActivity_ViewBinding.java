/*
 * Connects the activity's annotated fields and its click handler to the views of its content
 * layout. The one-argument constructor searches under the window's decor view, casts each view to
 * its field type, and sends clicks on eleven views to onViewClicked through debouncing listeners.
 * Each clickable view is also kept in its own viewSource field, so unbind can remove its listener
 * once the activity's view fields have been set to null. Binding must follow setContentView,
 * because every lookup here is required and throws when an id is missing.
 */
package com.telnonor.spider.channel_e_food.guide;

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

/**
 * One instance per bound activity; target is non-null from construction until unbind runs.
 */
public class CarGuideListActivity_ViewBinding implements Unbinder {
  private CarGuideListActivity target;

  /**
   * Kept only so unbind can clear click listeners; viewSource through viewSource10 follow the
   * order in which the constructor binds the clickable views.
   */
  private View viewSource;
  private View viewSource1;
  private View viewSource2;
  private View viewSource3;
  private View viewSource4;
  private View viewSource5;
  private View viewSource6;
  private View viewSource7;
  private View viewSource8;
  private View viewSource9;
  private View viewSource10;

  @UiThread
  public CarGuideListActivity_ViewBinding(CarGuideListActivity target) {
    // Using the decor view as root means the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideListActivity_ViewBinding(final CarGuideListActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewSource = view;
    // A debouncing listener ignores further clicks on any debounced view until a posted task
    // re-enables them, so quick double taps on a tab do not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_search_icon, "field 'rightSearchIcon' and method 'onViewClicked'");
    target.rightSearchIcon = Utils.castView(view, R.id.right_search_icon, "field 'rightSearchIcon'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_map_icon, "field 'rightMapIcon' and method 'onViewClicked'");
    target.rightMapIcon = Utils.castView(view, R.id.right_map_icon, "field 'rightMapIcon'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and get no viewSource field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_distance, "field 'tvConditionDistance' and method 'onViewClicked'");
    target.tvConditionDistance = Utils.castView(view, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_job_time, "field 'tvConditionJobTime' and method 'onViewClicked'");
    target.tvConditionJobTime = Utils.castView(view, R.id.tv_condition_job_time, "field 'tvConditionJobTime'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_deal, "field 'tvConditionDeal' and method 'onViewClicked'");
    target.tvConditionDeal = Utils.castView(view, R.id.tv_condition_deal, "field 'tvConditionDeal'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_more, "field 'tvConditionMore' and method 'onViewClicked'");
    target.tvConditionMore = Utils.castView(view, R.id.tv_condition_more, "field 'tvConditionMore'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // These three views have no field on the activity; they are looked up only to attach the click
    // listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onViewClicked'");
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_find, "method 'onViewClicked'");
    viewSource10 = view;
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
    // A second unbind fails at once instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the views are released.
    this.target = null;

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

    // Listeners are removed through the stored views, because the activity's view fields were
    // already set to null above.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
  }
}
