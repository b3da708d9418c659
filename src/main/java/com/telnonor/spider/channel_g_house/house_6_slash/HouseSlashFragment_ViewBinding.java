/*
 * Connects a HouseSlashFragment to its inflated layout. The constructor looks up each id in the
 * source view, casts it, stores it in the fragment's field and, for the eight tabs, attaches a
 * listener that forwards clicks to onViewClicked. unbind reverses this by nulling the fragment's
 * fields and removing each listener. It can run only once per instance.
 */
package com.telnonor.spider.channel_g_house.house_6_slash;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class HouseSlashFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private HouseSlashFragment target;

  /**
   * These eight references exist so that unbind can remove the click listeners it attached.
   */
  private View tvTime01ClickView;
  private View tvTime02ClickView;
  private View tvTime03ClickView;
  private View tvTime04ClickView;
  private View tvTime05ClickView;
  private View tvTime06ClickView;
  private View tvTime07ClickView;
  private View tvTimeMoreClickView;

  @UiThread
  public HouseSlashFragment_ViewBinding(final HouseSlashFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time_01, "field 'tvTime01' and method 'onViewClicked'");
    target.tvTime01 = Utils.castView(view, R.id.tv_time_01, "field 'tvTime01'", TextView.class);
    tvTime01ClickView = view;
    // Each tab follows this pattern, so one onViewClicked method serves all eight and tells them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_02, "field 'tvTime02' and method 'onViewClicked'");
    target.tvTime02 = Utils.castView(view, R.id.tv_time_02, "field 'tvTime02'", TextView.class);
    tvTime02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_03, "field 'tvTime03' and method 'onViewClicked'");
    target.tvTime03 = Utils.castView(view, R.id.tv_time_03, "field 'tvTime03'", TextView.class);
    tvTime03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_04, "field 'tvTime04' and method 'onViewClicked'");
    target.tvTime04 = Utils.castView(view, R.id.tv_time_04, "field 'tvTime04'", TextView.class);
    tvTime04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_05, "field 'tvTime05' and method 'onViewClicked'");
    target.tvTime05 = Utils.castView(view, R.id.tv_time_05, "field 'tvTime05'", TextView.class);
    tvTime05ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_06, "field 'tvTime06' and method 'onViewClicked'");
    target.tvTime06 = Utils.castView(view, R.id.tv_time_06, "field 'tvTime06'", TextView.class);
    tvTime06ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_07, "field 'tvTime07' and method 'onViewClicked'");
    target.tvTime07 = Utils.castView(view, R.id.tv_time_07, "field 'tvTime07'", TextView.class);
    tvTime07ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_more, "field 'tvTimeMore' and method 'onViewClicked'");
    target.tvTimeMore = Utils.castView(view, R.id.tv_time_more, "field 'tvTimeMore'", TextView.class);
    tvTimeMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list has no click handler, so it is found and cast in one call and no extra reference is
    // kept.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSlashFragment target = this.target;
    // Makes unbind one-shot: a second call fails fast instead of clearing an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime01 = null;
    target.tvTime02 = null;
    target.tvTime03 = null;
    target.tvTime04 = null;
    target.tvTime05 = null;
    target.tvTime06 = null;
    target.tvTime07 = null;
    target.tvTimeMore = null;
    target.recyclerView = null;

    // Each listener captures target, so removing it stops any view still held elsewhere from
    // keeping the fragment reachable.
    tvTime01ClickView.setOnClickListener(null);
    tvTime01ClickView = null;
    tvTime02ClickView.setOnClickListener(null);
    tvTime02ClickView = null;
    tvTime03ClickView.setOnClickListener(null);
    tvTime03ClickView = null;
    tvTime04ClickView.setOnClickListener(null);
    tvTime04ClickView = null;
    tvTime05ClickView.setOnClickListener(null);
    tvTime05ClickView = null;
    tvTime06ClickView.setOnClickListener(null);
    tvTime06ClickView = null;
    tvTime07ClickView.setOnClickListener(null);
    tvTime07ClickView = null;
    tvTimeMoreClickView.setOnClickListener(null);
    tvTimeMoreClickView = null;
  }
}
