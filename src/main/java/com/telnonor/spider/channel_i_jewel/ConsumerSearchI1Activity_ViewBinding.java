/*
 * Binds the views of a ConsumerSearchI1Activity into its fields and sends taps on four of them
 * (left_icon, tv_search, iv_clear, btn_clear_history) to the activity's onViewClicked. The
 * constructor does every lookup and listener hookup at once. unbind reverses this: it nulls the
 * activity's eight view fields, then detaches the four listeners, and a second call throws.
 */
package com.telnonor.spider.channel_i_jewel;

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

public class ConsumerSearchI1Activity_ViewBinding implements Unbinder {
  private ConsumerSearchI1Activity target;

  /**
   * Keeps the clickable view so unbind can remove its listener after it has already nulled the
   * activity's own field for that view.
   */
  private View leftIconClickTarget;
  private View tvSearchClickTarget;
  private View ivClearClickTarget;
  private View btnClearHistoryClickTarget;

  /**
   * Uses the window's decor view as the search root, so every id must be found in the activity's
   * current content or the first required lookup throws.
   */
  @UiThread
  public ConsumerSearchI1Activity_ViewBinding(ConsumerSearchI1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerSearchI1Activity_ViewBinding(final ConsumerSearchI1Activity target, View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if left_icon is absent; castView then throws if
    // the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickTarget = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears the listener. Debouncing drops a tap that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only looked up and cast, with no listener, so unbind has only a field to null here.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mFlow1Layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlow1Layout'", TagFlowLayout.class);
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'onViewClicked'");
    target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", Button.class);
    btnClearHistoryClickTarget = view;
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
    ConsumerSearchI1Activity target = this.target;
    // Nulling target before any other step makes a second call fail at once with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSearch = null;
    target.etSearchContent = null;
    target.ivClear = null;
    target.rlTitle = null;
    target.mFlow1Layout = null;
    target.mFlowLayoutHistory = null;
    target.btnClearHistory = null;

    // Detaching each listener breaks the view-to-activity link it captured. These fields are
    // non-null only because the constructor ran to the end.
    leftIconClickTarget.setOnClickListener(null);
    leftIconClickTarget = null;
    tvSearchClickTarget.setOnClickListener(null);
    tvSearchClickTarget = null;
    ivClearClickTarget.setOnClickListener(null);
    ivClearClickTarget = null;
    btnClearHistoryClickTarget.setOnClickListener(null);
    btnClearHistoryClickTarget = null;
  }
}
