/*
 * Wires a LocationActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores the typed views in the activity's fields. It also routes clicks
 * on three views to the activity's single onViewClicked handler, and keeps those three views here
 * so unbind can detach their listeners. Call unbind once, when the activity is destroyed; after
 * that the activity's view fields are null and a second call throws.
 */
package com.telnonor.spider.main.home.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telnonor.spider.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the two view fields
   * below.
   */
  private View tvRightView;

  private View ivLeftView;

  private View llSelectBusinessCircleView;

  public LocationActivity_ViewBinding(LocationActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Each listener is a debouncing one, so a second click that arrives before the first is
    // processed is dropped. All three views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBusinessAddress = Utils.findRequiredViewAsType(source, R.id.etBusinessAddress, "field 'etBusinessAddress'", EditText.class);
    target.tvSelectionBusinessCircle = Utils.findRequiredViewAsType(source, R.id.tvSelectionBusinessCircle, "field 'tvSelectionBusinessCircle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'mRecyclerView'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectBusinessCircle, "method 'onViewClicked'");
    llSelectBusinessCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etBusinessAddress = null;
    target.tvSelectionBusinessCircle = null;
    target.mRecyclerView = null;
    target.mapView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llSelectBusinessCircleView.setOnClickListener(null);
    llSelectBusinessCircleView = null;
  }
}
