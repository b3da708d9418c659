/*
 * Connects HouseRentVideoActivity's annotated fields to views in its layout and routes clicks on
 * the back icon and the save text to onViewClicked. The one-argument constructor searches the
 * activity's decor view; the other searches any given root. Each lookup throws, naming the field,
 * if its view is missing or of the wrong type. unbind may run only once; it nulls the fields and
 * removes the listeners.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class HouseRentVideoActivity_ViewBinding implements Unbinder {
  private HouseRentVideoActivity target;

  /**
   * Kept so unbind can detach the back icon's click listener.
   */
  private View view7f09066a;

  private View view7f090ff0;

  @UiThread
  public HouseRentVideoActivity_ViewBinding(HouseRentVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseRentVideoActivity_ViewBinding(final HouseRentVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090ff0 = view;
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
    HouseRentVideoActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;

    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f090ff0.setOnClickListener(null);
    view7f090ff0 = null;
  }
}
