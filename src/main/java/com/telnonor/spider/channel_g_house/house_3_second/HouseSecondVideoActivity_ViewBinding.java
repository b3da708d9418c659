/*
 * Connects the activity's fields to the views in its layout and routes clicks on the back icon and
 * the save text to onViewClicked; unbind reverses all of it. Both click views are kept in fields
 * so unbind can remove their listeners, and a second unbind is rejected because target is nulled
 * first.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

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

public class HouseSecondVideoActivity_ViewBinding implements Unbinder {
  private HouseSecondVideoActivity target;

  private View leftIconClickView;
  private View tvSaveClickView;

  @UiThread public HouseSecondVideoActivity_ViewBinding(HouseSecondVideoActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSecondVideoActivity_ViewBinding(final HouseSecondVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is absent; castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick burst triggers one back or save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    HouseSecondVideoActivity target = this.target;
    // Bindings can be cleared only once; target is nulled before the fields, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
