/*
 * Connects FreeCarPassengerMatchOrderListActivity's bound fields and its click handler to views
 * found under a root view, and later undoes that. The constructor looks up each view by id, fails
 * if a view is missing or of the wrong type, and stores it in the activity. For the three
 * clickable views it installs a debouncing listener that forwards to onViewClicked, and keeps that
 * view so unbind can detach the listener. unbind clears every field and listener exactly once; a
 * second call throws.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FreeCarPassengerMatchOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-cleared flag.
   */
  private FreeCarPassengerMatchOrderListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other two view fields serve the same
   * purpose.
   */
  private View viewLeftIcon;

  private View viewTitleCancel;

  private View viewFromTo;

  @UiThread
  public FreeCarPassengerMatchOrderListActivity_ViewBinding(FreeCarPassengerMatchOrderListActivity target) {
    // Searches from the window's decor view, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeCarPassengerMatchOrderListActivity_ViewBinding(
      final FreeCarPassengerMatchOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error thrown when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // Debouncing drops a second click that arrives before the first is handled, so a double tap
    // cannot open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_cancel, "field 'tvTitleCancel' and method 'onViewClicked'");
    target.tvTitleCancel = Utils.castView(view, R.id.tv_title_cancel, "field 'tvTitleCancel'", TextView.class);
    viewTitleCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tvFreeCarWaitCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_free_car_wait_car_number, "field 'tvFreeCarWaitCarNumber'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_free_car_wait_from_to, "field 'llFreeCarWaitFromTo' and method 'onViewClicked'");
    target.llFreeCarWaitFromTo = Utils.castView(view, R.id.ll_free_car_wait_from_to, "field 'llFreeCarWaitFromTo'", LinearLayout.class);
    viewFromTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCarPassengerMatchOrderListActivity target = this.target;
    // Clearing twice is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitleCancel = null;
    target.tvFreeCarWaitCarNumber = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.llFreeCarWaitFromTo = null;
    target.recyclerView = null;
    target.rlTitle = null;
    target.refreshLayout = null;

    // Detaching the listeners removes their reference to the view, so the anonymous classes no
    // longer keep the target activity reachable.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTitleCancel.setOnClickListener(null);
    viewTitleCancel = null;
    viewFromTo.setOnClickListener(null);
    viewFromTo = null;
  }
}
