/*
 * Binding object behind ButterKnife.bind(this, view) in PopularizeRecordFragment. Its constructor
 * looks up seven views in the inflated layout and stores them in the fragment's fields, and unbind
 * sets those fields back to null.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PopularizeRecordFragment_ViewBinding implements Unbinder {
  private PopularizeRecordFragment target;

  @UiThread
  public PopularizeRecordFragment_ViewBinding(PopularizeRecordFragment target, View source) {
    this.target = target;

    target.rvPopuRecord = Utils.findRequiredViewAsType(source, R.id.rv_popu_record, "field 'rvPopuRecord'", RecyclerView.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.rbCompleteNone = Utils.findRequiredViewAsType(source, R.id.rb_complete_none, "field 'rbCompleteNone'", RadioButton.class);
    target.rbCompleteConsume = Utils.findRequiredViewAsType(source, R.id.rb_complete_consume, "field 'rbCompleteConsume'", RadioButton.class);
    target.rbCompleteGameMission = Utils.findRequiredViewAsType(source, R.id.rb_complete_game_mission, "field 'rbCompleteGameMission'", RadioButton.class);
    target.rbCompleteAll = Utils.findRequiredViewAsType(source, R.id.rb_complete_all, "field 'rbCompleteAll'", RadioButton.class);
    target.rbSortByTime = Utils.findRequiredViewAsType(source, R.id.rb_sort_by_time, "field 'rbSortByTime'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularizeRecordFragment target = this.target;
    // Clearing target first makes unbind usable once: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree.
    target.rvPopuRecord = null;
    target.rgSelect = null;
    target.rbCompleteNone = null;
    target.rbCompleteConsume = null;
    target.rbCompleteGameMission = null;
    target.rbCompleteAll = null;
    target.rbSortByTime = null;
  }
}
