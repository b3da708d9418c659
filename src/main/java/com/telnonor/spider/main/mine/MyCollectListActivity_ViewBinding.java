/*
 * Binds MyCollectListActivity's views and clicks in the ButterKnife style. It assigns the title,
 * right button, delete button and RecyclerView fields, and routes clicks on the right button,
 * delete button and back icon to onViewClicked through debouncing listeners. References to the
 * three clicked views let unbind detach their listeners. unbind, which may run only once, clears
 * both the activity's fields and those references.
 */
package com.telnonor.spider.main.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MyCollectListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a repeated call.
   */
  private MyCollectListActivity target;

  private View rightClickView;
  private View deleteClickView;
  private View backClickView;

  public MyCollectListActivity_ViewBinding(MyCollectListActivity target) {
    // Searches for ids under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectListActivity_ViewBinding(final MyCollectListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View rightView;
    // tvRight is both a field and a click target, so it is looked up once, cast into the field,
    // and the same view gets the listener. btnDelete below follows the same pattern.
    rightView = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(rightView, R.id.tvRight, "field 'tvRight'", TextView.class);
    rightClickView = rightView;
    rightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View deleteView;
    deleteView = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(deleteView, R.id.btnDelete, "field 'btnDelete'", Button.class);
    deleteClickView = deleteView;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is a field only and gets no click listener here. Item clicks are set up by the
    // activity on its adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The back icon has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.btnDelete = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the activity.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
