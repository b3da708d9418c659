/*
 * Looks up the views of a CanteenListActivity layout by id, stores them in the activity's fields,
 * and sends clicks on six of them to the activity's single onViewClicked handler. The constructor
 * does all of the binding at once, searching either the window's decor view or a root the caller
 * passes in. unbind() later nulls the activity's fields and detaches each listener through its own
 * saved View references. It needs those references because one clickable view, iv_et_clear, has no
 * activity field. The constructor must run before unbind(), and unbind() may run only once.
 */
package com.telnonor.spider.channel_f_recreation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telnonor.spider.R;

/**
 * Binds the views of CanteenListActivity to its fields and onViewClicked to 6 of them; unbind() clears them.
 */
public class CanteenListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); afterwards it is null, and that is how a second unbind() is
   * detected.
   */
  private CanteenListActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind() can remove their
   * listeners even when the target has no field for a view, as with viewIvEtClear.
   */
  private View viewLeftIcon;
  private View viewIvTitleMap;
  private View viewLl01;
  private View viewLl02;
  private View viewTvTitleSearch;
  private View viewIvEtClear;

  /**
   * Must run on the main thread, after the layout is in the window, or the required-view lookups
   * throw.
   */
  @UiThread
  public CanteenListActivity_ViewBinding(CanteenListActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws IllegalStateException naming the field or method when the id is
   * absent, and the cast variants throw when the view has another class, so a failure partway
   * leaves the earlier fields and listeners already set.
   */
  @UiThread
  public CanteenListActivity_ViewBinding(final CanteenListActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the lookup result while the target field is
    // assigned, the view is remembered, and the listener is attached.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The description names both the field and the method because this view is stored and also
    // made clickable; the text is only used in the error message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // The listener drops rapid repeat clicks and passes the clicked view itself, so onViewClicked
    // has only its argument to tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_map, "field 'ivTitleMap' and method 'onViewClicked'");
    target.ivTitleMap = Utils.castView(view, R.id.iv_title_map, "field 'ivTitleMap'", ImageView.class);
    viewIvTitleMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
    target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
    viewLl01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    viewLl02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'", TextView.class);
    viewTvTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for clicks only: no target field receives it, so viewIvEtClear is the
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_et_clear, "method 'onViewClicked'");
    viewIvEtClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Because of CallSuper, a subclass that overrides this must call it; it nulls 12 target fields
   * and then removes 6 listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CanteenListActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.ivTitleMap = null;
    target.ll01 = null;
    target.ll02 = null;
    target.recyclerView = null;
    target.recyclerViewItem = null;
    target.rlTitle = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tvTitleSearch = null;
    target.mainTitle = null;
    target.etContent = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the final target parameter; nulling the fields alone would leave the activity reachable from
    // its views.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewIvTitleMap.setOnClickListener(null);
    viewIvTitleMap = null;
    viewLl01.setOnClickListener(null);
    viewLl01 = null;
    viewLl02.setOnClickListener(null);
    viewLl02 = null;
    viewTvTitleSearch.setOnClickListener(null);
    viewTvTitleSearch = null;
    viewIvEtClear.setOnClickListener(null);
    viewIvEtClear = null;
  }
}
