/*
 * Binds the search screen's views onto a ConsumerSearchActivity and sends clicks from four views
 * to its onViewClicked. Each click goes through a debouncing listener that drops repeated taps in
 * quick succession. The constructor does every lookup and listener in one pass. unbind later
 * clears the activity's seven view fields and detaches the four listeners, and it may run only
 * once per binding.
 */
package com.telnonor.spider.channel_b_car.b5;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps its own reference to each clicked view so unbind can still reach them after the activity's
 * fields are cleared. The view under iv_clear has no activity field at all and is reachable only
 * here.
 */
public class ConsumerSearchActivity_ViewBinding implements Unbinder {
  private ConsumerSearchActivity target;

  private View leftIconView;
  private View tvSearchView;
  private View btnClearHistoryView;
  private View ivClearView;

  @UiThread
  public ConsumerSearchActivity_ViewBinding(ConsumerSearchActivity target) {
    // Searches the whole window from its decor view, so setContentView must already have run or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerSearchActivity_ViewBinding(final ConsumerSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy, and castView throws when
    // the found view is not of the given class. The quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mFlow1Layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlow1Layout'", TagFlowLayout.class);
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'onViewClicked'");
    target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", Button.class);
    btnClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, since the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerSearchActivity target = this.target;
    // A second call finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSearch = null;
    target.etSearchContent = null;
    target.rlTitle = null;
    target.mFlow1Layout = null;
    target.mFlowLayoutHistory = null;
    target.btnClearHistory = null;

    // Removing the listeners drops the anonymous handlers that capture the activity, so the views
    // stop referencing it.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnClearHistoryView.setOnClickListener(null);
    btnClearHistoryView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
