/*
 * Connects CanteenListSbdActivity's layout to its fields and click handler. The constructor looks
 * up each required view by id, casts it into the matching activity field, and routes clicks on six
 * views to onViewClicked. It keeps those six views so that unbind can detach their listeners, and
 * it clears the activity's fields.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class CanteenListSbdActivity_ViewBinding implements Unbinder {
  private CanteenListSbdActivity target;

  /**
   * References to the six clickable views, kept only so that unbind can remove their listeners;
   * iv_et_clear has no activity field, so this is its only handle.
   */
  private View view7f09066a;

  private View view7f091044;

  private View view7f090622;

  private View view7f090692;

  private View view7f090694;

  private View view7f0905e3;

  @UiThread
  public CanteenListSbdActivity_ViewBinding(CanteenListSbdActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenListSbdActivity_ViewBinding(final CanteenListSbdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    // The debouncing listener ignores a second click that arrives before it has re-enabled clicks
    // on the main thread, so a double tap does not start two requests or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast into their fields.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'", TextView.class);
    view7f091044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_map, "field 'ivTitleMap' and method 'onViewClicked'");
    target.ivTitleMap = Utils.castView(view, R.id.iv_title_map, "field 'ivTitleMap'", ImageView.class);
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
    target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    view7f090694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_item, "field 'recyclerViewItem'", RecyclerView.class);
    // Bound only for its click handler, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_et_clear, "method 'onViewClicked'");
    view7f0905e3 = view;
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
    CanteenListSbdActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding views after unbind.
    target.leftIcon = null;
    target.etContent = null;
    target.tvTitleSearch = null;
    target.ivTitleMap = null;
    target.rlTitle = null;
    target.tv01 = null;
    target.ll01 = null;
    target.tv02 = null;
    target.ll02 = null;
    target.mainTitle = null;
    target.recyclerView = null;
    target.recyclerViewItem = null;

    // Each stored view loses its listener, which held a reference to the activity, and is then
    // released.
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f091044.setOnClickListener(null);
    view7f091044 = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090694.setOnClickListener(null);
    view7f090694 = null;
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
  }
}
