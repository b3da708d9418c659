/*
 * Binds the group detail activity's views into its fields and sends back-icon and join-button taps
 * to its onViewClicked(View); unbind reverses this once. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. The activity's field
 * names and types must match the casts here, or binding throws.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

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

public class HouseEndGroupDetailActivity_ViewBinding implements Unbinder {
  private HouseEndGroupDetailActivity target;

  /**
   * Kept so unbind can detach the two click listeners from the exact views they were set on.
   */
  private View boundLeftIcon;
  private View boundBtnJoin;

  @UiThread
  public HouseEndGroupDetailActivity_ViewBinding(HouseEndGroupDetailActivity target) {
    // The decor view is the window's root, so every id in the content layout is reachable from it;
    // the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseEndGroupDetailActivity_ViewBinding(final HouseEndGroupDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws with the quoted description and stops binding at that
    // point.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    boundLeftIcon = view;
    // Debouncing drops a repeat tap that comes before the main thread re-enables clicks, so a
    // double tap on join sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    boundBtnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the first call cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseEndGroupDetailActivity target = this.target;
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

    // Listeners are removed through the bound fields, since the activity's fields were just set to
    // null.
    boundLeftIcon.setOnClickListener(null);
    boundLeftIcon = null;
    boundBtnJoin.setOnClickListener(null);
    boundBtnJoin = null;
  }
}
