/*
 * Sets the fragment's recyclerView from rv_weekly_reward when created and sets it back to null in
 * unbind; the binding holds the fragment until then.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

/**
 * Binds the reward list of WeeklyRewardFragment (the binding ButterKnife looks up for its @BindView field).
 */
public class WeeklyRewardFragment_ViewBinding implements Unbinder {
  private WeeklyRewardFragment target;

  @UiThread
  public WeeklyRewardFragment_ViewBinding(WeeklyRewardFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the view is absent or not a RecyclerView, and names the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_weekly_reward, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyRewardFragment target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
