/*
 * Connects ConsumerSearchC1Activity to its layout. The constructor resolves each view by id from
 * the source view and writes seven of them into the activity's fields. It attaches a debounced
 * listener to four views, and every one of those listeners forwards to the activity's single
 * onViewClicked(View) with the tapped view. unbind() undoes both steps and may succeed only once.
 * A missing or mistyped view stops construction with an exception, and the fields assigned before
 * it stay set.
 */
package com.telnonor.spider.channel_c_hospital;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telnonor.spider.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of ConsumerSearchC1Activity to its fields and its click handlers to 4 of them; unbind() clears them.
 */
public class ConsumerSearchC1Activity_ViewBinding implements Unbinder {
  /**
   * unbind() nulls this field, and that is how a second unbind() is detected.
   */
  private ConsumerSearchC1Activity target;

  /**
   * Each clickable view is kept so that unbind() can remove its listener. For iv_clear this field
   * is the only reference, because the activity has no field for that view.
   */
  private View viewLeftIcon;
  private View viewTvSearch;
  private View viewBtnClearHistory;
  private View viewIvClear;

  @UiThread
  public ConsumerSearchC1Activity_ViewBinding(ConsumerSearchC1Activity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // Otherwise findRequiredView throws IllegalStateException, and the quoted description goes
    // into its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerSearchC1Activity_ViewBinding(final ConsumerSearchC1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a double tap calls onViewClicked once. All four handlers
    // call the same method, so it has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and checks its type in one step. A view of another
    // class under that id throws here.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'onViewClicked'");
    target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", Button.class);
    viewBtnClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlow1Layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlow1Layout'", TagFlowLayout.class);
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    viewIvClear = view;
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
    ConsumerSearchC1Activity target = this.target;
    // The first unbind() nulls target, so a second call on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.rlTitle = null;
    target.etSearchContent = null;
    target.tvSearch = null;
    target.btnClearHistory = null;
    target.mFlow1Layout = null;
    target.mFlowLayoutHistory = null;

    // Each anonymous listener captures the activity. Clearing the listeners stops any view that
    // outlives the activity from keeping it reachable.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewBtnClearHistory.setOnClickListener(null);
    viewBtnClearHistory = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
  }
}
