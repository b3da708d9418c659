/*
 * Wires the views of a CanteenListActivity's layout to the activity's fields and sends their
 * clicks back to it, using Butter Knife's lookup helpers. The constructor finds each view by id
 * under a root view, checks its type and assigns it to the activity. For clickable views it also
 * installs a debouncing listener that calls the activity's single onViewClicked(View). Those
 * clickable views are kept in this object so that unbind, which may run only once, can remove
 * their listeners after clearing every field the constructor set.
 */
package com.telnonor.spider.channel_d_travel;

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

public class CanteenListActivity_ViewBinding implements Unbinder {
  /**
   * The activity these bindings belong to; unbind sets it to null, and a null value means the
   * bindings are already released.
   */
  private CanteenListActivity target;

  private View leftIconClickView;
  private View tvTitleSearchClickView;
  private View ivTitleMapClickView;
  private View ll01ClickView;
  private View ll02ClickView;
  /**
   * Each of these fields exists only so unbind can remove the listener later. ivEtClearClickView
   * is the only reference to R.id.iv_et_clear, because the activity gets no field for that view.
   */
  private View ivEtClearClickView;

  @UiThread
  public CanteenListActivity_ViewBinding(CanteenListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenListActivity_ViewBinding(final CanteenListActivity target, View source) {
    this.target = target;

    View view;
    // If R.id.left_icon is absent under source, findRequiredView throws IllegalStateException with
    // this description in the message, and every later field stays unassigned. castView throws in
    // the same way if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // Once a click gets through, the debouncing listener drops further clicks on any debounced
    // view until a reset posted to the main thread runs, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method with the clicked view, so the activity must tell
        // the sources apart itself.
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_map, "field 'ivTitleMap' and method 'onViewClicked'");
    target.ivTitleMap = Utils.castView(view, R.id.iv_title_map, "field 'ivTitleMap'", ImageView.class);
    ivTitleMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
    target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
    ll01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    ll02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_item, "field 'recyclerViewItem'", RecyclerView.class);
    // The view is only a click source: no activity field is set, and the lookup description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.iv_et_clear, "method 'onViewClicked'");
    ivEtClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CanteenListActivity target = this.target;
    // A second call fails loudly here instead of doing nothing. Because this.target is nulled
    // before anything else, the check still holds if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity has no references to its views, so any later use of these fields
    // throws NullPointerException.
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

    // Each anonymous listener holds the activity, so removing them stops views that outlive this
    // binding from keeping the activity reachable.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvTitleSearchClickView.setOnClickListener(null);
    tvTitleSearchClickView = null;
    ivTitleMapClickView.setOnClickListener(null);
    ivTitleMapClickView = null;
    ll01ClickView.setOnClickListener(null);
    ll01ClickView = null;
    ll02ClickView.setOnClickListener(null);
    ll02ClickView = null;
    ivEtClearClickView.setOnClickListener(null);
    ivEtClearClickView = null;
  }
}
