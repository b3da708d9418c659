/*
 * Binds CarGuideListActivity's view fields and click handling to views found under a root view,
 * and undoes that binding on unbind. The constructor looks up each required id and casts it to the
 * field's declared type. For each clickable id it also stores the view and sets a
 * DebouncingOnClickListener that forwards the click to onViewClicked. unbind clears the target,
 * nulls the bound fields, removes each stored listener and throws if it is called a second time.
 */
package com.telnonor.spider.channel_i_jewel.guide;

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
   * Non-null from construction until unbind; unbind uses its nulling to detect a second call.
   */
  private CarGuideListActivity target;

  private View view2131297898;

  private View view2131299411;

  private View view2131299410;

  private View view2131300015;

  private View view2131300016;

  private View view2131300014;

  private View view2131300017;

  private View view2131299970;

  private View view2131299968;

  private View view2131299965;

  private View view2131299976;

  /**
   * The activity form binds against the window's decor view, so the content view must be set
   * first, as onCreate does before ButterKnife.bind.
   */
  @UiThread
  public CarGuideListActivity_ViewBinding(CarGuideListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideListActivity_ViewBinding(final CarGuideListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type before assigning it.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297898 = view;
    // The debouncing listener filters rapid repeated clicks and forwards each accepted click, with
    // the clicked view, to the shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_search_icon, "field 'rightSearchIcon' and method 'onViewClicked'");
    target.rightSearchIcon = Utils.castView(view, R.id.right_search_icon, "field 'rightSearchIcon'", ImageView.class);
    view2131299411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_map_icon, "field 'rightMapIcon' and method 'onViewClicked'");
    target.rightMapIcon = Utils.castView(view, R.id.right_map_icon, "field 'rightMapIcon'", ImageView.class);
    view2131299410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take part in no click handling, so one call finds and types each of them and no
    // view is stored for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_distance, "field 'tvConditionDistance' and method 'onViewClicked'");
    target.tvConditionDistance = Utils.castView(view, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
    view2131300015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_job_time, "field 'tvConditionJobTime' and method 'onViewClicked'");
    target.tvConditionJobTime = Utils.castView(view, R.id.tv_condition_job_time, "field 'tvConditionJobTime'", TextView.class);
    view2131300016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_deal, "field 'tvConditionDeal' and method 'onViewClicked'");
    target.tvConditionDeal = Utils.castView(view, R.id.tv_condition_deal, "field 'tvConditionDeal'", TextView.class);
    view2131300014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_more, "field 'tvConditionMore' and method 'onViewClicked'");
    target.tvConditionMore = Utils.castView(view, R.id.tv_condition_more, "field 'tvConditionMore'", TextView.class);
    view2131300017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The condition bar is bound without a click listener; the activity uses it as the anchor for
    // the filter popup.
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    view2131299970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // These three ids have no field in the activity; they are bound only to carry their click
    // listeners to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    view2131299968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onViewClicked'");
    view2131299965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_find, "method 'onViewClicked'");
    view2131299976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version, which releases both the fields and the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarGuideListActivity target = this.target;
    // Clearing target before any other work means a second call reaches this check and throws
    // rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity drops its references to the views; the listeners are
    // removed separately below.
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

    // Each listener was created with a reference to the activity, so removing it from the stored
    // view ends that reference, and nulling the field releases the view.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131299411.setOnClickListener(null);
    view2131299411 = null;
    view2131299410.setOnClickListener(null);
    view2131299410 = null;
    view2131300015.setOnClickListener(null);
    view2131300015 = null;
    view2131300016.setOnClickListener(null);
    view2131300016 = null;
    view2131300014.setOnClickListener(null);
    view2131300014 = null;
    view2131300017.setOnClickListener(null);
    view2131300017 = null;
    view2131299970.setOnClickListener(null);
    view2131299970 = null;
    view2131299968.setOnClickListener(null);
    view2131299968 = null;
    view2131299965.setOnClickListener(null);
    view2131299965 = null;
    view2131299976.setOnClickListener(null);
    view2131299976 = null;
  }
}
