/*
 * Connects the group map list screen to its layout: the two-argument constructor finds each view
 * by id under a root view, casts it and stores it on the activity, and gives five of them a
 * listener that forwards clicks to the activity's onViewClicked. unbind() later nulls those fields
 * and detaches the listeners, and may run only once per binder. A lookup that fails stops the
 * constructor part way, leaving earlier fields set and later ones unset.
 */
package com.telnonor.spider.channel_d_travel;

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
import com.baidu.mapapi.map.MapView;
import com.telnonor.spider.R;

/**
 * Binds the views of TravelGroupMapListActivity to its fields and onViewClicked to 5 of them; unbind() clears them.
 */
public class TravelGroupMapListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, cleared by unbind(); a null here marks the binder as already unbound.
   */
  private TravelGroupMapListActivity target;

  /**
   * The five views given a listener, kept apart from the activity's fields so unbind() can still
   * reach them after nulling those; viewIvDingWei is the only route to its view because the
   * activity has no field for it.
   */
  private View viewIvClose;
  private View viewLlDetail;
  private View viewLlZiXun;
  private View viewLeftIcon;
  private View viewIvDingWei;

  @UiThread
  public TravelGroupMapListActivity_ViewBinding(TravelGroupMapListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelGroupMapListActivity_ViewBinding(final TravelGroupMapListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view is not of the
    // given class; the quoted text only labels that error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The id is ll_info but the field and cast are RelativeLayout; the cast succeeds only if the
    // layout's element with that id is a RelativeLayout.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the five
        // apart, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    viewLlZiXun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so the view is not cast and nothing on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
    viewIvDingWei = view;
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
    TravelGroupMapListActivity target = this.target;
    // A second unbind() on the same binder throws here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Seventeen activity fields are nulled, matching the seventeen assigned in the constructor, so
    // the activity holds no bound view after unbinding.
    target.rlTitle = null;
    target.leftIcon = null;
    target.tvTitle = null;
    target.mapView = null;
    target.ivHead = null;
    target.rlInfo = null;
    target.ivClose = null;
    target.tvName = null;
    target.llSexAge = null;
    target.tvClass = null;
    target.tvDistance = null;
    target.tvTuiJian = null;
    target.tvPeople = null;
    target.tvCharge = null;
    target.tvGoodness = null;
    target.llDetail = null;
    target.llZiXun = null;

    // Removing each listener drops its reference to the activity from a view that may outlive it;
    // then the binder's own reference is nulled.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    viewLlZiXun.setOnClickListener(null);
    viewLlZiXun = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewIvDingWei.setOnClickListener(null);
    viewIvDingWei = null;
  }
}
