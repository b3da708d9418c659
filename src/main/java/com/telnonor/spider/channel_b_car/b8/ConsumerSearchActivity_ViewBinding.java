/*
 * Connects ConsumerSearchActivity's fields to the views in its layout and sends clicks on four
 * views to onViewClicked. The constructor looks each view up in the given root, stores it in the
 * activity's field, and keeps the clickable ones in its own fields. unbind reverses this by
 * nulling the activity's view fields and detaching the listeners, and it may run only once.
 */
package com.telnonor.spider.channel_b_car.b8;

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

public class ConsumerSearchActivity_ViewBinding implements Unbinder {
  private ConsumerSearchActivity target;

  private View leftIconClick;

  private View tvSearchClick;

  private View clearHistoryClick;

  private View clearClick;

  @UiThread
  public ConsumerSearchActivity_ViewBinding(ConsumerSearchActivity target) {
    // With no root given, the lookup starts from the activity's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerSearchActivity_ViewBinding(final ConsumerSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the root; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClick = view;
    // The debouncing listener drops a tap that arrives before the previous click has been
    // processed, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast to their types.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mFlow1Layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlow1Layout'", TagFlowLayout.class);
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'onViewClicked'");
    target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", Button.class);
    clearHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_clear has no field in the activity; this binding holds the only reference to it, which
    // unbind needs to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    clearClick = view;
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
    ConsumerSearchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSearch = null;
    target.etSearchContent = null;
    target.rlTitle = null;
    target.mFlow1Layout = null;
    target.mFlowLayoutHistory = null;
    target.btnClearHistory = null;

    // Listeners are removed from the kept views so they no longer reach the activity through the
    // captured target.
    leftIconClick.setOnClickListener(null);
    leftIconClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    clearHistoryClick.setOnClickListener(null);
    clearHistoryClick = null;
    clearClick.setOnClickListener(null);
    clearClick = null;
  }
}
