/*
 * Connects SearchByWordActivity's annotated fields to views in its layout and routes clicks on the
 * back icon, the search text, the clear-history icon and the clear icon to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the root for the lookups, and
 * the two-argument constructor does the lookups themselves, which throw through Utils when a
 * required view is missing or has the wrong type. References to the clickable views are kept so
 * unbind() can detach their listeners. unbind() nulls the activity's fields and may run only once.
 */
package com.telnonor.spider.main.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchByWordActivity_ViewBinding implements Unbinder {
  private SearchByWordActivity target;

  /**
   * These four view references exist only so unbind() can remove their click listeners.
   */
  private View leftIconView;

  private View tvSearchView;

  private View ivClearHistoryView;

  private View clearView;

  public SearchByWordActivity_ViewBinding(SearchByWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchByWordActivity_ViewBinding(final SearchByWordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // Clicks pass through butterknife's debouncing listener, which drops a second click that
    // follows too quickly, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one step and nothing
    // else is kept for them.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.llSearchHistory, "field 'llSearchHistory'", LinearLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rvSearchList, "field 'rvSearchList'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mFlow1Layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlow1Layout'", TagFlowLayout.class);
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClearHistory, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.ivClearHistory, "field 'ivClearHistory'", ImageView.class);
    ivClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_clear has no field in the activity, only the click handler, so just the view reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchByWordActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSearch = null;
    target.etSearchContent = null;
    target.llSearchHistory = null;
    target.rvSearchList = null;
    target.rlTitle = null;
    target.mFlow1Layout = null;
    target.mFlowLayoutHistory = null;
    target.ivClearHistory = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
