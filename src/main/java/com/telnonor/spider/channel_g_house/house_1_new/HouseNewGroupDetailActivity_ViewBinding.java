/*
 * Connects the views of HouseNewGroupDetailActivity's layout to its fields and sends taps on the
 * back icon and the join button to its onViewClicked. The constructor looks up each view by id and
 * assigns it. unbind reverses this: it nulls the fields and detaches both click listeners, so it
 * must be called once, after binding.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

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

public class HouseNewGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a second unbind call is detected that way.
   */
  private HouseNewGroupDetailActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener; the next field does the same
   * for the join button.
   */
  private View view2131297165;

  private View view2131296404;

  @UiThread
  public HouseNewGroupDetailActivity_ViewBinding(HouseNewGroupDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseNewGroupDetailActivity_ViewBinding(final HouseNewGroupDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when source lacks the id,
    // and castView throws if the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297165 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked only once.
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
    view2131296404 = view;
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
    HouseNewGroupDetailActivity target = this.target;
    // Clearing target before the fields makes any later unbind fail here rather than run twice.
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

    // Removing the listeners also drops the anonymous classes' references to the activity.
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
