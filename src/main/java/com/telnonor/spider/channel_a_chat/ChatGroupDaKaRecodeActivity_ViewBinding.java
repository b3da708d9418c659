/*
 * Connects ChatGroupDaKaRecodeActivity's fields to views found under a root view and routes clicks
 * on six views to its onViewClicked. Each clickable view is also kept in a field of its own so
 * unbind can remove its listener later. unbind nulls the activity's view fields and those
 * listeners; calling it a second time throws.
 */
package com.telnonor.spider.channel_a_chat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ChatGroupDaKaRecodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private ChatGroupDaKaRecodeActivity target;

  private View view2131297825;

  private View view2131300414;

  private View view2131300421;

  private View view2131300375;

  private View view2131300077;

  private View view2131300460;

  @UiThread
  public ChatGroupDaKaRecodeActivity_ViewBinding(ChatGroupDaKaRecodeActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupDaKaRecodeActivity_ViewBinding(final ChatGroupDaKaRecodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view2131297825 = view;
    // The debouncing listener drops a second click that arrives before it is re-enabled on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131300414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_sure, "field 'tvTitleSure' and method 'onViewClicked'");
    target.tvTitleSure = Utils.castView(view, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    view2131300421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131300375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131300077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are only cast and assigned, not kept in a field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    // tv_user_close has no field in the activity, only a click route; the view is kept solely so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_user_close, "method 'onViewClicked'");
    view2131300460 = view;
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
    ChatGroupDaKaRecodeActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.recyclerView = null;
    target.rlUser = null;
    target.recyclerViewUser = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131300414.setOnClickListener(null);
    view2131300414 = null;
    view2131300421.setOnClickListener(null);
    view2131300421 = null;
    view2131300375.setOnClickListener(null);
    view2131300375 = null;
    view2131300077.setOnClickListener(null);
    view2131300077 = null;
    view2131300460.setOnClickListener(null);
    view2131300460 = null;
  }
}
