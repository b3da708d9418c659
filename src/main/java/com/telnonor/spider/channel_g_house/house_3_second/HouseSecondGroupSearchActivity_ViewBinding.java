/*
 * Connects the activity's fields and click handling to its layout. The constructor looks up each
 * required view by id and stores it in the matching activity field. It routes clicks on the back
 * icon, the search text and the clear button to onViewClicked. Those three clickable views are
 * kept so unbind can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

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

public class HouseSecondGroupSearchActivity_ViewBinding implements Unbinder {
  private HouseSecondGroupSearchActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View leftIconClickView;
  private View tvSearchClickView;
  private View btnClearHistoryClickView;

  @UiThread
  public HouseSecondGroupSearchActivity_ViewBinding(HouseSecondGroupSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSecondGroupSearchActivity_ViewBinding(final HouseSecondGroupSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks that the view has the expected type and fails with the field name if it does
    // not.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and type-checked in one step and need no stored
    // reference.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mFlow1Layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlow1Layout'", TagFlowLayout.class);
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'onViewClicked'");
    target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", Button.class);
    btnClearHistoryClickView = view;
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
    HouseSecondGroupSearchActivity target = this.target;
    // A null target marks the bindings as already released, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching the views after unbind.
    target.leftIcon = null;
    target.tvSearch = null;
    target.etSearchContent = null;
    target.rlTitle = null;
    target.mFlow1Layout = null;
    target.mFlowLayoutHistory = null;
    target.btnClearHistory = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    btnClearHistoryClickView.setOnClickListener(null);
    btnClearHistoryClickView = null;
  }
}
