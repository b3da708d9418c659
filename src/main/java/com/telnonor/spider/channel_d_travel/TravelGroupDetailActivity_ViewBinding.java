/*
 * Wires the travel group detail screen's views into the activity's fields and routes taps on the
 * back icon and the join button to the activity's onViewClicked handler. The constructor looks up
 * each view by id under a root view. unbind later nulls those fields and detaches both click
 * listeners, so it belongs after binding, once the views are no longer needed.
 */
package com.telnonor.spider.channel_d_travel;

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

public class TravelGroupDetailActivity_ViewBinding implements Unbinder {
  private TravelGroupDetailActivity target;

  private View view2131297752;

  private View view2131296367;

  @UiThread
  public TravelGroupDetailActivity_ViewBinding(TravelGroupDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelGroupDetailActivity_ViewBinding(final TravelGroupDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field and method when the layout
    // lacks this id, so a layout change surfaces at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    // The view is kept in a field so unbind can remove its listener; the debouncing listener
    // filters rapid repeat taps before calling doClick.
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    view2131296367 = view;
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
    TravelGroupDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvIntroduce = null;
    target.ll01 = null;
    target.tvAddress = null;
    target.ll02 = null;
    target.tvName = null;
    target.ivCode = null;
    target.btnJoin = null;

    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
