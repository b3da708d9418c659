/*
 * Binds FoodGuideMapListActivity's views and click handlers, and later undoes the binding. The
 * constructor looks up each required view by id in source, casts it into the activity's field, and
 * gives each clickable view a debouncing listener that forwards to onViewClicked. The clickable
 * views are kept in fields so that unbind can detach their listeners. unbind clears the fields and
 * can succeed only once.
 */
package com.telnonor.spider.channel_k_quan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telnonor.spider.R;

public class FoodGuideMapListActivity_ViewBinding implements Unbinder {
  private FoodGuideMapListActivity target;

  private View leftIconClick;
  private View ivCloseClick;
  private View ivHeadClick;
  private View llDetailClick;
  private View ivDingWeiClick;
  private View tvNavigationClick;

  @UiThread
  public FoodGuideMapListActivity_ViewBinding(FoodGuideMapListActivity target) {
    // The decor view holds the inflated layout only after setContentView, so this constructor has
    // to run after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodGuideMapListActivity_ViewBinding(final FoodGuideMapListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClick = view;
    // DebouncingOnClickListener drops quick repeat taps before calling onViewClicked, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The ll_info id is bound to the field rlInfo as a RelativeLayout; the cast fails at bind time
    // if the layout uses a different type.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_ding_wei and tv_navigation get a click listener only and no field, matching the activity,
    // which has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
    ivDingWeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
    tvNavigationClick = view;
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
    FoodGuideMapListActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlInfo = null;
    target.mapView = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDistance = null;
    target.llDetail = null;

    // Detaching the listeners removes each view's reference to the target activity.
    leftIconClick.setOnClickListener(null);
    leftIconClick = null;
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    ivHeadClick.setOnClickListener(null);
    ivHeadClick = null;
    llDetailClick.setOnClickListener(null);
    llDetailClick = null;
    ivDingWeiClick.setOnClickListener(null);
    ivDingWeiClick = null;
    tvNavigationClick.setOnClickListener(null);
    tvNavigationClick = null;
  }
}
