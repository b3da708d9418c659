/*
 * Binds MyGoldListActivity's annotated view fields and its back-button click handler to views
 * found under a root view, and undoes both in unbind.
 */
package com.telnonor.spider.main.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MyGoldListActivity_ViewBinding implements Unbinder {
  private MyGoldListActivity target;

  private View ivLeftView;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set when this runs.
   */
  public MyGoldListActivity_ViewBinding(MyGoldListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoldListActivity_ViewBinding(final MyGoldListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // text names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The view is kept in ivLeftView only so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGoldListActivity target = this.target;
    // target is cleared first, so a second call to unbind fails at once instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mRecyclerView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
