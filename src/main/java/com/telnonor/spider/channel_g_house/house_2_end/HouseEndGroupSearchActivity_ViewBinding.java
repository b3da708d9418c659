/*
 * Connects the search activity's views to its fields by id and routes clicks on the back icon,
 * search button and clear-history button to its single click handler. The three clicked views are
 * kept so that unbind can detach their listeners; unbind also nulls every bound field and may be
 * called only once, throwing on a second call.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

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

public class HouseEndGroupSearchActivity_ViewBinding implements Unbinder {
  private HouseEndGroupSearchActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View leftIconClickView;

  private View tvSearchClickView;

  private View btnClearHistoryClickView;

  @UiThread
  public HouseEndGroupSearchActivity_ViewBinding(HouseEndGroupSearchActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's content must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseEndGroupSearchActivity_ViewBinding(final HouseEndGroupSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing; the description string names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding the view to
    // onViewClicked, whose switch on the id picks the action.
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
    HouseEndGroupSearchActivity target = this.target;
    // Clearing target first makes any second call throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSearch = null;
    target.etSearchContent = null;
    target.rlTitle = null;
    target.mFlow1Layout = null;
    target.mFlowLayoutHistory = null;
    target.btnClearHistory = null;

    // Listeners are removed so these views stop holding a callback into the activity.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    btnClearHistoryClickView.setOnClickListener(null);
    btnClearHistoryClickView = null;
  }
}
