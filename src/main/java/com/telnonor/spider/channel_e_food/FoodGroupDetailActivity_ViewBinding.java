/*
 * Binds the views of a FoodGroupDetailActivity layout into that activity's fields and routes
 * clicks on its back icon and join button to the activity's onViewClicked. The constructor does
 * all lookups and listener wiring in one pass, and unbind reverses it once.
 */
package com.telnonor.spider.channel_e_food;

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

public class FoodGroupDetailActivity_ViewBinding implements Unbinder {
  private FoodGroupDetailActivity target;

  /**
   * Both click-bearing views are kept here only so that unbind can detach their listeners later.
   */
  private View view2131296758;

  private View view2131296578;

  @UiThread
  public FoodGroupDetailActivity_ViewBinding(FoodGroupDetailActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodGroupDetailActivity_ViewBinding(final FoodGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at bind time, and the description text names the field and the method in
    // that failure.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131296758 = view;
    // The debouncing listener lets only one click through per dispatch, so rapid double taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only, so they get no listener and no saved reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // The join button shares onViewClicked with the back icon, so the activity tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    view2131296578 = view;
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
    FoodGroupDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the teardown again.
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

    // Removing the listeners drops the anonymous classes that still hold the activity.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
