/*
 * Connects MerchantMapListActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's fields, and gives six views a click listener that calls
 * onViewClicked. The views that got listeners are kept here so unbind can remove them, and unbind
 * also clears the activity's fields. A second unbind throws.
 */
package com.telnonor.spider.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telnonor.spider.R;

public class MerchantMapListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MerchantMapListActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View ivLeftClickView;
  private View tvRightClickView;
  private View tvLookDetailClickView;
  private View llSearchTopClickView;
  private View llMapListSearchClickView;
  private View tvNavigationClickView;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  @UiThread
  public MerchantMapListActivity_ViewBinding(MerchantMapListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantMapListActivity_ViewBinding(final MerchantMapListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent;
    // ivLeft is both stored as a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling doClick,
    // which forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up, cast, and assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchList = Utils.findRequiredViewAsType(source, R.id.llSearchList, "field 'llSearchList'", LinearLayout.class);
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.llGuide, "field 'llGuide'", LinearLayout.class);
    target.rlSearchMap = Utils.findRequiredViewAsType(source, R.id.rlSearchMap, "field 'rlSearchMap'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // tvLookDetail and the three views after it get click listeners but are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.tvLookDetail, "method 'onViewClicked'");
    tvLookDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearchTop, "method 'onViewClicked'");
    llSearchTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMapListSearch, "method 'onViewClicked'");
    llMapListSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNavigation, "method 'onViewClicked'");
    tvNavigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then removes each listener set in the constructor and
   * drops the reference to its view.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantMapListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llSearchList = null;
    target.llGuide = null;
    target.rlSearchMap = null;
    target.mMapView = null;

    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvLookDetailClickView.setOnClickListener(null);
    tvLookDetailClickView = null;
    llSearchTopClickView.setOnClickListener(null);
    llSearchTopClickView = null;
    llMapListSearchClickView.setOnClickListener(null);
    llMapListSearchClickView = null;
    tvNavigationClickView.setOnClickListener(null);
    tvNavigationClickView = null;
  }
}
