/*
 * Looks up the activity's views by id and sends clicks on the back icon, the clear icon and the
 * search text to onViewClicked, and unbind undoes all of it. The constructor must run after the
 * layout is set, because every lookup is required and fails when the id is missing. unbind may
 * only run once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class QuanRushListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the bindings as already released.
   */
  private QuanRushListActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f09066a;

  private View view7f0905e3;

  private View view7f091044;

  @UiThread
  public QuanRushListActivity_ViewBinding(QuanRushListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanRushListActivity_ViewBinding(final QuanRushListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_et_clear, "field 'ivEtClear' and method 'onViewClicked'");
    target.ivEtClear = Utils.castView(view, R.id.iv_et_clear, "field 'ivEtClear'", ImageView.class);
    view7f0905e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'", TextView.class);
    view7f091044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rb_all is cast to TextView, matching the declared type of the field.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", TextView.class);
    target.rbDiscount = Utils.findRequiredViewAsType(source, R.id.rb_discount, "field 'rbDiscount'", RadioButton.class);
    target.rbDistance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rbDistance'", RadioButton.class);
    target.rbSales = Utils.findRequiredViewAsType(source, R.id.rb_sales, "field 'rbSales'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanRushListActivity target = this.target;
    // A second call fails here, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.etContent = null;
    target.ivEtClear = null;
    target.tvTitleSearch = null;
    target.rlTitle = null;
    target.rbAll = null;
    target.rbDiscount = null;
    target.rbDistance = null;
    target.rbSales = null;
    target.rgSelect = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from keeping references back to the activity.
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
    view7f091044.setOnClickListener(null);
    view7f091044 = null;
  }
}
