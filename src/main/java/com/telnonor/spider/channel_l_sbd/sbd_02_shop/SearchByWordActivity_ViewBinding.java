package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Connects SearchByWordActivity's annotated fields to views looked up in a root view and routes
 * the four clickable views to its onViewClicked. The constructor fills the target's fields and
 * listeners, and unbind reverses this once: it nulls those fields, removes the listeners and drops
 * its own references.
 */
public class SearchByWordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means unbind has already run.
   */
  private SearchByWordActivity target;

  /**
   * Holds the left_icon view so unbind can remove its click listener.
   */
  private View view7f09066a;

  private View view7f090ff8;

  private View view7f090096;

  private View view7f0905d0;

  /**
   * Uses the activity's decor view as the root, so the content view has to be set before this
   * runs.
   */
  @UiThread
  public SearchByWordActivity_ViewBinding(SearchByWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source. The quoted text names the field or method
   * for that error message.
   */
  @UiThread
  public SearchByWordActivity_ViewBinding(final SearchByWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    // DebouncingOnClickListener passes clicks on to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090ff8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, with no listener and no kept
    // reference.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.llSearchHistory, "field 'llSearchHistory'", LinearLayout.class);
    target.llSearchNoData = Utils.findRequiredViewAsType(source, R.id.llSearchNoData, "field 'llSearchNoData'", LinearLayout.class);
    target.tvSearchHasDataNum = Utils.findRequiredViewAsType(source, R.id.tvSearchHasDataNum, "field 'tvSearchHasDataNum'", TextView.class);
    target.llSearchHasData = Utils.findRequiredViewAsType(source, R.id.llSearchHasData, "field 'llSearchHasData'", LinearLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rvSearchList, "field 'rvSearchList'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mFlow1Layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlow1Layout'", TagFlowLayout.class);
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'onViewClicked'");
    target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", Button.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_clear has no field in the activity, so only the view is kept here, for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    view7f0905d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchByWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSearch = null;
    target.etSearchContent = null;
    target.llSearchHistory = null;
    target.llSearchNoData = null;
    target.tvSearchHasDataNum = null;
    target.llSearchHasData = null;
    target.rvSearchList = null;
    target.rlTitle = null;
    target.mFlow1Layout = null;
    target.mFlowLayoutHistory = null;
    target.btnClearHistory = null;

    // Each stored view loses its listener, so the views no longer hold a reference back to the
    // activity.
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f090ff8.setOnClickListener(null);
    view7f090ff8 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
  }
}
